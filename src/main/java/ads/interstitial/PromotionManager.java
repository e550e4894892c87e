/*
 * Loads app promotions from JSON and publishes them as a new PromotionList in the volatile state
 * field. The JSON comes from the "scm_promotions" default preference or, when that is empty, the
 * app metadata. The constructor and reload share the same parsing, and reload is registered with
 * IntentFactory so the list is rebuilt on its events. PromotionList.show opens a promotion either
 * as an overlay or as a view intent whose URL comes from buildUrl. buildUrl fills a template or
 * builds a promo or store link, and resolvePackage expands the short package names found in the
 * JSON.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import app.ads.AlwaysAllowFilter;
import app.ads.OverlayManager;
import app.core.ActivityUtils;
import app.core.AppMetadata;
import app.core.IntentFactory;
import app.core.PackagePrefixes;

import app.sdk.Notifications;

import app.util.text.format.StringFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the app promotions configured in the "scm_promotions" preference or the app metadata.
 */
public class PromotionManager {
    public static PromotionManager instance;

    public PromotionManager() {
        // Registered first, so later IntentFactory events rebuild the list through reload.
        IntentFactory.addListener(this::reload);
        final PromotionList tmpList = new PromotionList();
        final Context context = Notifications.getContext();
        // The preference wins. The metadata is read only when the preference is missing or empty.
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(SCMPROMOTIONS, null);
        if (TextUtils.isEmpty(json)) {
            Bundle metaData = AppMetadata.get().metaData;
            if (metaData == null) {
                json = null;
            } else {
                json = metaData.getString(SCMPROMOTIONS);
            }
        }
        // The literal "disabled" turns promotions off and leaves an empty list.
        if (TextUtils.isEmpty(json) || json.equals("disabled")) {
            json = null;
        }
        if (!TextUtils.isEmpty(json)) {
            // A malformed document, or an entry missing "pkg" or "name", stops parsing. Promotions
            // added before the error are kept, and the list is still published.
            try {
                final JSONObject jsonObject = new JSONObject(json);
                final JSONArray apps = jsonObject.optJSONArray("apps");
                if (apps != null) {
                    for (int i = 0; i < apps.length(); ++i) {
                        final JSONObject app = apps.getJSONObject(i);
                        String pkg = resolvePackage(app.getString("pkg"));
                        final Promotion promo = new Promotion();
                        promo.name = app.getString("name");
                        promo.packageName = pkg;
                        // A null default keeps absent image, link and overlay fields null, which
                        // show and buildUrl test for.
                        promo.imageUrl = app.optString("img", null);
                        promo.linkUrl = app.optString("href", null);
                        promo.overlayUrl = app.optString("overlay", null);
                        tmpList.promotions.add(promo);
                    }
                }
                // Any select value other than "random", including a missing one, keeps SEQUENTIAL.
                String select = jsonObject.optString("select", "");
                if (select.equals("random")) {
                    tmpList.selectMode = SelectMode.RANDOM;
                }
            } catch (JSONException e) {
            }
        }
        // The list is assigned only after it is fully built, so readers of state never see a
        // partial list.
        state = tmpList;
    }

    public static class PromotionList {
        public final List<Promotion> promotions = new ArrayList<Promotion>();
        public SelectMode selectMode = SelectMode.SEQUENTIAL;
        /**
         * Created lazily the first time an overlay is shown.
         */
        public Object tracker;

        private PromotionList() {
        }

        public final Object getTracker() {
            if (tracker == null) {
                tracker = new AlwaysAllowFilter("AppPromotion");
            }
            return tracker;
        }

