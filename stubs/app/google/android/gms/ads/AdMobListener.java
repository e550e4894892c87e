// Stand-in for AdMob's AdListener (renamed app.google.android.gms.ads.AdMobListener).
package app.google.android.gms.ads;

public abstract class AdMobListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLoaded() {}
}
