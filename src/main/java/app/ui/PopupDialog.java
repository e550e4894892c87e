/*
 * Modal table built from game.dialogStyle. The constructor copies the style into a private Config,
 * taking showCloseButton from its argument, and nests the title table in the content table. It
 * adds an optional close button, a back-key action and an optional background colour. C paints a
 * dark overlay before drawing the table. hide runs hideActions and then dismissDialog, and
 * hideAndFinish also runs closeActions. v0 places the close button against the content table.
 */
package app.ui;

import h.d.a.r.a.k.t;

public class PopupDialog extends h.d.a.r.a.k.t {
  public final t titleTable = new t();
  public final t contentTable = new t();
  public final Config config;
  public final BaseUi game;
  public final h.d.a.n.r.n_2 skin;
  public final h.d.a.r.a.k.a closeButton;
  public boolean shown;
  public final ActionQueue hideActions = new ActionQueue();
  public final ActionQueue closeActions = new ActionQueue();

  public PopupDialog(BaseUi game,
          boolean showCloseButton) {
    super();

    // game.dialogStyle must be non-null.
    Config config = game.dialogStyle;
    boolean showBackground = config.hasBackground;
    Config state = new Config();
    state.padding = config.padding;
    Config.Margins sourceMargins = config.closeMargins;
    Config.Margins marginsCopy;
    // The margins are copied field by field, so later changes to this dialog's margins do not
    // reach the shared style.
    if (sourceMargins == null) {
      marginsCopy = null;
    } else {
      marginsCopy = new Config.Margins();
      marginsCopy.left = sourceMargins.left;
      marginsCopy.bottom = sourceMargins.bottom;
      marginsCopy.right = sourceMargins.right;
      marginsCopy.top = sourceMargins.top;
    }
    state.closeMargins = marginsCopy;
    state.topPadding = config.topPadding;
    state.bottomPadding = config.bottomPadding;
    state.hasBackground = showBackground;
    state.showCloseButton = config.showCloseButton;
    state.centerTitle = config.centerTitle;
    state.backgroundColor = config.backgroundColor;
    // The constructor argument replaces the style's showCloseButton.
    state.showCloseButton = showCloseButton;
    state.hasBackground = showBackground;
    this.game = game;
    this.config = state;
    this.skin = game.drawable;
    if (this.config.hasBackground) {
      contentTable.M0(game.getDrawable("dialogBackground"));
      contentTable.G0(this.config.padding);
    }

    h.d.a.r.a.k.b cell = x0(contentTable);
    cell.q = h.d.a.r.a.k.b.O;
    cell.e();
    if (this.config.centerTitle) {
      cell.r = h.d.a.r.a.k.b.N;
    }
    // closeMargins must be non-null whenever the close button is shown, since its fields are read
    // here and in v0.
    if (this.config.showCloseButton) {
      DialogClickListener listener = new DialogClickListener(this);

      h.d.a.r.a.k.f_2.a style = new h.d.a.r.a.k.f_2.a(game.buildButtonStyle(game.getDrawable("close")));
      h.d.a.r.a.k.f_2 button = new h.d.a.r.a.k.f_2(style);
      button.y(listener);

      Config.Margins margins = this.config.closeMargins;
      button.Y(margins.right, margins.top);

      this.closeButton = button;
      f0(button);
    } else {
      this.closeButton = null;
    }
    cell = contentTable.x0(titleTable);
    cell.q = h.d.a.r.a.k.b.O;
    cell.e();

    G0(this.config.topPadding);
    K0(this.config.bottomPadding);

    f = h.d.a.r.a.i_2.enabled;
    // Listen for back and escape keys
    ScreenUtils.attachBackAction(this, new HideDialogTask(this, this.config));
    h.d.a.n.a color = this.config.backgroundColor;
    if (color != null) {
      h.d.a.r.a.l.g_2 background = this.game.createColorDrawable(color);
      M0(background);
    }

  }

  @Override
  public void C(h.d.a.n.r.a batch, float parentAlpha) {
    // The overlay alpha is 0.4 times r_2.d: 1 gives 0.4, and 0.5 gives 0.2.
    float alpha = r_2.d * 0.4F;
    h.d.a.n.r.l_2 innerBatch = (h.d.a.n.r.l_2) batch;
    innerBatch.w(0.0F, 0.0F, 0.0F, alpha);
    innerBatch.r(this.skin, 0.0F, 0.0F, k_4, l);
    super.C(innerBatch, parentAlpha);
  }

  /**
   * hideActions run before the dialog is dismissed, and they stay queued if the application field
   * checked by ActionQueue is null.
   */
  public void hide() {
    this.hideActions.runPending();
    game.dismissDialog(this);
  }

  public void animateIn(float initialScale, float scale) {
    h.d.a.r.a.j.h_2 action = h.d.a.e_2.M0(
      h.d.a.e_2.k0(h.d.a.e_2.f0(initialScale, 0.0F, 0.2F), h.d.a.e_2.O(0.2F)));
    action.e(h.d.a.e_2.y0());

    x(action);
  }

  public void hideAndFinish() {
    hide();
    this.closeActions.runPending();
  }

  @Override
  public void v0() {
    super.v0();

    h.d.a.r.a.b closeButton = this.closeButton;
    if (closeButton != null) {
      Config.Margins margins = this.config.closeMargins;
      h.d.a.r.a.b position = this.contentTable;
      // With the default margins, a content table at x 100 and width 600 gives 700 − 111 + 30 =
      // 619. A G() of 800 gives 800 − 110 + 20 = 710.
      float x0 = position.i;
      float rightEdge = x0 + position.k_4;
      float x = rightEdge - margins.right;
      float leftMargins = margins.left;
      float dx = x - leftMargins;
      float y = position.G() - margins.top;

      y -= margins.bottom;
      closeButton.W(dx, y);
    }
  }

  /**
   * Default dialog style. The negative left and bottom margins move the close button right and up,
   * because the placement code subtracts them.
   */
  public static class Config {
    public int padding = 30;
    public boolean showCloseButton = true;

    public Margins closeMargins = new Margins();
    public int topPadding = 50;
    public int bottomPadding = 110;
    public boolean hasBackground = true;
    public boolean centerTitle = false;
    public h.d.a.n.a backgroundColor = null;

    public static class Margins {
      public int left = -30;
      public int bottom = -20;
      public int right = 111;
      public int top = 110;
    }
  }

}
