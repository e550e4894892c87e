// Stand-in for AdMob's AdRequest (short name h.g.b.d.a.d_2; builder d_2.a).
package h.g.b.d.a;

import java.util.HashSet;
import java.util.Set;

public final class d_2 {
    /** The request's targeting data. */
    public static final class Params {
        public final Set<String> keywords = new HashSet<String>();

        /** Adds a keyword. */
        public void zzcf(String keyword) {
            keywords.add(keyword);
        }
    }

    public final Params a;

    d_2(Params params) {
        a = new Params();
        a.keywords.addAll(params.keywords);
    }

    /** Builder. */
    public static final class a {
        public final Params a = new Params();

        /** Builds the request. */
        public d_2 a() {
            return new d_2(a);
        }
    }
}
