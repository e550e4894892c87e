/*
 * Static flag, false until set; volatile, so every thread reads the latest write.
 */
package engine.core.interstitial;

/**
 * Whether ad networks are limited to non-behavioural data use.
 */
public class PrivacyConsent {
  public static volatile boolean restricted;

  public static boolean isRestricted() {
    return restricted;
  }
}
