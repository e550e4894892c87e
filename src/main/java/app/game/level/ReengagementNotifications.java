/*
 * Sets up and schedules the app's reengagement notifications. scheduleAll registers four
 * notifications with ReengagementManager under distinct request codes and records those codes.
 * rescheduleForState schedules them from the current game state, and cancelAll marks the manager
 * initialized and cancels shown notifications and alarms. The unlock-barrier registration copies
 * the barrier from the notification's extras into pref_unlock_barrier, which BarrierUnlockListener
 * reads after the next sync.
 */
package app.game.level;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.zalnonex.match.MainActivityWithAds;

import app.core.AppBootstrap;
import app.game.GameController;
import app.game.board.AttributeResolver;
import app.notify.NotificationConfig;
import app.notify2.ReengagementManager;
import app.notify2.ReengagementManager.Registration;
import app.res.AttrRes;
import app.res.StringRes;
import app.stats.merge.ProgressManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReengagementNotifications {

	/** request codes for all registered notifications */
	public static final List<Integer> scheduledIds = new ArrayList<Integer>();
	
	public static void scheduleAll(final Context context) {
		HashMap<Integer, Registration> registrations = new HashMap<Integer, Registration>();
		// Request codes 1, 2 and 4 share notification id 1337, while code 3 uses 1339; cancelAll
		// cancels by these ids.
		putUnique(registrations, buildRequest(1, "missing_you", 1337,
				context.getString(StringRes.reengagement_missing_you_title),
				context.getString(StringRes.reengagement_missing_you_text)));

		putUnique(registrations, buildRequest(2, "missing_you_lt", 1337,
				context.getString(StringRes.reengagement_missing_you_title),
				context.getString(StringRes.reengagement_missing_you_text)));

		putUnique(registrations, buildRequest(4, "lives", 1337,
				context.getString(StringRes.notification_lives_refilled_title),
				context.getString(StringRes.notification_lives_refilled_body)));

		// accepts writes the bundle's barrier into the preference and always returns true; a
		// bundle without the extra stores 0, since Bundle.getInt defaults to 0.
		putUnique(registrations, new Registration(3, buildConfig("unlock_barrier", 1339,
				context.getString(StringRes.reengagement_unlock_barrier_title),
				context.getString(StringRes.reengagement_unlock_barrier_text))) {

					@Override
					public boolean accepts(Bundle bundle) {
						int barrier = bundle.getInt("extra_unlock_barrier");
						PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_unlock_barrier", barrier).commit();
						return true;
					}
		});

		for (Registration registration : registrations.values()) {
			scheduledIds.add(registration.requestCode);
		}

		ReengagementManager.install(context, registrations);
	}

	/**
	 * 345600 is four days counted in seconds, the unit rescheduleForState uses for its delays.
	 */
	public static void scheduleMissingYou() {
		ReengagementManager.get().schedule(1, 345600);
	}

	public static void rescheduleForState(Context context, GameController controller) {
		ReengagementManager instance = ReengagementManager.get();
		Integer barrier = controller.settings.getUnlockableBarrier();
		boolean hasParticipant = false;
		if (barrier != null) {
			hasParticipant = true;
			boolean timeKnown = controller.gameData.barrierTimes.containsKey(barrier);
			if (!timeKnown) {
				AppBootstrap.warnMessage("Missing barrier reached time");
			}
			// A missing reached time falls back to now, making the elapsed time 0.
			int timestamp = timeKnown ?
					controller.gameData.barrierTimes.get(barrier).instance.score : (int) (System.currentTimeMillis() / 1000);
			int pastSecondsSinceBarrierPassed = (int) (System.currentTimeMillis() / 1000) - timestamp;
			String message = "barrier " + barrier + " reached " + pastSecondsSinceBarrierPassed + " seconds ago";
			// Fourteen days (1209600 s) minus elapsed time, clamped to between 12 hours and 7
			// days; reached 10 days ago gives 345600 s, while reached 2 days ago gives 1036800 s,
			// clamped to 604800.
			int delay = Math.min(7 * 24 * 60 * 60, Math.max(12 * 60 * 60, 1209600 - pastSecondsSinceBarrierPassed));
			message = "scheduling unlock barrier notification for barrier " + barrier;
			Bundle bundle = new Bundle();
			bundle.putInt("extra_unlock_barrier", barrier);
			instance.scheduleWithExtras(3, delay, bundle);
		}

		// seconds until all lives are refilled, at least 5 minutes
		boolean full = controller.gameData.hasMaxLives();
		int scheduleDelay = -1;
		if (!full) {
			ProgressManager gameData = controller.gameData;
			int refillSeconds;
			// Both the regen seconds and the lives index are read while holding gameData's lock.
			synchronized (gameData) {
				int regenSeconds = gameData.getLifeRegenSeconds();
				if (regenSeconds == 0) {
					refillSeconds = 0;
				} else {
					// Each missing life adds 1800 seconds; with index 2 and 600 regen seconds,
					// livesUntilFull is 2 and refillSeconds is 600 + 3600 = 4200.
					int livesUntilFull = 5 - gameData.progress.getIndex() - 1;
					refillSeconds = (int) (regenSeconds + livesUntilFull * 1800000L / 1000L);
				}
			}
			// At least five minutes, so a regen of 0 still schedules after 300 seconds.
			scheduleDelay = Math.max(refillSeconds, 5 * 60);
		}

		// scheduleDelay stays -1 when lives are full, so the lives notification is only scheduled
		// otherwise.
		if (scheduleDelay > 0) {
			instance.schedule(4, scheduleDelay);
		}

		Barriers barriers = controller.gameData.lifeTimer;
		boolean allBarriersReached = barriers.getLastUnlocked() >= barriers.barrierCount;
		if (!allBarriersReached) {
			// The four-day reminder is skipped when a barrier notification was scheduled above;
			// the fourteen-day one is scheduled whenever barriers remain.
			if (!hasParticipant) {
				instance.schedule(1, 345600);
			}

			instance.schedule(2, 1209600);
		}

		// rescheduleForState leaves initialized false and cancelAll sets it true.
		ReengagementManager.get().initialized = false;
	}

	public static void cancelAll() {		
		ReengagementManager instance = ReengagementManager.get();
		instance.initialized = true;
		
		// dismiss all displayed notifications
		for (Registration registration : instance.registrations.values()) {
			instance.notificationManager.cancel(registration.config.notificationId);
		}
		
		// cancel the alarms of all registered notifications
		for (Registration registration : instance.registrations.values()) {
			String label = registration.config.label;
			instance.alarmManager.cancel(instance.createPendingIntent(registration.requestCode, new Bundle()));
		}
		
		// cancel all system alarms.
		for (int requestCode : scheduledIds) {
			instance.alarmManager.cancel(instance.createPendingIntent(requestCode, new Bundle()));
		}
	}
	
	/**
	 * A duplicate request code fails checkStateFormatted before anything is inserted.
	 */
	public static void putUnique(Map<Integer, Registration> requests, Registration request) {
		AppBootstrap.checkStateFormatted(!requests.containsKey(request.requestCode), "reengagement requestCode %s already present", request.requestCode);
		requests.put(request.requestCode, request);
	}

	public static NotificationConfig buildConfig(String entry, int id, String title, String text) {
		NotificationConfig.NotificationConfigBuilder builder = new NotificationConfig.NotificationConfigBuilder();
		builder.smallIcon = AttributeResolver.instance.resolveAttr(AttrRes.notification_icon);
		builder.largeIcon = AttributeResolver.instance.resolveAttr(AttrRes.app_bitmap_icon);
		builder.activity = MainActivityWithAds.class;
		builder.label = entry;
		builder.notificationId = id;
		builder.title = title;
		builder.text = text;
		return builder.build();
	}

	/**
	 * Wraps the config built by buildConfig in a Registration under requestCode.
	 */
	public static Registration buildRequest(int requestCode, String entry, int id, String title, String text) {
		final NotificationConfig config = buildConfig(entry, id, title, text);
		return new Registration(requestCode, config);
	}
}
