/*
 * Reads this app's package name, version, install time, installer, meta-data and enabled state
 * from the package manager, plus the default locale's language at that moment. getInstance builds
 * one shared copy on its first call, from BaseApplication.context, so that context must already be
 * set.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Locale;

import app.base.BaseApplication;

/** This app's package facts, read once from the package manager. */
public final class AppMetadata {
    public static AppMetadata instance;

    public final String packageName;
    public final String appId;
    public final int versionCode;
    public final String versionName;
    public final long firstInstallTime;
    public final String installer;
    public final String language;
    public final Bundle metaData;
    public final boolean enabled;

    @SuppressWarnings("deprecation")
    public AppMetadata(Context context) {
        packageName = context.getPackageName();
        appId = packageName;
        PackageManager pm = context.getPackageManager();
        PackageInfo info;
        ApplicationInfo appInfo;
        try {
            info = pm.getPackageInfo(packageName, 0);
            appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager does not know the app's own package, construction fails with
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        versionCode = info.versionCode;
        versionName = info.versionName;
        firstInstallTime = info.firstInstallTime;
        installer = pm.getInstallerPackageName(packageName);
        language = Locale.getDefault().getLanguage();
        // Never null afterwards: an app without meta-data gets an empty Bundle, so callers can
        // read keys without a null check.
        metaData = appInfo.metaData == null ? new Bundle() : appInfo.metaData;
        enabled = appInfo.enabled;
    }

    public static synchronized AppMetadata getInstance() {
        if (instance == null) {
            instance = new AppMetadata(BaseApplication.context);
        }
        return instance;
    }

    public static AppMetadata get() {
        return getInstance();
    }

    /** Whether the package manager has this app enabled. */
    public boolean isEnabled() {
        return enabled;
    }

    /** In seconds since the epoch. */
    public long getFirstInstallTime() {
        return firstInstallTime / 1000;
    }

    public int getInstallTimeSeconds() {
        // Milliseconds to whole seconds, truncated; for example 5999 ms gives 5.
        return (int) (firstInstallTime / 1000);
    }
}
