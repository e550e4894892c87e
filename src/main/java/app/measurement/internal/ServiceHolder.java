/*
 * Holds a single MeasurementRuntime reference set at construction.
 */
package app.measurement.internal;

public final class ServiceHolder {
    public final MeasurementRuntime service;

    public ServiceHolder(MeasurementRuntime appService) {
        service = appService;
    }
}
