/*
 * Returns BaseApplication's static context field, the same value the other getContext helpers
 * return.
 */
package platform.android;

import android.content.Context;

import app.base.BaseApplication;

/** Application context for code that has none at hand. */
public final class Notifications {
    public static Context getContext() {
        return BaseApplication.context;
    }
}
