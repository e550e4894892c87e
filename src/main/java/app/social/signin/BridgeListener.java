package app.social.signin;

import app.multiplayer.RoomController;

public class BridgeListener implements RoomController.RoomCallback {
  public final GamesBridge gamesBridge;

  public BridgeListener(GamesBridge gamesBridge) {
    this.gamesBridge = gamesBridge;
  }

  @Override
  public void onReady() {
    // Read once into a final local, so a later reassignment of the field cannot change which
    // callback the posted runnable calls.
    final GamesModels.PayloadCallback callback = gamesBridge.payloadCallback;
    if (callback != null) {
      // Posted rather than called directly, so onReady always reaches the callback through the
      // main-thread poster.
      gamesBridge.mainThreadPoster.accept(new Runnable() {
        @Override
        public void run() {
          callback.onReady();
        }
      });
    }
  }

  public GamesBridge getBridge() {
    return gamesBridge;
  }

  /** The room's state changed; the game shows no room state, so there is nothing to update. */
  public void onStateChanged() {
  }
}
