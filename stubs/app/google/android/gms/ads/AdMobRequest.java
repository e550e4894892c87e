// Stand-in for AdMob's AdRequest (renamed app.google.android.gms.ads.AdMobRequest; same as h.g.b.d.a.d_2).
package app.google.android.gms.ads;

import h.g.b.d.a.d_2;

public class AdMobRequest {
    public final d_2.Params impl;

    AdMobRequest(d_2 request) {
        impl = request.a;
    }

    public static class AdMobRequestBuilder {
        final d_2.a builder = new d_2.a();

        public AdMobRequest build() {
            return new AdMobRequest(builder.a());
        }
    }
}
