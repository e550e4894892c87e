// Stand-in for the analytics measurement app record sent with each service call.
package app.measurement.internal;

public final class AppInfo {
    public final String packageName;
    public final boolean full;

    public AppInfo(String packageName, boolean full) {
        this.packageName = packageName;
        this.full = full;
    }
}
