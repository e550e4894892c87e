/*
 * Bridges the game controller to the rewarded video provider held by MainActivityWithAds, for both
 * the availability check and showing.
 */
package c.a.b.a;

import com.zalnonex.match.MainActivityWithAds;

import app.core.ActivityUtils;
import app.game.GameController;

/** The rewarded video offered for free coins, through the activity's video network. */
public final class Notifications {
    public static boolean isVideoAvailable(GameController game) {
        // game.activity must be a MainActivityWithAds, or the cast throws ClassCastException; a
        // null adProvider counts as no video.
        MainActivityWithAds activity = (MainActivityWithAds) game.activity;
        return activity.adProvider != null && activity.adProvider.isReady(activity);
    }

    /** The video plays on the UI thread; its network reports the reward through the activity. */
    public static void showVideo(GameController game) {
        final MainActivityWithAds activity = (MainActivityWithAds) game.activity;
        ActivityUtils.runOnUiThread(() -> activity.adProvider.show(activity));
    }
}
