// Stand-in for the ad SDK's adapter for its own interstitials (com.appbrain.mediation).
package com.appbrain.mediation;

public class AppBrainAppBrainInterstitialAdapter {
}
