// Stand-in for the InMobi SDK's entry point (com.inmobi.sdk.InMobiSdk).
package com.inmobi.sdk;

import android.content.Context;

public class InMobiSdk {
    public static String accountId;

    public static void init(Context context, String id) {
        // Only records the id here; no SDK setup takes place.
        accountId = id;
    }
}
