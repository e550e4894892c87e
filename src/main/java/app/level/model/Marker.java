package app.level.model;

/**
 * Argument type of the builder's extra constructor.
 */
public class Marker {
}
