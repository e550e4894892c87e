/*
 * Wraps the application's PackageManager for presence checks, a time-bounded list of installed
 * packages, launching apps and opening store pages. Every look-up goes through getPackageManager,
 * which reads the static BaseApplication.context, so that context must be set before any call.
 * launchPackage returns false when there is no launcher intent, and the caller chooses what to do
 * next, for example calling handleLaunchFailure.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;

import java.util.List;

import app.base.BaseApplication;

/** Package manager look-ups and store links. */
public final class PackageHelper {
    public static final PackageHelper instance = new PackageHelper();
    /**
     * Cache for getInstalledPackages. Among these methods, only that synchronized method writes
     * it, always together with its elapsedRealtime timestamp in installedPackagesTime.
     */
    public static List<PackageInfo> installedPackages;
    public static long installedPackagesTime;

    public static PackageHelper getInstance() {
        return instance;
    }

    public static PackageManager getPackageManager() {
        return BaseApplication.context.getPackageManager();
    }

    public static PackageManager packageManager() {
        return getPackageManager();
    }

    /**
     * PackageManager.isInstantApp requires API level 26 or later.
     */
    public boolean isInstantApp() {
        return getPackageManager().isInstantApp();
    }

    /** Null when the package is not installed. */
    public static PackageInfo getPackageInfo(String packageName) {
        try {
            return getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isInstalled(String packageName) {
        return getPackageInfo(packageName) != null;
    }

    /** The installed packages, listed again only when the last list is older than maxAgeMillis. */
    public static synchronized List<PackageInfo> getInstalledPackages(long maxAgeMillis) {
        long now = SystemClock.elapsedRealtime();
        // Example with maxAgeMillis 60000 and a last listing at 10000: at 75000 the age is 65000 >
        // 60000, so the packages are listed again; at 70000 the cached list is returned. A
        // maxAgeMillis of 0 relists unless the call lands in the same millisecond. A negative
        // value always relists.
        if (installedPackages == null || now - installedPackagesTime > maxAgeMillis) {
            installedPackages = getPackageManager().getInstalledPackages(0);
            installedPackagesTime = now;
        }
        return installedPackages;
    }

    /** Opens the package's store page, tagged with where the link came from. */
    public static void openMarketPage(Context context, String packageName, String referrer) {
        // Only the referrer is URI-encoded; packageName is inserted as given. The %3D is an
        // encoded equals sign, so utm_source=referrer travels as the value of the single referrer
        // parameter.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName + "&referrer=utm_source%3D" + Uri.encode(referrer)));
        // NEW_TASK lets the store open from a non-activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no app handles market: links, the same intent is retried with the web store page,
            // and the referrer is not sent. If this second start also fails, the
            // ActivityNotFoundException reaches the caller.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }

    public static void openStore(Context context, String packageName, String referrer) {
        openMarketPage(context, packageName, referrer);
    }

    /** When an app could not be started, its store page is opened instead. */
    public static void handleLaunchFailure(Context context, String packageName, String referrer) {
        openMarketPage(context, packageName, referrer);
    }

    /** Starts the package's launcher activity; false when it has none. */
    public static boolean launchPackage(Context context, String packageName, int flags, boolean newTask) {
        // This is null when the package is missing or has no launcher activity, and that case
        // gives the false result.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(flags);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        (context != null ? context : BaseApplication.context).startActivity(intent);
        return true;
    }
}
