// Stand-in for the analytics measurement service client. No measurement service is bound here, so
// dataService stays null and each task runs at once and answers without it.
package app.measurement.internal;

public final class ServiceClient extends ServiceComponent {
    public DataService dataService;
    public long lastActive;

    public ServiceClient(MeasurementRuntime runtime) {
        super(runtime);
    }

    public boolean isCompressed() {
        return false;
    }

    public AppInfo getAppInfo(boolean full) {
        return new AppInfo(runtime.context.getPackageName(), full);
    }

    public void runOnService(Runnable task) {
        task.run();
    }

    public void markServiceActive() {
        lastActive = System.currentTimeMillis();
    }

    public BundleUtils getBundleUtils() {
        return runtime.bundleUtils;
    }
}
