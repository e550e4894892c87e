/*
 * Immutable partner name and version pair that AdSession sends as native info at start.
 */
package ads.sdk.model;

public class PartnerInfo {

    public final String partnerName;

    public final String partnerVersion;

    public PartnerInfo(String partnerName, String partnerVersion) {

        this.partnerName = partnerName;
        this.partnerVersion = partnerVersion;
    }
}
