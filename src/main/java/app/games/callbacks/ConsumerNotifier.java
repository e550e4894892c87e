/*
 * Adapts a ResultConsumer to the ListenerNotifier contract: each notifyListener call forwards the
 * listener unchanged to the consumer's accept method.
 */
package app.games.callbacks;

public final class ConsumerNotifier extends GamesServiceClient.ListenerNotifier {
   public final GamesServiceClient.ResultConsumer consumer;

   public ConsumerNotifier(GamesServiceClient.ResultConsumer consumer) {
      super(null);
      this.consumer = consumer;
   }

   @Override
   public final void notifyListener(Object listener) {
      this.consumer.accept(listener);
   }
}
