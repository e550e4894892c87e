/*
 * Empty final class with no members.
 */
package app.measurement;

public final class MeasurementUtils {
}
