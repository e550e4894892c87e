/*
 * Only holds, in Holder, one FileCacheUpdater reference that other code sets and reads.
 */
package app.ads;

/** The SDK's HTML interstitial page, kept up to date in the file cache. */
public final class Interstitials {
    public static class Holder {
        public FileCacheUpdater updater;
    }
}
