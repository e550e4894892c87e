// Stand-in for Play services' Result (short name h.g.b.d.d.j.j_2).
package h.g.b.d.d.j;

import com.google.android.gms.common.api.Status;

public interface j_2 {
    Status getStatus();
}
