/*
 * A Runnable that, when run, has PackageHelper launch the stored package, passing no activity, a
 * fixed flag value and true.
 */
package app.ads;

import app.core.PackageHelper;

/** Starts a freshly installed app in a new task. */
public class LaunchTask implements Runnable {
    public final String packageName;

    public LaunchTask(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        PackageHelper.launchPackage(null, packageName, 268435456, true);
    }
}
