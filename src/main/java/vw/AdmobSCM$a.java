/*
 * Keeps one CustomEventBannerListener in a final field, set once by the constructor, for readers
 * of val$j.
 */
package vw;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Holds the AdMob custom-event listener whose click TaskCallback forwards.
 */
public class AdmobSCM$a {
  public final CustomEventBannerListener val$j;

  public AdmobSCM$a(CustomEventBannerListener listener) {
    this.val$j = listener;
  }
}
