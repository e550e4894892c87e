/*
 * Static helpers: getContext returns BaseApplication.context, hashString hashes a string, and
 * prepareRequest sets a connection's User-Agent.
 */
package app.base;

import android.content.Context;

import java.net.HttpURLConnection;

/** Application context and string hashing. */
public final class Notifications {
    public static Context getContext() {
        return BaseApplication.context;
    }

    /** 64-bit FNV-1a hash of the string's UTF-16 units. */
    public static long hashString(String s) {
        long h = 0xcbf29ce484222325L;
        for (int i = 0; i < s.length(); i++) {
            // The multiplication overflows and wraps modulo 2^64, which the hash expects. The
            // result depends only on the characters, so it is the same on every run.
            h = (h ^ s.charAt(i)) * 0x100000001b3L;
        }
        return h;
    }

    /** Sends the platform's user agent with a stats request. */
    public static void prepareRequest(HttpURLConnection connection) {
        // When the http.agent property is unset, the header value is empty.
        connection.setRequestProperty("User-Agent", System.getProperty("http.agent", ""));
    }
}
