// Stand-in for Play services' AppMeasurementDynamiteService: the service that holds the measurement runtime.
package com.google.android.gms.measurement.internal;

import app.measurement.internal.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public MeasurementRuntime a;
}
