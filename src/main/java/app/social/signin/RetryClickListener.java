/*
 * Positive-button handler for the failed-sign-in dialog. It logs an "ok" event with value 1 under
 * the tag, puts the failed action back as pending, and starts a new connection.
 */
package app.social.signin;

import android.content.DialogInterface;

import ad.Analytics;

public class RetryClickListener implements DialogInterface.OnClickListener {
    public final SignInManager signInManager;
    public final String tag;
    public final SignInManager.PendingAction action;

    public RetryClickListener(SignInManager signInManager, String tag, SignInManager.PendingAction action) {
      this.signInManager = signInManager;
      this.tag = tag;
      this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      Analytics.logEventWithValue("social", tag, "ok", 1);
      // This must be set before connecting, because the success callback runs and then clears
      // whatever action is pending at that moment.
      signInManager.pendingAction = action;
      signInManager.connectOnUiThread();
    }
  }
