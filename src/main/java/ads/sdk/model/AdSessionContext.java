package ads.sdk.model;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Context container for an AdSession
 */
public final class AdSessionContext {

    /** partner info */
    public final PartnerInfo partner;

    /** driver type */
    public final AdSessionType adSessionType;

    /** web view */
    public final WebView webView;

    /** verification scripts */
    public final List<VerificationScript> verificationScripts = new ArrayList<VerificationScript>();

    /** content url */
    public final String contentUrl;

    /** custom reference data */
    public final String customReferenceData;

    /**
     * Construct a new AdSessionContext instance.
     *
     * Note:
     * - To create an AdSessionContext for native driver, pass a list of verification scripts.
     */
    public AdSessionContext(
            PartnerInfo partner,
            WebView webView,
            String contentUrl,
            List<VerificationScript> verificationScripts,
            String customReferenceData) {

        this.partner = partner;
        this.webView = webView;
        this.contentUrl = contentUrl;

        // set driver type.
        if ( verificationScripts != null ) {
            // The scripts are copied into this object's own list, so later changes to the caller's
            // list do not show here.
            this.verificationScripts.addAll(verificationScripts);
            this.adSessionType = AdSessionType.NATIVE;
        } else {
            this.adSessionType = AdSessionType.HTML;
        }

        this.customReferenceData = customReferenceData;
    }
}
