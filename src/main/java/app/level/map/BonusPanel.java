/*
 * Builds a full-screen bonus panel in its constructor: a blurred background, a raspberry image, a
 * continue button, a cloud table holding the two game_bonus messages, and a green bottom strip.
 * Clicking continue calls listener.onContinue and then asks the assets to show the pending dialog
 * named dialogName. The back action is replaced by one that does nothing, so only the continue
 * button reaches the listener.
 */
package app.level.map;

import ui.scene.SpriteActor;
import app.board.view.BackgroundDrawable;
import app.board.view.UiFactory;
import app.res.StringRes;
import app.ui.BaseUi;
import app.ui.ScreenUtils;
import app.cache.loader.MoveEffects;

import h.d.a.r.a.b;
import h.d.a.r.a.l.d_2;
import h.d.a.s.z;

public abstract class BonusPanel extends h.d.a.r.a.k.t {
  public BaseUi assets;

  public interface BonusListener {
    void onContinue();
  }

  /**
   * Only valid for a SpriteActor, since the constructor casts itself to that type to build its
   * content.
   */
  public BonusPanel(UiFactory uiFactory, final String dialogName, final BonusListener listener) {
    // assets is set first because the click handler and both text lookups below read it.
    assets = uiFactory.getContext();

    BackgroundDrawable bg = new BackgroundDrawable(uiFactory.context.getDrawable("blurry-bg"), null);
    f0(bg);

    // The order matters: listener.onContinue runs before showPendingDialog(dialogName), so the
    // listener has finished its work before that dialog is requested.
    d_2 onClick = new d_2() {
      @Override public void b(d_2.a event, b actor) {
        listener.onContinue();
        assets.showPendingDialog(dialogName);
      }
    };
    ScreenUtils.attachBackAction(this, new Runnable() {
      @Override
      public void run() {
        // Back does nothing while the panel is shown.
      }
    });
    String msg0 = assets.getText(StringRes.game_bonus_1);
    String msg1 = assets.getText(StringRes.game_bonus_2);

    // Content of the concrete panel.
    SpriteActor panel = (SpriteActor) this;
    z stretch = z.stretch;
    h.d.a.r.a.k.e_2 raspberry = new h.d.a.r.a.k.e_2(panel.assets.getDrawable("raspberry"), stretch, 1);
    ScreenUtils.fitLogo(raspberry, 550.0F);
    raspberry.W(0.0F, 40.0F);
    panel.f0(raspberry);

    h.d.a.r.a.k.u continueButton = new h.d.a.r.a.k.u(
        panel.assets.getText(com.zalnonex.berrymatch.R.string.barrier_continue),
        panel.assets.buildDefaultButtonStyle());
    continueButton.w_2 = true;
    continueButton.U(1);
    continueButton.x(MoveEffects.wobble(1.5F, 0.025F));
    continueButton.y(onClick);
    continueButton.W(480.0F, 580.0F);
    panel.f0(continueButton);

    h.d.a.r.a.k.t cloud = new h.d.a.r.a.k.t();
    cloud.G0(0.0F);
    cloud.K0(-90.0F);
    cloud.M0(panel.assets.getDrawable("cloudbonus"));
    h.d.a.r.a.k.h_2.a labelStyle = new h.d.a.r.a.k.h_2.a(panel.assets.normalFont, h.d.a.n.a.e);
    h.d.a.r.a.k.h_2 label0 = new h.d.a.r.a.k.h_2(msg0, labelStyle);
    label0.B = true;
    label0.g();
    label0.j0(1, 1);
    h.d.a.r.a.k.h_2 label1 = new h.d.a.r.a.k.h_2(msg1, labelStyle);
    label1.B = true;
    label1.g();
    label1.j0(1, 1);
    // The two messages go into separate cells with identical settings (400, three 20s and 1), with
    // L0 called between them, so both lines are laid out alike inside the cloud.
    h.d.a.r.a.k.b cell0 = cloud.x0(label0);
    cell0.r(400.0F);
    cell0.k(20.0F);
    cell0.l(20.0F);
    cell0.m(20.0F);
    cell0.a(1);
    cloud.L0();
    h.d.a.r.a.k.b cell1 = cloud.x0(label1);
    cell1.r(400.0F);
    cell1.k(20.0F);
    cell1.l(20.0F);
    cell1.m(20.0F);
    cell1.a(1);
    cloud.Q(10.0F, 600.0F, 460.0F, 420.0F);
    panel.f0(cloud);

    h.d.a.r.a.k.e_2 bottom = new h.d.a.r.a.k.e_2(panel.assets.getDrawable("bottom-green"), stretch, 1);
    ScreenUtils.fitLogo(bottom, 768.0F);
    panel.f0(bottom);
  }
}
