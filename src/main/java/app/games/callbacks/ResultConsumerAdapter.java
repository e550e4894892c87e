package app.games.callbacks;

import app.games.events.EventListener;
import app.games.events.EventReceiver;

/**
 * Adapts an EventListener into a ResultConsumer: accept casts each result to EventReceiver and
 * registers the stored handler on it, throwing ClassCastException for any other type.
 */
public final class ResultConsumerAdapter implements GamesServiceClient.ResultConsumer {
  public final EventListener handler;

  @Override
  public final void accept(Object result) {
  ((EventReceiver)result).registerListener(handler);
  }

  public ResultConsumerAdapter(EventListener handler) {
    this.handler = handler;
  }
}
