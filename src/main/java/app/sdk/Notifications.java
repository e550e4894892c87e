/*
 * Gives the SDK the application context stored in BaseApplication and holds two static values the
 * update check shares across threads.
 */
package app.sdk;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.BaseApplication;

/** Application context and the state the update check shares with the SDK. */
public final class Notifications {
    /** Extra query parameters sent with the update check. */
    public static final Map<String, String> extraParams = new LinkedHashMap<String, String>();
    /** When the update check last received a new ad configuration ("scmpconf"/"scmset"). */
    public static volatile long lastChangeTime;

    public static Context getContext() {
        return BaseApplication.context;
    }

    /**
     * Returns the map itself, so changes by callers change extraParams; LinkedHashMap is not
     * synchronized.
     */
    public static Map<String, String> getExtraParams() {
        return extraParams;
    }
}
