/*
 * Receives the broadcast for a pick made in the system chooser, passes the picked package and the
 * "extra_data" bundle to ShareActivity's listeners, then logs the pick.
 */
package chooser;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ad.Analytics;

public class ShareExperiment$ShareReceiver extends BroadcastReceiver {
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void onReceive(Context context, Intent intent) {
        ComponentName choice = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        // Reports "?" when the broadcast has no chosen component.
        String chosenPackage = choice == null ? "?" : choice.getPackageName();
        ShareActivity.notifyReceivers(chosenPackage, intent.getBundleExtra("extra_data"));
        Analytics.logEvent("share_experiment", "share_click_native", chosenPackage, 1L);
    }
}
