// Stand-in for Play Games' PlayerRef (short name h.g.b.d.h.k_2): a player read from one DataHolder row.
package h.g.b.d.h;

import com.google.android.gms.common.data.DataHolder;

public final class k_2 implements g_2 {
    public final DataHolder a;
    public final int b;
    public final int c;

    public k_2(DataHolder holder, int row) {
        a = holder;
        b = row;
        c = holder.M1(row);
    }

    public String getDisplayName() {
        return a.L1("profile_name", b, c);
    }

    public String y1() {
        return a.L1("external_player_id", b, c);
    }

    public String getIconImageUrl() {
        return a.L1("profile_icon_image_url", b, c);
    }
}
