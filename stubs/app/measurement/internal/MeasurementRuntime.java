// Stand-in for the analytics measurement runtime: the app's context and the parts the shipped tasks reach.
package app.measurement.internal;

import android.content.Context;

public final class MeasurementRuntime {
    public final Context context;
    public final Logger logger = new Logger();
    public final ScreenTracker screenTracker = new ScreenTracker();
    public final BundleUtils bundleUtils = new BundleUtils(this);
    public final ServiceClient serviceClient = new ServiceClient(this);

    public MeasurementRuntime(Context context) {
        this.context = context;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }
}
