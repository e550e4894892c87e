package ads.sdk.model;

import java.net.URL;

/**
 * Describes a verification script to be loaded.
 */
public final class VerificationScript {

    /** vendor key */
    public final String vendorKey;

    /** resource url */
    public final URL resourceUrl;

    /** params */
    public final String parameters;

    /**
     * Constructs a new VerificationScript container.
     */
    public VerificationScript(String vendorKey, URL resourceUrl, String parameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.parameters = parameters;
    }
}
