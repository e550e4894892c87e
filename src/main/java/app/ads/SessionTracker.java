/*
 * Tracks time spent in the foreground across activities. addElapsedTime adds the time since
 * lastResumeTime both to an in-memory total and to a total persisted under "sest_totta", and saves
 * that total on a background executor. isSessionExpired checks how long the current pause has
 * lasted.
 */
package app.ads;

import android.app.Activity;

import app.core.BackgroundExecutors;
import app.core.PrefsEditor;
import app.core.PrefsReader;
import app.core.SdkPrefs;
import app.core.SessionClock;

import java.util.HashSet;
import java.util.Set;

public class SessionTracker {
    public final Set<Activity> activities = new HashSet<>();
    public final SessionClock sessionTimer = new SessionClock(true);
    /**
     * -1 means the total has not yet been loaded from prefs.
     */
    public volatile long storedTotalTime = -1;
    public long lastResumeTime = -1;
    public long unsavedTime;

    public long pauseStartTime = -1;
    public long accumulatedTime;
    public volatile boolean paused;

    public final boolean hasActivities() {
        return !activities.isEmpty();
    }

    // a session counts as expired after a pause of more than 30 minutes
    public final boolean isSessionExpired(long now) {
        long pauseStart = this.pauseStartTime;
        // 1800000 ms is 30 minutes; a pauseStartTime of -1 means no pause is in progress.
        return pauseStart != -1 && pauseStart < now - 1800000L;
    }

    /**
     * Expects lastResumeTime to be set. Example: resumed at 10000 and called at 25000, 15000 ms is
     * added to both totals and lastResumeTime becomes 25000, so the next call counts only new
     * time.
     */
    public final void addElapsedTime(long now) {
        long elapsed = now - this.lastResumeTime;
        accumulatedTime += elapsed;
        if (storedTotalTime < 0) {
            storedTotalTime = RemoteSettings.RemoteSettingsHolder.instance.getPrefs().getLong("sest_totta", 0L);
        }
        storedTotalTime += elapsed;
        Runnable saveTask = new Runnable() {
            @Override
            public void run() {
                PrefsReader prefs = RemoteSettings.RemoteSettingsHolder.instance.getPrefs();
                PrefsEditor editor = new PrefsEditor(prefs);
                editor.putLong("sest_totta", SessionTracker.this.storedTotalTime);
                SdkPrefs.applyEdit(editor);
            }
        };
        // The task reads storedTotalTime only when it runs, so it saves the latest total, not the
        // value at the time it was posted.
        BackgroundExecutors.executor.execute(saveTask);
        this.lastResumeTime = now;
    }
}
