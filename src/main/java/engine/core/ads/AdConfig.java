/*
 * Plain holder of network ids and a video chance; all fields are public and unchecked.
 */
package engine.core.ads;

/**
 * Ids of the rewarded video networks, and the chance of video ads when no remote value is set.
 */
public class AdConfig {
  public enum Network { CHARTBOOST, UNITY, ADMOB, NONE }

  public String chartboostId;
  public String chartboostSignature;
  public String unityId;
  public String admobAdUnitId;
  /**
   * Starts at 1.0; the id fields start null.
   */
  public double adsEnabledChance = 1.0;
}
