// Stand-in for the InMobi SDK's banner listener (com.inmobi.ads.listeners.BannerAdEventListener).
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/**
 * Only three callbacks exist here, while the SDK's banner listener has more, such as display and
 * dismiss events.
 */
public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(InMobiBanner banner) {}

    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {}

    public void onAdClicked(InMobiBanner banner, Map<Object, Object> params) {}
}
