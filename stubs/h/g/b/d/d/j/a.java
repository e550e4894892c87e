// Stand-in for Play services' Api (short name h.g.b.d.d.j.a): a named API with its client builder.
package h.g.b.d.d.j;

import java.util.List;

public final class a<O> {
    public final b<O> a;
    public final String b;

    public a(String name, b<O> clientBuilder) {
        this.a = clientBuilder;
        this.b = name;
    }

    /** The API's client builder; here it only reports the scopes the API implies. */
    public static class b<O> {
        public final List<com.google.android.gms.common.api.Scope> a;

        public b(List<com.google.android.gms.common.api.Scope> impliedScopes) {
            this.a = impliedScopes;
        }

        public List<com.google.android.gms.common.api.Scope> a(O options) {
            return a;
        }
    }
}
