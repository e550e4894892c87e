/*
 * Empty class that the Builder constructors take as a parameter; k passes them null.
 */
package app.catalog;

public class Marker {

}
