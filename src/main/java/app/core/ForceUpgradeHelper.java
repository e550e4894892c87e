/*
 * Holds per-activity state for an activity that is also a ManagedActivity: lifecycle listeners, a
 * restart tracker and weak references to the dialogs it shows. Process-wide session timing lives
 * in static fields, which markSessionTime updates so that a gap of more than 30 minutes starts a
 * new session. showForceUpgradeDialog builds a dialog that cannot be cancelled and whose buttons
 * both finish the activity. It is shown and tracked only while active is true.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ForceUpgradeHelper<T extends Activity & ManagedActivity> {
  /**
   * 1000 * 60 * 30 = 1,800,000 ms, which is 30 minutes. It is computed in int and widened, well
   * within int range.
   */
  private static final long INACTIVITY_PERIOD = 1000 * 60 * 30;
  public static boolean outdatedWarningShown;
  public static boolean asyncTaskLoaded;
  public static long lastActiveTime;
  public static long sessionStartTime;
  /**
   * Callers iterate over the snapshot from copyListeners rather than this set directly.
   */
  public final Set<ActivityListener> listeners = new HashSet<ActivityListener>();
  public boolean restored;
  public boolean restartEnabled = true;
  public boolean active;
  public RestartTracker restartTracker;
  public T activity;
  /**
   * Created on the first shown dialog. The weak references mean that tracking a dialog does not
   * keep it reachable.
   */
  public List<WeakReference<Dialog>> dialogs;

  public ForceUpgradeHelper(T activity) {
    this.activity = activity;
  }

  /**
   * Starts a new session when the last activity was more than 30 minutes ago.
   */
  public static void markSessionTime() {
    long now = System.currentTimeMillis();


    // Clamping both values to now covers a clock that moved backwards, where a stored future time
    // would keep the session alive. For example, with lastActiveTime 0 and now 1,900,000, the gap
    // exceeds 1,800,000 and the session restarts at now.
    sessionStartTime = Math.min(now, sessionStartTime);
    lastActiveTime = Math.min(now, lastActiveTime);
    if (now > lastActiveTime + INACTIVITY_PERIOD) {
      sessionStartTime = now;
    }
    lastActiveTime = now;
  }

  /**
   * Returns a copy so listeners can add or remove themselves during iteration without a
   * ConcurrentModificationException. The empty case avoids allocating a new set.
   */
  public final Iterable<ActivityListener> copyListeners() {
    if (listeners.isEmpty()) {
      return Collections.emptyList();
    }
    return new HashSet<ActivityListener>(listeners);
  }

  public interface ActivityListener {

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();
  }

  /**
   * A no-op base, so a listener overrides only the callbacks it needs.
   */
  public static class EmptyActivityListener implements ActivityListener {

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
    }
  }

  public final void showForceUpgradeDialog(String message) {
    DialogInterface.OnClickListener yesMarket = new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        PackageHelper.openMarketPage(activity, activity.getPackageName(),
            "force_upgrade");
        // Both buttons finish the activity, and setCancelable(false) stops Back from dismissing
        // the dialog, so every way out of the dialog ends the activity.
        activity.finish();
      }
    };
    DialogInterface.OnClickListener noMarket = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {


        activity.finish();
      }
    };

    final Dialog dialog = new AlertDialog.Builder(activity)
        .setMessage(message)







        .setPositiveButton("Go to market page now", yesMarket)
        .setNegativeButton("Quit", noMarket).setCancelable(false).create();
    // When active is false, the dialog is built but neither shown nor tracked.
    if (active) {
      if (dialogs == null) {
        dialogs = new ArrayList<WeakReference<Dialog>>();
      }
      dialogs.add(new WeakReference<Dialog>(dialog));
      dialog.show();
    }
  }
}
