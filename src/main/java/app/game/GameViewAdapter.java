package app.game;

import app.ui.BaseScreen;
import app.ui.BaseUi;
import app.ui.LoadingScreen;

public class GameViewAdapter extends BaseScreen {
  public final GameController controller;

  public GameViewAdapter(GameController controller) {
    super(controller.shaderHelper.getContext());
    this.controller = controller;
    // Clears the screen with the configured background, so GameConfig must be initialized first.
    clearColor = GameConfig.getInstance().config.bgColor;
  }

  /**
   * On the GL thread once the view has a size: the stage (720 units wide, as high as the screen's
   * aspect ratio gives) takes the input, the loading images are loaded at once for the
   * LoadingScreen, and the rest is queued; the first frames finish loading and then run
   * initGraphics.
   */
  @Override
  public void create() {
    BaseUi ui = game;
    h.d.a.l.a.l_2 graphics = h.d.a.e_2.b;
    stage = ui.stage = new h.d.a.r.a.h_2(new h.d.a.s.m0.a(720, 720f * graphics.c / graphics.b, new h.d.a.n.h_2()));
    h.d.a.e_2.d.a(stage);
    for (String name : ui.names) {
      ui.assetManager.z(name, h.d.a.n.l_2.class, ui.textureParams);
    }
    while (!ui.assetManager.E()) {
    }
    ui.addTexturesToSkin(ui.assetManager);
    LoadingScreen loading = new LoadingScreen(ui);
    host = loading;
    stage.f0(loading);
    ui.loadAllAssets(controller::initGraphics);
  }
}
