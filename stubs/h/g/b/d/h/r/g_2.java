// Stand-in for Play Games' LeaderboardScoreBuffer (short name h.g.b.d.h.r.g_2): the scores' DataHolder.
package h.g.b.d.h.r;

import com.google.android.gms.common.data.DataHolder;

public final class g_2 {
    public final DataHolder a;

    public g_2(DataHolder holder) {
        a = holder;
    }

    public int getCount() {
        return a == null ? 0 : a.h_4;
    }
}
