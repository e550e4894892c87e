/*
 * Completes a pending result from a data-holder callback: onDataHolderResult wraps the DataHolder
 * in a GamesServiceClient.DataHolderResult and passes it to resultHolder.setResult.
 */
package app.games.callbacks;

import com.google.android.gms.common.data.DataHolder;

import app.play.services.sdk.common.api.results.ApiClient;

public final class DataHolderResultCallback2 extends GamesServiceClient.SimpleResultCallback<Object> {
 
  public DataHolderResultCallback2(ApiClient api) {
    super(api);
  }

  @Override
  public final void onDataHolderResult(DataHolder data) {
     resultHolder.setResult(new GamesServiceClient.DataHolderResult(data));
  }
}
