/*
 * API result that also exposes an InstantAppIntentInfo.
 */
package app.instantapps;

import app.common.api.ApiResult;

public interface InstantAppsService extends ApiResult {
  InstantAppIntentInfo getIntentInfo();
}
