/*
 * Passes an already built share intent to the activity; no intent is built or changed here.
 */
package common.remote;

import android.app.Activity;
import android.content.Intent;

/** Opens the share chooser screen from the game's activity. */
public final class Notifications {
    public static void startShare(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
