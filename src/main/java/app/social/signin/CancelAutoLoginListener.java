/*
 * Dialog button handler that logs a cancel event for the given tag with value 0 and then stores
 * false under "autoLogin" in the sign-in manager's "social" preferences.
 */
package app.social.signin;

import android.content.DialogInterface;

import ad.Analytics;

public class CancelAutoLoginListener implements DialogInterface.OnClickListener {
  public final SignInManager signInManager;
  public final String tag;

  public CancelAutoLoginListener(SignInManager signInManager, String tag) {
    this.signInManager = signInManager;
    this.tag = tag;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Analytics.logEventWithValue("social", tag, "cancel", 0);
    signInManager.prefs.edit().putBoolean("autoLogin", false).apply();
  }
}
