/*
 * Bridges Chartboost interstitials into a Google Mobile Ads custom event. Requests share one
 * static location. An ad that is not yet cached registers its listener as pendingAd, and the
 * static delegate notifies it when caching finishes or fails. Showing moves the requested listener
 * into currentAd, where the delegate routes click, open and close events. Both references are
 * weak, so a listener that has been collected gets no further events.
 */
package com.zalnonex.chartboost;

import android.content.Context;
import android.os.Bundle;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;

import h.g.b.d.a.x.f_2;
import h.g.b.d.a.x.g0.d_2;
import h.g.b.d.a.x.g0.e_2;

import java.lang.ref.WeakReference;

public class ChartboostInterstitialAdapter implements CustomEventInterstitial {

	/**
	 * Shared by every instance; setLocation changes it for later requests and shows.
	 */
	public static String location = "Home Screen";
	public static WeakReference<d_2> pendingAd;
	public static WeakReference<d_2> currentAd;
	public d_2 requestedAd;

	public static d_2 getCurrentAd() {
		WeakReference<d_2> weakAd = currentAd;
		return weakAd != null ? weakAd.get() : null;
	}

	public static void setLocation(String newLocation) {
		location = newLocation;
	}

	public static class ChartboostEventDelegate extends ChartboostDelegate {
		@Override
		public void didClickInterstitial(String location) {
			// A click notifies the current ad twice in a row, first as a click and then as leaving
			// the application.
			e_2 ad = getCurrentAd();
			if (ad != null) {
				ad.onAdClicked();
			}
			ad = getCurrentAd();
			if (ad != null) {
				ad.onAdLeftApplication();
			}
		}

		@Override
		public void didCacheInterstitial(String location) {
			// pendingAd is cleared after a successful cache but kept after a failure.
			d_2 ad = pendingAd != null ? pendingAd.get() : null;
			if (ad != null) {
				ad.onAdLoaded();
			}
			pendingAd = null;
		}

		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
			d_2 ad = pendingAd != null ? pendingAd.get() : null;
			if (ad != null) {
				// Failure is reported with code 3, whatever the Chartboost error is.
				ad.onAdFailedToLoad(3);
			}
		}

		@Override
		public void didCloseInterstitial(String location) {
			e_2 ad = getCurrentAd();
			if (ad != null) {
				ad.onAdClosed();
			}
		}

		@Override
		public void didDismissInterstitial(String location) {
			e_2 ad = getCurrentAd();
			if (ad != null) {
				ad.onAdClosed();
			}
		}

		@Override
		public void didDisplayInterstitial(String location) {
			e_2 ad = getCurrentAd();
			if (ad != null) {
				ad.onAdOpened();
			}
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			return true;
		}

		@Override
		public boolean shouldRequestInterstitial(String location) {
			return true;
		}
	}

	@Override
	public void onDestroy() {
		// currentAd is cleared only if it still points at this instance's requested ad, so
		// destroying an older adapter does not cut off a newer one's events.
		if (getCurrentAd() == requestedAd) {
			currentAd = null;
		}
	}

	@Override
	public void requestInterstitialAd(Context context, d_2 listener, String label, f_2 custom,
			Bundle parameters) {
		String message = "Received an interstitial ad request for " + label + " " + listener;
		requestedAd = listener;
		// When an interstitial is already cached, the listener is told at once and pendingAd is
		// left as it was.
		if (Chartboost.hasInterstitial(location)) {
			listener.onAdLoaded();
		} else {
			pendingAd = new WeakReference<d_2>(listener);
			Chartboost.cacheInterstitial(location);
		}
	}

	@Override
	public void showInterstitial() {
		currentAd = new WeakReference<d_2>(requestedAd);
		Chartboost.showInterstitial(location);
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}
}
