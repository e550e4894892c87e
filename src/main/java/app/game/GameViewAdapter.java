package app.game;

import app.ui.BaseScreen;

public class GameViewAdapter extends BaseScreen {
  public final GameController controller;

  public GameViewAdapter(GameController controller) {
    super(controller.ui.getContext());
    this.controller = controller;
    // Clears the screen with the configured background, so GameConfig must be initialized first.
    clearColor = GameConfig.getInstance().config.backgroundTexture;
  }
}