        public void show(Context context, Promotion promotion, PromoTarget target, String source, String campaign, Runnable successCallback) {
            Activity activity = ActivityUtils.getActivity(context);
            // The overlay is used only when the promotion has an overlay URL and the context
            // resolves to an activity. Otherwise the link is opened with a view intent.
            if (promotion.overlayUrl != null && activity != null) {
                String overlayUrl = fillTemplate(promotion.overlayUrl, target.packageName, source, campaign);
                OverlayManager.showOverlay(activity, overlayUrl, 0, getTracker());
            } else {
                String link = buildUrl(context, promotion.linkUrl, target.packageName, source, campaign);
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    context.startActivity(intent);
                } catch (final Exception e) {
                    Toast.makeText(context, "Sorry, there was an error starting Google Play.", Toast.LENGTH_SHORT).show();
                }
            }
            // The callback runs after either path, even when starting the intent failed.
            if (successCallback != null) {
                successCallback.run();
            }
        }
    }

    public static class PromoTarget {
        public String packageName;
        public String label;
        public String iconUrl;
        public Runnable callback;
    }

    public static class Promotion {
        public String packageName;
        public String name;
        public String imageUrl;
        public String linkUrl;
        public String overlayUrl;
    }

    public enum SelectMode {
        RANDOM, SEQUENTIAL
    }

    public volatile PromotionList state;

    /**
     * Replaces every occurrence of each placeholder. For example, "x?t=__CAMPAIGN__&s=__SRC__"
     * with campaign "c1" and source "menu" gives "x?t=c1&s=menu".
     */
    public static String fillTemplate(String template, String pkg, String source, String campaign) {
        template = template.replace("__CAMPAIGN__", campaign);
        template = template.replace("__SRC__", source);
        template = template.replace("__TARGET__", pkg);
        return template;
    }

    /**
     * A promotion's own link template takes precedence. Otherwise the result depends on whether
     * pkg starts with one of PackagePrefixes.prefixes and on the "apgintrs" preference.
     */
    public static String buildUrl(Context context, String template, String pkg, String source, String campaign) {
        if (template != null) {
            return fillTemplate(template, pkg, source, campaign);
        }
        boolean isOwnPromo = false;
        for (String prefix : PackagePrefixes.prefixes) {
            if (pkg.startsWith(prefix)) {
                isOwnPromo = true;
                break;
            }
        }
        // For a matching package, "1" builds the promo web link. "0" appends "_i0" to the campaign
        // and falls through to the store link, and any other value leaves the campaign unchanged.
        if (isOwnPromo) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String SHOW_INTERSTITIAL_VALUE_1 = "1";
            String SHOW_INTERSTITIAL_VALUE_0 = "0";
            String showInterstitials = prefs.getString("apgintrs", null);
            if (TextUtils.equals(showInterstitials, SHOW_INTERSTITIAL_VALUE_1)) {
                String exitCampaign = StringFormatter.concat(campaign, "_i1");
                // Uses the part after the last dot, for example "com.zalnonex.match" gives
                // "match".
                String basePromoId = pkg.substring(pkg.lastIndexOf('.') + 1);
                StringBuilder urlBuilder = StringFormatter.beginWith("https://www.promo-apps.example/mobile/", basePromoId);
                // The first parameter is joined with '?' and each later one with '&'. For source
                // "menu" and campaign "c1", the query starts "?s=menu&t=c1_i1" and the extra
                // parameters follow.
                char joinChar = '?';
                if (source != null) {
                    urlBuilder.append(joinChar).append("s=").append(source);
                    joinChar = '&';
                }
                if (exitCampaign != null) {
                    urlBuilder.append(joinChar).append("t=").append(exitCampaign);
                    joinChar = '&';
                }
                for (Map.Entry<String, String> entry : Notifications.getExtraParams().entrySet()) {
                    urlBuilder.append(joinChar).append(entry.getKey()).append("=").append(entry.getValue());
                    joinChar = '&';
                }
                return urlBuilder.toString();
            } else if (TextUtils.equals(showInterstitials, SHOW_INTERSTITIAL_VALUE_0)) {
                campaign = StringFormatter.concat(campaign, "_i0");
            }
        }
        // The referrer is already percent-encoded. For pkg "a.b", source "menu" and campaign "c1",
        // the result ends in
        // "id=a.b&referrer=utm_source%3Dmenu%26utm_medium%3Dscmref%26utm_campaign%3Dc1".
        return "market://details?id=" + pkg + "&referrer=utm_source%3D" + source + "%26utm_medium%3Dscmref%26utm_campaign%3D" + campaign;
    }


    public static String resolvePackage(String packageName) {
        // "at/x" becomes "com.zalnonex.x" and "scm/x" becomes "com.appspot.swisscodemonkeys.x";
        // other prefixes with a slash are returned unchanged.
        if (packageName.contains("/")) {
            final String[] split = packageName.split("/");
            if (split[0].equals("at")) {
                return StringFormatter.begin("com.zalnonex.").append(split[1]).toString();
            } else if (split[0].equals("scm")) {
                return StringFormatter.begin("com.appspot.swisscodemonkeys.").append(split[1]).toString();
            }
        } else if (!packageName.contains(".")) {
            packageName = StringFormatter.concat("com.appspot.swisscodemonkeys.", packageName);
        }
        return packageName;
    }


    /**
     * Rebuilds the list with the constructor's parsing and swaps state in one assignment. Holders
     * of the old list keep using it unchanged.
     */
    public final void reload() {
        PromotionList tmpList = new PromotionList();
        final Context context = Notifications.getContext();
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(SCMPROMOTIONS, null);
        if (TextUtils.isEmpty(json)) {
            Bundle metaData = AppMetadata.get().metaData;
            if (metaData == null) {
                json = null;
            } else {
                json = metaData.getString(SCMPROMOTIONS);
            }
        }
        if (TextUtils.isEmpty(json) || json.equals("disabled")) {
            json = null;
        }
        if (!TextUtils.isEmpty(json)) {
            try {
                final JSONObject jsonObject = new JSONObject(json);
                final JSONArray apps = jsonObject.optJSONArray("apps");
                if (apps != null) {
                    for (int i = 0; i < apps.length(); ++i) {
                        final JSONObject app = apps.getJSONObject(i);
                        String pkg = resolvePackage(app.getString("pkg"));
                        final Promotion promo = new Promotion();
                        promo.name = app.getString("name");
                        promo.packageName = pkg;
                        promo.imageUrl = app.optString("img", null);
                        promo.linkUrl = app.optString("href", null);
                        promo.overlayUrl = app.optString("overlay", null);
                        tmpList.promotions.add(promo);
                    }
                }
                String select = jsonObject.optString("select", "");
                if (select.equals("random")) {
                    tmpList.selectMode = SelectMode.RANDOM;
                }
            } catch (JSONException e) {
            }
        }
        state = tmpList;
    }

    private static final String SCMPROMOTIONS = "scm_promotions";
}
