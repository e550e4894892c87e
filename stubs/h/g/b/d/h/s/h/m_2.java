// Stand-in for Play Games' RoomConfigImpl (short name h.g.b.d.h.s.h.m_2): the builder's settings.
package h.g.b.d.h.s.h;

import com.google.android.gms.games.multiplayer.realtime.RoomConfig;

public final class m_2 extends RoomConfig {
    public final RoomConfig.Builder a;

    public m_2(RoomConfig.Builder builder) {
        a = builder;
    }
}
