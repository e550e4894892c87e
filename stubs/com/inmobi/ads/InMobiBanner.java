// Stand-in for the InMobi SDK's banner view (com.inmobi.ads.InMobiBanner): an empty banner.
package com.inmobi.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

public class InMobiBanner extends FrameLayout {
    final Handler handler = new Handler(Looper.getMainLooper());
    public final long placementId;
    public BannerAdEventListener listener;

    public InMobiBanner(Activity activity, long placementId) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(BannerAdEventListener value) {
        listener = value;
    }

    /**
     * Always reports success on the main thread and fetches nothing, unlike the SDK, which
     * requests an ad over the network.
     */
    public void load() {
        handler.post(() -> {
            if (listener != null) listener.onAdLoadSucceeded(this);
        });
    }
}
