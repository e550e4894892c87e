// Stand-in for AdMob's CustomEventInterstitialListener (short name h.g.b.d.a.x.g0.d_2).
package h.g.b.d.a.x.g0;

public interface d_2 extends e_2 {
    void onAdLoaded();
}
