package app.ads;

import android.net.Uri;

/** Reads the parameters stored with a click. */
public final class IntentHelper {
    private IntentHelper() {
    }

    /** The value of key in a query string such as "as=1&x=2", or null. */
    public static String getString(String params, String key) {
        return params == null || params.isEmpty() ? null : Uri.parse("?" + params).getQueryParameter(key);
    }
}
