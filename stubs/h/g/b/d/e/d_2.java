// Stand-in for Drive's entry point (short name h.g.b.d.e.d_2): the app-folder scope and the API.
package h.g.b.d.e;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;

public final class d_2 {
    public static final Scope e = new Scope("https://www.googleapis.com/auth/drive.appdata");
    public static final h.g.b.d.d.j.a<Object> f = new h.g.b.d.d.j.a<>("Drive.API", new h.g.b.d.d.j.a.b<Object>(Collections.emptyList()));
}
