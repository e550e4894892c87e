/*
 * Declares an empty public class with no fields or methods.
 */
package app.catalog;

public class Stub {

}
