// Stand-in for Play Games' InvitationBuffer (short name h.g.b.d.h.v.b): the invitations' DataHolder.
package h.g.b.d.h.v;

import com.google.android.gms.common.data.DataHolder;

public final class b {
    public final DataHolder a;

    public b(DataHolder holder) {
        a = holder;
    }
}
