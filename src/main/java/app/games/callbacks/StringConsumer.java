/*
 * Holds one String and, when accepted, passes it to onStringResult on the listener, which must be
 * a StringListener.
 */
package app.games.callbacks;

import app.play.services.sdk.games.client.StringListener;

public final class StringConsumer implements GamesServiceClient.ResultConsumer {
   public final String value;

   public StringConsumer(String value) {
      this.value = value;
   }

   @Override
   public final void accept(Object listener) {
      String value = this.value;
      ((StringListener)listener).onStringResult(value);
   }
}
