package ads.sdk.model;

/**
 * Container for holding AdSessions.
 */
public final class SessionHolder
{

    /** ad session */
    public final AdSession session;

    public SessionHolder(AdSession session) {

        this.session = session;
    }
}
