/*
 * Relays the lifecycle callbacks it overrides to the listeners kept in lifecycleHelper and adds
 * app-wide work around them. onCreate records restore state, marks the helper active, runs
 * one-time preloading and calls AppBootstrap.init. onResume may relaunch the activity, warns about
 * an outdated install, loads preferences, notifies listeners and may schedule an update check.
 * onPause lets the subclass save preferences, and onDestroy deactivates the helper, notifies and
 * drops listeners and dismisses tracked dialogs. Subclasses change behaviour through the
 * ManagedActivity hooks (loadPreferences, savePreferences, getAppPreferences, handleKeyDown).
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import app.core.AppBootstrap;
import app.core.BackgroundExecutors;
import app.core.ForceUpgradeHelper;
import app.core.ManagedActivity;
import app.core.PackageHelper;
import app.core.RestartTracker;
import app.core.UpdateCheckTask;
import app.core.IntentFactory;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Base class for activities that forwards lifecycle events to registered listeners.
 */
public abstract class BaseActivity extends h.d.a.l.a.b implements ManagedActivity {
    /**
     * Holds the per-activity state read and written by the overrides below: restored, active,
     * listeners, dialogs and the restart tracker; it is created with this activity as its owner.
     */
    public final ForceUpgradeHelper<BaseActivity> lifecycleHelper = new ForceUpgradeHelper<>(this);

    @Override
    public boolean isRestored() {
        return lifecycleHelper.restored;
    }

