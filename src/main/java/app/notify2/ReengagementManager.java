/*
 * Schedules delayed broadcasts to ReengagementNotificationsReceiver through AlarmManager, one
 * pending alarm per registered request code. install must run first, since get only returns the
 * instance that install stores. scheduleWithExtras checks the code against the registrations map,
 * builds a PendingIntent keyed by that code, cancels whatever alarm that intent already has and
 * sets a new one on the elapsed-realtime clock. Extras passed at scheduling time travel inside the
 * intent together with the request code.
 */
package app.notify2;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.zalnonex.game.notifications.ReengagementNotificationsReceiver;

import app.core.AppBootstrap;

import app.notify.NotificationConfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ReengagementManager {

    /**
     * Pairs a non-negative request code with its NotificationConfig; accepts returns true for
     * every extras bundle.
     */
    public static class Registration {
        public final int requestCode;
        public final NotificationConfig config;

        public Registration(int requestCode,
                            NotificationConfig merger) {
            // Negative codes are refused here, the same bound scheduleWithExtras enforces with a
            // warning instead of a failure.
            AppBootstrap.checkState(requestCode >= 0, null);
            this.requestCode = requestCode;
            this.config = merger;
        }

        public boolean accepts(Bundle extras) {
            return true;
        }
    }

    public final Context context;
    public final AlarmManager alarmManager;
    public final NotificationManager notificationManager;

    public static ReengagementManager instance = null;
    /**
     * Fails its state check until install has assigned instance, so it must not be called before
     * the application's onCreate has run install.
     */
    static public ReengagementManager get() {
        AppBootstrap.checkState(instance != null, "Make sure install is called in your application onCreate()");
        return instance;
    }

    public final Set<Integer> requestCodes;

    public final Map<Integer, Registration> registrations;
    public boolean initialized;

    public ReengagementManager(Context context, Map<Integer, Registration> registrations, Set<Integer>blacklist) {
        // no registered request code may be blacklisted
        HashSet<Integer> set = new HashSet<>(registrations.keySet());
        set.retainAll(blacklist);

        AppBootstrap.checkState(set.isEmpty(), null);
        // The application context is kept because the manager lives in a static field and would
        // otherwise pin whatever context was passed in.
        this.context = context.getApplicationContext();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        this.registrations = registrations;
        this.requestCodes = blacklist;
    }

    /**
     * With an empty blacklist the intersection check in the constructor always passes; calling
     * install again replaces the previous instance.
     */
    static public void install(Context context, Map<Integer, Registration> registrations) {
        Set<Integer> blacklist = Collections.emptySet();
        instance = new ReengagementManager(context, registrations, blacklist);

    }

    /**
     * Intents built for the same request code match, so with FLAG_UPDATE_CURRENT a later call
     * reuses the PendingIntent and swaps in the newest extras; "ren.request_code" is put after the
     * extras, so a key of that name in extras is overwritten by the real code.
     */
    public final PendingIntent createPendingIntent(int requestCode, Bundle extras) {

        final Intent intent = new Intent(context, ReengagementNotificationsReceiver.class);
        intent.putExtras(extras);
        intent.putExtra("ren.request_code", requestCode);
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void schedule(int request_code, int delayInSeconds) {
        scheduleWithExtras(request_code, delayInSeconds, new Bundle());
    }

    public void scheduleWithExtras(int request_code, int delayInSeconds, Bundle extras) {

        // Bad input only logs a warning and returns, so callers get no exception and no alarm.
        if (request_code < 0) {
            AppBootstrap.warnMessage("Request code must be >= 0, but is " + request_code);
            return;
        }

        boolean containsKey = registrations.containsKey(request_code);
        if (!containsKey) {
            AppBootstrap.warnMessage("No reengagement registered for request-code " + request_code);
            return;
        }

        final Registration registration = registrations.get(request_code);
        final boolean fire = true;
        AppBootstrap.checkState(fire, null);

        final PendingIntent pendingIntent = createPendingIntent(registration.requestCode, extras);
        // Cancelling first leaves only the new alarm for this code, so scheduling the same code
        // twice moves the alarm instead of adding a second one.
        alarmManager.cancel(pendingIntent);

        // The cast to long before multiplying keeps large delays from overflowing int: 3,000,000 s
        // gives 3,000,000,000 ms, beyond the int range. ELAPSED_REALTIME_WAKEUP counts from boot,
        // including sleep, and wakes the device when due.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (long) delayInSeconds * 1000L, pendingIntent);
        String label = registration.config.label;
    }
}
