/*
 * Defers one payload delivery: run hands the stored payload and key to the callback's onPayload.
 * The listener argument is accepted but not stored.
 */
package app.social.signin;

/** Invokes the callback with the given arguments. */
public class PayloadRunnable implements Runnable {
  public final GamesModels.PayloadCallback callback;
  public final byte[] payload;
  public final String key;

  public PayloadRunnable(BridgeListener listener, GamesModels.PayloadCallback callback, byte[] payload,
      String key) {
    this.callback = callback;
    this.payload = payload;
    this.key = key;
  }

  @Override
  public void run() {
    callback.onPayload(payload, key);
  }
}
