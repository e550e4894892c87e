/*
 * Two static helpers: one hands out the application context kept by BaseApplication, and the other
 * stands in for an advertiser id lookup and always fails.
 */
package app.common;

import android.content.Context;

import app.base.BaseApplication;

/** Application context for code that has none at hand. */
public final class Notifications {
    public static Context getContext() {
        return BaseApplication.context;
    }

    /**
     * The advertiser id through Play services' client library, which this build doesn't ship: the
     * lookup fails and AdvertiserIdLoader binds the service itself. The result type is left to the
     * caller so that this helper needs no ad classes.
     */
    public static <T> T queryAdvertiserInfo(Context context) throws java.io.IOException {
        // The exception is unchecked, so a caller that catches only the declared IOException lets
        // it propagate.
        throw new UnsupportedOperationException("no advertising id client library");
    }
}
