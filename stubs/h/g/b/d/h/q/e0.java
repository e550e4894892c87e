// Stand-in for Play Games' IGamesCallbacks under its short name (h.g.b.d.h.q.e0): the answers the
// shipped callbacks receive.
package h.g.b.d.h.q;

import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

public interface e0 extends IInterface {
    void A(int statusCode, h.g.b.d.h.v.b invitations);

    void B(DataHolder holder);

    void S(DataHolder holder);

    void S1();

    void Y0(DataHolder holder);

    void Z(DataHolder holder);

    void j0(int statusCode, String value);

    void zza(int statusCode, boolean value);

    void zzd(int statusCode, String value);
}
