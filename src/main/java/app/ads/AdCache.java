/*
 * Fetches ad responses from the server and keeps them in memory by format, zone id and placement,
 * so repeat requests inside the expiry window are answered at once. On a miss the caller's
 * callback is queued under its key. Only the first caller for a key starts a background request.
 * When that request ends, every queued callback gets the same result and the queue is dropped.
 * Failures arrive as null and are cached for less time than successes. AdResponse then picks one
 * entry by a weighted random draw and remembers the pick in the shared lastId.
 */
package app.ads;

import android.os.SystemClock;
import android.text.TextUtils;

import app.comeback.AdFormat;
import app.comeback.AdRequest;
import app.comeback.Labels;
import app.core.BackgroundExecutors;
import app.core.PackageHelper;
import app.core.ResultCallback;
import app.core.RandomUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Caches ad responses per format, zone and placement. */
public class AdCache {

    /**
     * Cached results per key, null results from failed requests included; expired entries stay
     * until a later fetch overwrites them.
     */
    public final Map<CacheKey, CacheEntry> entries = new HashMap<>();
    /**
     * Callbacks waiting on a request; a key is present from the first miss until that request's
     * result has been delivered.
     */
    public final Map<CacheKey, List<ResultCallback<AdResponse>>> pendingCallbacks = new HashMap<>();

    public static AdCache instance;

    /**
     * Name last returned by pickEligibleId; the next pick skips it, so the same name is never
     * picked twice in a row.
     */
    public String lastId;

    /**
     * Fetch the ad response for given args.
     *
     * @param format    Ad format to fetch.
     * @param zoneId    Optional zone id.
     * @param placement Optional placement name.
     * @param callback  Callback to receive the result asynchronously.
     */
    public void fetch(final AdFormat format, Integer zoneId, final String placement,
                      ResultCallback<AdResponse> callback) {
        final CacheKey key = new CacheKey(format, zoneId, placement);
        CacheEntry entry = entries.get(key);
        // An entry counts only while its expiry is still ahead of elapsedRealtime, a clock that
        // keeps running through sleep and ignores wall-clock changes.
        boolean cached = entry != null && entry.expiresAt > SystemClock.elapsedRealtime();
        if (cached) {
            callback.accept(entry.response);

        } else {
            // This is checked before the list is created, so it tells whether another caller has
            // already started a request for this key.
            boolean fetching = pendingCallbacks.containsKey(key);
            List<ResultCallback<AdResponse>> pending = pendingCallbacks.get(key);
            if (pending == null) {
                pending = new ArrayList<>();
                pendingCallbacks.put(key, pending);
            }
            pending.add(callback);

            // Only the caller that created the list starts a request; the others are answered when
            // that request completes.
            if (!fetching) {
                final long fetchTime = SystemClock.elapsedRealtime();
                new BackgroundExecutors() {

                    @Override
                    public Object doInBackground(Object... params) {
                        AdRequest.Builder requestBuilder = AdRequest.newBuilder();
                        if (key.format != null) {
                            requestBuilder.setFormat(key.format);
                        }
                        if (key.zoneId != null) {
                            requestBuilder.setZoneId(key.zoneId);
                        }
                        // An empty placement is treated like null and left off the request.
                        if (!TextUtils.isEmpty(key.placement)) {
                            requestBuilder.setPlacement(key.placement);
                        }
                        Labels response = null;
                        try {
                            ApiClient api = ApiClient.getInstance();
                            response = api.send(requestBuilder.build(), "ba", Labels.DEFAULT_INSTANCE.getParserForType());
                        } catch (Exception e) {
                            // a failed request is delivered as null
                        }
                        return response;
                    }

                    @Override
                    public void onPostExecute(Object adResponse) {
                        Labels response = (Labels) adResponse;
                        AdResponse result = response == null ? null : new AdResponse(response);
                        // A response whose hasPrefix is true is passed to the callers but not
                        // cached, so the next fetch asks the server again; null results are
                        // cached.
                        if (result == null || !result.response.hasPrefix()) {
                            entries.put(key, new CacheEntry(result));
                        }
                        // remove both clears the queue and returns every callback gathered while
                        // the request ran, so a fetch after this point starts a fresh request.
                        for (ResultCallback<AdResponse> callback : pendingCallbacks.remove(key)) {
                            callback.accept(result);
                        }
                    }

                }.execute();
            }
        }
    }

    public static class CacheKey {

        public final AdFormat format;
        public final Integer zoneId;
        public final String placement;

        public CacheKey(AdFormat format, Integer zoneId, String placement) {
            this.format = format;
            this.zoneId = zoneId;
            this.placement = placement;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || CacheKey.class != other.getClass()) {
                return false;
            }

            CacheKey that = (CacheKey) other;
            // format is compared by reference, not with equals.
            if (this.format != that.format) {
                return false;
            }
            if (this.zoneId != null ? !this.zoneId.equals(that.zoneId) : that.zoneId != null) {
                return false;
            }
            return this.placement != null ? this.placement.equals(that.placement)
                    : that.placement == null;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, with null counting as 0, so equal keys hash alike.
            int result = format != null ? format.hashCode() : 0;
            result = 31 * result + (zoneId != null ? zoneId.hashCode() : 0);
            result = 31 * result + (placement != null ? placement.hashCode() : 0);
            return result;
        }
    }

    public static class CacheEntry {

        public final AdResponse response;
        public final long expiresAt;

        public CacheEntry(AdResponse response) {
            this.response = response;
            // Failed fetches expire after 2 minutes (120000 ms) and successes after 7 minutes
            // (420000 ms); e.g. a null response stored at elapsedRealtime 1000000 stays cached
            // until 1120000.
            long timeout = response == null ? 2 * 60 * 1000L : 7 * 60 * 1000L;
            this.expiresAt = SystemClock.elapsedRealtime() + timeout;
        }
    }

    /** Ad response from the server */
    public class AdResponse {

        public final Labels response;

        public AdResponse(Labels response) {
            this.response = response;
        }

        /**
         * Returns the index of one name that is neither lastId nor an installed package, chosen
         * with probability proportional to its code, or -1 when no name qualifies. Example:
         * eligible indices with codes 2 and 3 give a total of 5; a draw of 3 leaves 1 after the
         * first subtraction and -2 after the second, so the second index wins.
         */
        public int pickEligibleId() {
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < response.getNameCount(); i++) {
                String name = response.getName(i);
                if (!name.equals(lastId) && !PackageHelper.isInstalled(name)) {
                    list.add(i);
                }
            }
            if (!list.isEmpty()) {
                int total = 0;
                for (Integer it : list) {
                    total += response.getCode(it);
                }
                int position = RandomUtils.nextInt(total);
                for (Integer it : list) {
                    position -= response.getCode(it);
                    if (position < 0) {
                        // Stored on the enclosing AdCache, so the exclusion carries over to every
                        // response from this cache.
                        lastId = response.getName(it);
                        return it;
                    }
                }
            }
            return -1;
        }
    }
}
