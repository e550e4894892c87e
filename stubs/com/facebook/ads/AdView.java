// Stand-in for Facebook Audience Network's banner AdView (com.facebook.ads.AdView): an empty banner.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    final Handler handler = new Handler(Looper.getMainLooper());
    public final String placementId;
    public final AdSize adSize;
    public AdListener listener;
    public boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener value) {
        listener = value;
    }

    public void loadAd() {
        // Every load reports success with nothing shown; onError and onLoggingImpression are never
        // sent here.
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
