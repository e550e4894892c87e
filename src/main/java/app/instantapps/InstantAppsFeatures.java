/*
 * Declares the feature names the instant apps API can report, each at version 1, and gathers all
 * four into ALL_FEATURES.
 */
package app.instantapps;

import app.common.ApiFeature;

public final class InstantAppsFeatures {
  public static final ApiFeature DEVICE_ENABLED_FEATURE = new ApiFeature("device_enabled_api", 1L);
  public static final ApiFeature APP_REMOVED_FEATURE = new ApiFeature("instant_app_removed_api", 1L);
  public static final ApiFeature APP_INSTALLED_FEATURE = new ApiFeature("instant_app_installed_api", 1L);
  public static final ApiFeature APP_UNINSTALLED_FEATURE = new ApiFeature("instant_app_uninstalled_api", 1L);
  /**
   * A newly added feature must also be listed here, or it is left out of the array.
   */
  public static final ApiFeature[] ALL_FEATURES = new ApiFeature[] {
      DEVICE_ENABLED_FEATURE,
      APP_REMOVED_FEATURE,
      APP_INSTALLED_FEATURE,
      APP_UNINSTALLED_FEATURE,
  };
}
