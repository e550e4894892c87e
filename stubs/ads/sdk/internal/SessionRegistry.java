// Stand-in for the open-measurement SDK's session registry (ads.sdk.internal).
package ads.sdk.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ads.sdk.model.AdSession;

public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();
    public final List<AdSession> sessions = new ArrayList<AdSession>();
    public final List<AdSession> activeSessions = new ArrayList<AdSession>();

    public boolean hasActiveSessions() {
        return !activeSessions.isEmpty();
    }

    public Collection<AdSession> getActiveSessions() {
        return Collections.unmodifiableCollection(activeSessions);
    }
}
