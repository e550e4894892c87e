package app.game;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.applinks.AppLinkData;

import app.common.Notifications;
import app.core.AppMetadata;

/**
 Call Facebook for deep links
 This is only done while no deep link is stored, and within the first day of install.
 */

public class DeepLinkChecker {

    public static void checkDeepLink() {
        // Install age is compared in whole seconds, so the check passes only while fewer than
        // 86400 seconds (60 * 60 * 24) have elapsed since the recorded install time.
        boolean newInstall = (int)(System.currentTimeMillis() / 1000) - AppMetadata.getInstance().getInstallTimeSeconds() < 60 * 60 * 24;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Notifications.getContext());
        final String key = "facebook_deeplink";
        final String previousDeepLink = prefs.getString(key, null);
        // Facebook is queried only when no deep link is stored under this key and the install is
        // under a day old.
        if (previousDeepLink == null && newInstall) {
            AppLinkData.fetchDeferredAppLinkData(Notifications.getContext(), new AppLinkData.CompletionHandler() {
                @Override
                public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                }
            });
        }
    }
}
