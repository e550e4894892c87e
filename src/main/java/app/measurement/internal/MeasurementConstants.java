/*
 * Empty final class with no members.
 */
package app.measurement.internal;

public final class MeasurementConstants {
}
