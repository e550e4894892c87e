/*
 * Decides when to show a rating prompt and keeps its counts in the default shared preferences:
 * "feedback_exits" counts exits since the last prompt, "feedback_shown" counts prompts, and
 * "feedback_done" ends them for good. show resets the exit count and counts the prompt before the
 * dialog appears, whether or not it gets an answer. The static fields hold the settings, and the
 * initial values here apply until the remote config sets them.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * The rating prompt shown on leaving the app in place of the exit interstitial; its settings come
 * from the remote config (AdStarter.loadFeedbackConfig).
 */
public final class FeedbackDialog {
    public static String feedbackPreliminaryMessage;
    /**
     * The rating must be above this; with whole-star steps the default 3.9 means 4 or 5 stars.
     */
    public static double feedbackCutoffStars = 3.9;
    public static String feedbackTryOtherApps;
    public static int feedbackRetryPeriod = 3;
    public static int feedbackRetryMaxTimes = 3;
    public static boolean feedbackUseSimple;
    public static String simpleFeedbackTitle;
    public static String simpleFeedbackMessage;

    /**
     * True once feedbackRetryPeriod exits have passed since the last prompt, until it was answered
     * or shown feedbackRetryMaxTimes times. Only a false answer counts an exit, so asking twice in
     * a row gives the same answer.
     */
    public static boolean shouldShow(SharedPreferences prefs) {
        if (prefs.getBoolean("feedback_done", false) || prefs.getInt("feedback_shown", 0) >= feedbackRetryMaxTimes) {
            return false;
        }
        int exits = prefs.getInt("feedback_exits", 0);
        // Example with period 3: the first three calls see exits 0, 1 and 2, return false and
        // store 1, 2 and 3; the fourth call returns true.
        if (exits >= feedbackRetryPeriod) {
            return true;
        }
        prefs.edit().putInt("feedback_exits", exits + 1).apply();
        return false;
    }

    /** Shows the prompt; with finishOnClose the activity ends when it is closed. */
    public static void show(final Activity activity, Prompt prompt, boolean finishOnClose) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Both counts are written before the dialog is built, so a prompt closed without an answer
        // still counts towards feedbackRetryMaxTimes.
        prefs.edit().putInt("feedback_exits", 0).putInt("feedback_shown", prefs.getInt("feedback_shown", 0) + 1).apply();
        AlertDialog dialog = prompt.build(activity, prefs).create();
        if (finishOnClose) {
            // Any dismissal finishes the activity, including the one after OK or after the store
            // page is launched.
            dialog.setOnDismissListener(d -> activity.finish());
        }
        dialog.show();
    }

    public abstract static class Prompt {
        public abstract AlertDialog.Builder build(Activity activity, SharedPreferences prefs);
    }

    /** Title and message with one button; answering it ends the prompts. */
    public static class SimpleDialog extends Prompt {
        @Override
        public AlertDialog.Builder build(Activity activity, final SharedPreferences prefs) {
            return new AlertDialog.Builder(activity).setTitle(simpleFeedbackTitle).setMessage(simpleFeedbackMessage)
                    .setPositiveButton(android.R.string.ok, (d, w) -> prefs.edit().putBoolean("feedback_done", true).apply());
        }
    }

    /**
     * A star rating: above the cutoff the store page opens, otherwise the "try other apps" text
     * shows; either answer ends the prompts.
     */
    public static class FullDialog extends Prompt {
        @Override
        public AlertDialog.Builder build(final Activity activity, final SharedPreferences prefs) {
            final RatingBar stars = new RatingBar(activity);
            stars.setNumStars(5);
            // Whole stars only, so the rating runs from 0 to 5 in steps of 1.
            stars.setStepSize(1);
            // Cancel leaves "feedback_done" unset, so the prompt can come back after more exits.
            return new AlertDialog.Builder(activity).setMessage(feedbackPreliminaryMessage).setView(stars)
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        prefs.edit().putBoolean("feedback_done", true).apply();
                        if (stars.getRating() > feedbackCutoffStars) {
                            // Opens the store listing of the running app by its package name.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                        } else if (feedbackTryOtherApps != null) {
                            Toast.makeText(activity, feedbackTryOtherApps, Toast.LENGTH_LONG).show();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null);
        }
    }
}
