/*
 * Answers whether an ad id is listed in a space-separated remote setting. The parsed ids are
 * cached, and they are reparsed only when the remote settings' last sync time differs from the one
 * recorded at the previous parse.
 */
package ad.interstitial;

import app.ads.RemoteSettings;

import app.interstitial.AdId;

import java.util.HashSet;
import java.util.Set;

public class AdUnitRegistry {
    public static final AdUnitRegistry INSTANCE = new AdUnitRegistry();
    public final Set<AdId> adUnits = new HashSet();
    public long lastConfigTime;

    public synchronized boolean isAdUnitEnabled(AdId adId) {
        if (adId == null) {
            return false;
        }
        // The sync time works as a version stamp. A missing setting leaves the set empty, and
        // tokens that AdId.parse rejects are skipped, so those ids report false.
        long version = RemoteSettings.RemoteSettingsHolder.instance.lastSyncTime;
        // Rebuild the set only when the remote settings changed
        if (this.lastConfigTime != version) {
            this.lastConfigTime = version;
            this.adUnits.clear();
            String ids = RemoteSettings.RemoteSettingsHolder.instance.getString("medadids", null);
            if (ids != null) {
                for (String id : ids.split(" ")) {
                    AdId parsed = AdId.parse(id);
                    if (parsed != null) {
                        this.adUnits.add(parsed);
                    }
                }
            }
        }
        return this.adUnits.contains(adId);
    }
}
