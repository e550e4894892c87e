/*
 * Empty type; builder constructors accept one and ignore it.
 */
package app.level.model;

public class BuilderToken {
}
