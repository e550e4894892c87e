/*
 * Completes a pending result when players arrive: onPlayersLoaded wraps the incoming DataHolder in
 * a DataHolderResult and passes it to the superclass's resultHolder through setResult.
 */
package app.games.callbacks;

import com.google.android.gms.common.data.DataHolder;

import app.play.services.sdk.common.api.results.ApiClient;

public final class DataHolderResultCallback extends GamesServiceClient.SimpleResultCallback<Object> {
   public DataHolderResultCallback(ApiClient resultHolder) {
      super(resultHolder);
   }

   @Override
   public final void onPlayersLoaded(DataHolder holder) {
      GamesServiceClient.DataHolderResult result;
      result = new GamesServiceClient.DataHolderResult(holder);
      this.resultHolder.setResult(result);
   }
}
