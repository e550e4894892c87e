// Stand-in for the ad SDK's mediation interface for banner adapters (com.appbrain.mediation).
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

public interface AppBrainBannerAdapter {
    /** The mediation's callback. */
    interface a {
    }

    boolean loadBanner(Context context, String credentials, a listener);

    View getView();

    void onPause();

    void onResume();

    void onDestroy();
}
