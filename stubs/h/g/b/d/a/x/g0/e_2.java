// Stand-in for AdMob's CustomEventListener (short name h.g.b.d.a.x.g0.e_2).
package h.g.b.d.a.x.g0;

public interface e_2 {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLeftApplication();

    void onAdOpened();
}
