/*
 * Returns the application context stored in BaseApplication's static context field.
 */
package app.system;

import android.content.Context;

import app.base.BaseApplication;

/** Gives the application context. */
public final class Notifications {
    public static Context getContext() {
        return BaseApplication.context;
    }
}
