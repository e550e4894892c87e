/*
 * Application entry point that installs the analytics tracker and then boots the app core with a
 * config whose upgrade info comes from UpgradeConfig.
 */
package com.zalnonex.berrymatch;

import android.content.Context;

import com.zalnonex.match.OnUpgradeBroadcastReceiver;

import app.base.BaseApplication;

import app.core.AppBootstrap;

import app.game.GameConfig;
import app.game.UpgradeReceiverProvider;

import ad.Analytics;

import app.analytics.AnalyticsTracker;

public class FruitMatchApplication extends BaseApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		// Set up the analytics tracker
		Analytics.setTracker(new AnalyticsTracker());
		
		// Bootstrap the app
		AppBootstrap.initialize(this, new UpgradeConfig(this));
	}
	
	// Supplies the version info used by the on-upgrade receiver
	public static class UpgradeConfig extends GameConfig implements UpgradeReceiverProvider {
		public UpgradeConfig(Context context) {
			super(context);
		}

		@Override
		public OnUpgradeBroadcastReceiver.UpgradeInfo getUpgradeReceiver() {
			// Each call returns a new object with fixed values (mode 1, minimum 20, latest 235),
			// so changing the release numbers means editing them here; OnUpgradeBroadcastReceiver
			// decides what they mean.
			OnUpgradeBroadcastReceiver.UpgradeInfo result = new OnUpgradeBroadcastReceiver.UpgradeInfo();
			result.mode = 1;
			result.minVersion = 20;
			result.latestVersion = 235;
			return result;
		}
	}
}
