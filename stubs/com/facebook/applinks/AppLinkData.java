// Stand-in for Facebook's AppLinkData (com.facebook.applinks.AppLinkData).
package com.facebook.applinks;

import android.content.Context;

public class AppLinkData {
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    /** No server is asked, so there is no deferred link: the handler gets null, off the calling thread. */
    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler handler) {
        new Thread(() -> handler.onDeferredAppLinkDataFetched(null)).start();
    }
}