    @Override
    public boolean handleKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void removeListener(ForceUpgradeHelper.ActivityListener activityListener) {
        lifecycleHelper.listeners.remove(activityListener);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        for (ForceUpgradeHelper.ActivityListener listener : lifecycleHelper.copyListeners()) {
            listener.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ForceUpgradeHelper<BaseActivity> helper = lifecycleHelper;
        // A non-null bundle means the system is recreating the activity from saved state, and
        // isRestored reports this later.
        helper.restored = bundle != null;
        helper.active = true;
        // The flag is static, so the preload runs for the first created activity and is skipped
        // for later ones; a missing class is ignored and the flag is still set.
        if (!ForceUpgradeHelper.asyncTaskLoaded) {
            try {
                // Preloads AsyncTask.
                Class.forName("android.os.AsyncTask");
            } catch (ClassNotFoundException e) {
            }
            ForceUpgradeHelper.asyncTaskLoaded = true;
        }
        // The tracker has to exist here because onResume dereferences it whenever restartEnabled
        // is set.
        if (helper.restartEnabled) {
            helper.restartTracker = new RestartTracker(helper.activity);
        }
        AppBootstrap.init();
    }

    @Override
    public void onDestroy() {
        // Clears the static e_2.a_4 only when it still points at this activity, so a newer
        // activity stored there is left alone.
        if (h.d.a.e_2.a_4 == this) {
            h.d.a.e_2.a_4 = null;
        }
        super.onDestroy();
        ForceUpgradeHelper<BaseActivity> helper = lifecycleHelper;
        helper.active = false;
        // The listener set is taken and the helper's list emptied before any onDestroy call, so
        // the helper holds no listeners once notification starts.
        Iterable<ForceUpgradeHelper.ActivityListener> listeners = helper.copyListeners();
        helper.listeners.clear();
        for (ForceUpgradeHelper.ActivityListener listener : listeners) {
            listener.onDestroy();
        }
        // Dialogs are held weakly and collected ones are skipped. A DialogInterface that is not a
        // Dialog is treated as showing and dismissed. Exceptions from dismiss are swallowed so one
        // failing dialog does not stop the rest, and the list is emptied at the end.
        List<WeakReference<Dialog>> dialogs = helper.dialogs;
        if (dialogs != null) {
            for (WeakReference<Dialog> reference : dialogs) {
                DialogInterface dialog = reference.get();
                if (dialog == null) {
                    continue;
                }
                boolean showing = true;
                if (dialog instanceof Dialog) {
                    showing = ((Dialog) dialog).isShowing();
                }
                if (showing) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            }
            helper.dialogs.clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes through the helper's activity as a ManagedActivity so that a subclass overriding
        // handleKeyDown changes key handling; the default handleKeyDown falls through to the
        // platform onKeyDown.
        return ((ManagedActivity) lifecycleHelper.activity).handleKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        ForceUpgradeHelper<BaseActivity> helper = lifecycleHelper;
        SharedPreferences.Editor editor = ((ManagedActivity) helper.activity).getAppPreferences().edit();
        // Preferences are written only when savePreferences returns true. The default returns
        // false, so nothing is applied unless a subclass overrides it.
        if (((ManagedActivity) helper.activity).savePreferences(editor)) {
            editor.apply();
        }
        for (ForceUpgradeHelper.ActivityListener listener : helper.copyListeners()) {
            listener.onPause();
        }
        ForceUpgradeHelper.markSessionTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        ForceUpgradeHelper<BaseActivity> helper = lifecycleHelper;
        boolean startUpdateCheck = false;
        if (helper.restartEnabled) {
            RestartTracker tracker = helper.restartTracker;
            // Any tracker state other than -1 replaces this instance. The early return skips the
            // version check, preference loading, listener onResume and update check for the
            // finishing instance.
            if (-1 != tracker.state) {
                // Relaunches the activity with the same extras.
                Intent intent = new Intent(tracker.activity.getApplicationContext(), tracker.activity.getClass());
                intent.putExtras(tracker.activity.getIntent());
                tracker.activity.finish();
                tracker.activity.startActivity(intent);
                return;
            }
        }
        // Compares the installed versionCode with the stored minver string, e.g. an installed 12
        // against "15" shows the dialog, while 15 or higher does not. The static flag is set only
        // after the dialog call succeeds, so a throw there makes the check repeat on the next
        // resume.
        if (!ForceUpgradeHelper.outdatedWarningShown) {
            SharedPreferences preferences = ((ManagedActivity) helper.activity).getAppPreferences();
            if (preferences.contains("minver")) {
                try {
                    int versionCode = PackageHelper.getPackageManager()
                            .getPackageInfo(helper.activity.getPackageName(), 0).versionCode;
                    if (versionCode < Integer.parseInt(preferences.getString("minver", "0"))) {
                        try {
                            helper.showForceUpgradeDialog("This app is outdated. Please update to the latest version.");
                            ForceUpgradeHelper.outdatedWarningShown = true;
                        } catch (Exception e) {
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    AppBootstrap.warnThrowable("Problem determining versionInt", e);
                }
            }
        }
        // The subclass reads its preferences before any listener's onResume runs.
        ManagedActivity managedActivity = (ManagedActivity) helper.activity;
        managedActivity.loadPreferences(managedActivity.getAppPreferences());
        for (ForceUpgradeHelper.ActivityListener listener : helper.copyListeners()) {
            listener.onResume();
        }
        IntentFactory checker = new IntentFactory(helper.activity);
        try {
            // The checking flag is read and set while listLock is held, so only one resume can
            // claim the check until checking is cleared. The task itself is submitted after the
            // lock is released.
            IntentFactory.listLock.lock();
            Context context = checker.context;
            boolean due;
            if (!IntentFactory.checking) {
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                // For example, a success 30 hours ago and a failure 20 minutes ago make the check
                // due, while a failure 5 minutes ago blocks it; missing keys default to 0, so the
                // first run is due.
                long lastUpdateCheck = defaultSharedPreferences.getLong("lastUpdateCheck", 0L);
                long lastFailedCheck = defaultSharedPreferences.getLong("lastFailedCheck", 0L);
                long currentTimeMillis = System.currentTimeMillis();
                // At most once a day, and not within ten minutes of a failed check.
                due = lastUpdateCheck < currentTimeMillis - 86400000L && lastFailedCheck < currentTimeMillis - 600000L;
            } else {
                due = false;
            }
            if (due) {
                IntentFactory.checking = true;
                startUpdateCheck = true;
            }
        } finally {
            IntentFactory.listLock.unlock();
        }
        if (startUpdateCheck) {
            BackgroundExecutors.executor.execute(new UpdateCheckTask(checker));
        }
        ForceUpgradeHelper.markSessionTime();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        for (ForceUpgradeHelper.ActivityListener listener : lifecycleHelper.copyListeners()) {
            listener.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (ForceUpgradeHelper.ActivityListener listener : lifecycleHelper.copyListeners()) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (ForceUpgradeHelper.ActivityListener listener : lifecycleHelper.copyListeners()) {
            listener.onStop();
        }
    }

    @Override
    public void loadPreferences(SharedPreferences sharedPreferences) {
    }

    @Override
    public int getErrorIcon() {
        return android.R.drawable.stat_notify_error;
    }

    @Override
    public boolean savePreferences(SharedPreferences.Editor editor) {
        return false;
    }

    @Override
    public SharedPreferences getAppPreferences() {
        // The minver lookup in onResume and the load and save hooks all use this store unless a
        // subclass returns a different one.
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Adds a {@link ForceUpgradeHelper.ActivityListener} to be notified of lifecycle events from current activity.
     * Listeners added after the activity has been destroyed are ignored.
     */
    @Override
    public void addListener(ForceUpgradeHelper.ActivityListener activityListener) {
        ForceUpgradeHelper<BaseActivity> helper = lifecycleHelper;
        if (helper.active) {
            helper.listeners.add(activityListener);
        }
    }
}
