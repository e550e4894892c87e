/*
 * Immutable owner settings that AdSession sends in its init call. A null video events owner
 * becomes NONE, so that field is never null, while the impression owner is stored as given.
 */
package ads.sdk.model;

public class OwnersConfig
{


    /** impression owner */
    public final VerificationOwner impressionOwner;

    /** video owner */
    public final VerificationOwner videoEventsOwner;

    /** isolate scripts flag */
    public final boolean isolateScripts;

    public OwnersConfig(VerificationOwner impressionOwner, VerificationOwner videoEventsOwner, boolean isolateScripts)
    {
        this.impressionOwner = impressionOwner;
        this.videoEventsOwner = (videoEventsOwner == null) ? VerificationOwner.NONE : videoEventsOwner;
        this.isolateScripts = isolateScripts;
    }
}
