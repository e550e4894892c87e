/*
 * Supplies a mediation config (Summary) for each ad type and ad id from an in-memory map. The map
 * is seeded from SharedPreferences at construction and refreshed from the server when an entry is
 * missing or stale. fetchConfig answers synchronously from a fresh entry. Otherwise it runs the
 * request on a background task, and in onPostExecute it stores the response, rewrites the
 * preferences with every still-fresh entry and passes the result or null to the callback. An
 * expiry counts as fresh for at most a day, or for at most 30 seconds in test mode.
 */
package ad.interstitial;

import android.content.SharedPreferences;
import android.util.Base64;

import app.RpcException;

import app.comeback.AdConfig;

import app.ads.ApiClient;
import app.ads.AppFlags;

import app.core.BackgroundExecutors;
import app.core.ResultCallback;
import app.core.SdkPrefs;

import platform.base.context.shared.Notifications;

import app.interstitial.AdId;

import sdk.model.mediation.stats.ConfigRequest;
import app.stats.Summary;

import com.google.protobuf.GeneratedMessageLite;
import h.g.e.l_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MediationConfigCache {
    /**
     * These two values cap how far ahead an expiry may lie: one day normally, 30 seconds in test
     * mode.
     */
    public static final long CACHE_DAY_MS = TimeUnit.DAYS.toMillis(1);
    public static final long CACHE_SHORT_MS = TimeUnit.SECONDS.toMillis(30);
    /**
     * Created lazily by InterstitialRequestTask.
     */
    public static MediationConfigCache instance;
    public final ApiClient apiClient = app.ads.ConversionLogger.getInstance();
    /**
     * Keys take the form ad type name, a slash, then the ad id value, such as "INTERSTITIAL/"
     * followed by the id.
     */
    public final Map<String, CachedConfig> configs;
    public final SharedPreferences prefs = Notifications.getContext().getSharedPreferences("ab_mediation_cfg", 0);

    public static class CachedConfig {
        public final Summary config;
        public final long expiresAt;

        CachedConfig(Summary summary, long expiresAt) {
            this.config = summary;
            this.expiresAt = expiresAt;
        }
    }

    public MediationConfigCache() {
        HashMap hashMap = new HashMap();
        // Entries that are stale, malformed or not parseable as a Summary are left out, so the map
        // starts with fresh entries only.
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            try {
                // Stored as "<expiry millis>_<base64 config>"
                String[] split = ((String) entry.getValue()).split("_", 2);
                long expiresAt = Long.parseLong(split[0]);
                if (isFresh(expiresAt)) {
                    hashMap.put(entry.getKey(), new CachedConfig(Summary.parseFrom(Base64.decode(split[1], 0)), expiresAt));
                }
            } catch (Exception e) {
                // Entries that cannot be read are skipped
            }
        }
        this.configs = hashMap;
    }

    /**
     * Lists each sample's name with the weight at the same index, then the validity in seconds and
     * the label.
     */
    public static void logConfig(String str, Summary summary) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(":");
        if (summary == null) {
            sb.append(" null");
        } else {
            sb.append("\n");
            int i = 0;
            while (i < summary.getSamplesCount()) {
                sb.append(summary.samples.get(i).getName());
                sb.append(" -> ");
                l_2 weights = (l_2) summary.weights;
                weights.ensureIndexInRange(i);
                sb.append(weights.values[i]);
                sb.append("\n");
                i++;
            }
            sb.append("Valid : ");
            sb.append(summary.count);
            sb.append(" secs\n");
            sb.append("ID : ");
            sb.append(summary.label);
        }
        sb.toString();
    }

    // An expiry is fresh when it lies in the future, but no further than the maximum cache age
    public final boolean isFresh(long expiresAt) {
        long remaining = expiresAt - System.currentTimeMillis();
        long maxAge = CACHE_DAY_MS;
        if (AppFlags.INSTANCE.isTestMode()) {
            maxAge = CACHE_SHORT_MS;
        }
        // For example, an expiry one hour ahead is fresh normally but not in test mode, since one
        // hour exceeds 30 seconds. An expiry at or before now is never fresh.
        return remaining > 0 && remaining < maxAge;
    }

    public void fetchConfig(final AdId adId, final AdConfig.AdType adType, final ResultCallback<Summary> resultCallback) {
        // With no ad config for this id and type, the callback gets null synchronously and nothing
        // is fetched.
        final AdConfig adConfig = AdapterRegistry.findConfig(adId, adType);
        if (adConfig == null) {
            resultCallback.accept(null);
            return;
        }
        final String cacheKey = adType.name() + "/" + adId.value;
        final CachedConfig cachedConfig = this.configs.get(cacheKey);
        // A fresh hit returns on the caller's thread without any network call.
        if (cachedConfig != null && isFresh(cachedConfig.expiresAt)) {
            logConfig("Returning existing mediation config", cachedConfig.config);
            resultCallback.accept(cachedConfig.config);
            return;
        }
        new BackgroundExecutors() {
            @Override
            public Object doInBackground(Object[] params) {
                try {
                    GeneratedMessageLite.Builder requestBuilder = ConfigRequest.newBuilder();
                    AdConfig requestedConfig = adConfig;
                    requestBuilder.copyOnWrite();
                    ConfigRequest.setAdConfig((ConfigRequest) requestBuilder.instance, requestedConfig);
                    // When a stale cached entry exists, its label is included in the request.
                    if (cachedConfig != null) {
                        String label = cachedConfig.config.label;
                        requestBuilder.copyOnWrite();
                        ConfigRequest.setLabel((ConfigRequest) requestBuilder.instance, label);
                    }
                    // A null response or an RPC or IO error yields null, which reaches the
                    // callback without changing the cache.
                    byte[] response = MediationConfigCache.this.apiClient.post((ConfigRequest) requestBuilder.build(), "conf");
                    if (response != null) {
                        return Summary.parseFrom(response);
                    }
                    return null;
                } catch (RpcException | IOException e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(Object result) {
                Summary summary = (Summary) result;
                MediationConfigCache.logConfig("Fetched new mediation config from server", summary);
                if (summary != null) {
                    // The lifetime is the server's validity in seconds, capped by the maximum age.
                    // For example, a count of 600 gives min(86400000, 600000) = 600000 ms
                    // normally, and min(30000, 600000) = 30000 ms in test mode.
                    long min = Math.min(AppFlags.INSTANCE.isTestMode() ? MediationConfigCache.CACHE_SHORT_MS : MediationConfigCache.CACHE_DAY_MS, summary.count * 1000L);
                    MediationConfigCache.this.configs.put(cacheKey, new CachedConfig(summary, System.currentTimeMillis() + min));
                    MediationConfigCache mediationConfigCache = MediationConfigCache.this;
                    SharedPreferences.Editor edit = mediationConfigCache.prefs.edit();
                    // Storage is cleared and rewritten from the map, so expired entries drop out.
                    // A count of 0 or less gives an expiry at or before now, so that entry is
                    // never stored or later treated as fresh.
                    edit.clear();
                    for (Map.Entry entry : mediationConfigCache.configs.entrySet()) {
                        CachedConfig storedConfig = (CachedConfig) entry.getValue();
                        if (mediationConfigCache.isFresh(storedConfig.expiresAt)) {
                            edit.putString((String) entry.getKey(), storedConfig.expiresAt + "_" + Base64.encodeToString(storedConfig.config.toByteArray(), 0));
                        }
                    }
                    SdkPrefs.applyEdit(edit);
                }
                // The callback runs on every path, with null on failure.
                resultCallback.accept(summary);
            }
        }.execute(new Void[0]);
    }
}
