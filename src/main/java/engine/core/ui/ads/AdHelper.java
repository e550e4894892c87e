package engine.core.ui.ads;

/**
 * Type of MainActivityWithAds.adHelper, which nothing sets.
 */
public class AdHelper {
}
