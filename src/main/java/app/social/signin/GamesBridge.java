/*
 * Wires a room controller to a payload callback. The BridgeListener it creates is handed to the
 * controller. When the room becomes ready, that listener posts the callback's onReady to
 * mainThreadPoster, but only if payloadCallback has been assigned by then.
 */
package app.social.signin;

import android.app.Activity;

import app.core.ResultCallback;
import app.multiplayer.RoomController;

/** Connects a room controller to the payload callback. */
public class GamesBridge implements GamesModels.Observer {
  public GamesModels.PayloadCallback payloadCallback;
  /**
   * Field initializers run before the constructor body, so this listener already exists when it is
   * passed to the RoomController below.
   */
  public final RoomController.RoomCallback bridgeListener = new BridgeListener(this);
  public final Activity activity;
  public final ResultCallback<Runnable> mainThreadPoster;
  public final RoomController bridge;

  public GamesBridge(Activity activity, h.g.b.d.d.j.e_2 apiClient, ResultCallback<Runnable> mainThreadPoster) {
    this.activity = activity;
    this.mainThreadPoster = mainThreadPoster;

    bridge = new RoomController(activity, apiClient, bridgeListener, 2);
  }
}
