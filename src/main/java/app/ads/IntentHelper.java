/*
 * Turns an offer click into an Android intent and reads stored click parameters. openLink sends a
 * trackable click that has a URL to a view intent and every other click to PackageHelper's store
 * page. isHandled asks the package manager whether any activity takes a view intent for a link,
 * and getString pulls one value out of a query string. The class holds no state, so the calls can
 * come in any order.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.core.PackageHelper;

/** Reads the parameters stored with a click, and opens what an offer click leads to. */
public final class IntentHelper {
    private IntentHelper() {
    }

    /** An offer click as the page reports it. */
    public static class ClickInfo {
        public final boolean trackable;
        public final String clickUrl;
        public final String impressionTag;
        public final String sl;
        public final int order;

        public ClickInfo(boolean trackable, String clickUrl, String impressionTag, String sl, int order) {
            this.trackable = trackable;
            this.clickUrl = clickUrl;
            this.impressionTag = impressionTag;
            this.sl = sl;
            this.order = order;
        }
    }

    /** A tracked click goes through its click URL; any other opens the package's store page. */
    public static void openLink(Activity activity, String packageName, ClickInfo click) {
        // A trackable click whose URL is null or empty also falls through to the store page.
        if (click.trackable && !TextUtils.isEmpty(click.clickUrl)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(click.clickUrl)));
        } else {
            PackageHelper.openMarketPage(activity, packageName, click.impressionTag);
        }
    }

    /** Whether an installed app takes the link. */
    public static boolean isHandled(Activity activity, Uri uri) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
        // ones startActivity would resolve for this implicit intent.
        return !activity.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** The value of key in a query string such as "as=1&x=2", or null. */
    public static String getString(String params, String key) {
        // The leading "?" makes Uri.parse read params as a query, so "as=1&x=2" with key "x" gives
        // "2" and a missing key gives null; null or empty params return null without any parsing.
        return params == null || params.isEmpty() ? null : Uri.parse("?" + params).getQueryParameter(key);
    }
}
