/*
 * Sends each analytics event to Firebase Analytics. The value, plus the label when the label is
 * non-empty, goes into a bundle, and the event name comes from the category and the action. When
 * both are non-empty, two events with the same parameters are logged. log discards its input.
 */
package app.analytics;

import android.os.Bundle;

import ad.Analytics;

import platform.android.Notifications;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker implements Analytics.LogSink {
  @Override
  public void logEvent(String eventCategory,
                         String eventAction,
                         String eventLabel,
                         long value) {
    Bundle params = new Bundle();
    params.putLong("value", value);
    // All three strings must be non-null, because isEmpty is called on each of them.
    if (!eventLabel.isEmpty()) {
      params.putString("label", eventLabel);
    }
    String event = eventCategory;

    // Examples: "shop" with "buy" logs "shop" and then "shop_buy"; "shop" with an empty action
    // logs only "shop"; an empty category with "buy" logs only "buy".
    if (!eventCategory.isEmpty()) {
      if (!eventAction.isEmpty()) {
        event = eventCategory + "_" + eventAction;
        // The category is logged on its own as well as combined with the action
        FirebaseAnalytics.getInstance(Notifications.getContext()).logEvent(eventCategory, params);
      }
    } else {
      event = eventAction;
    }
    FirebaseAnalytics.getInstance(Notifications.getContext()).logEvent(event, params);
  }

  @Override
  public void log(String s) {
  }
}
