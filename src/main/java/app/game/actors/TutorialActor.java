/*
 * A group that shows a tutorial monster scaled to a 300-unit height. showMessage replaces any
 * earlier speech label with a new label drawn on the text_cloud drawable. The label's height and
 * start y depend on the length of the message.
 */
package app.game.actors;

import app.board.view.SelectionPanel;
import app.ui.BaseUi;
import h.d.a.s.z;

public class TutorialActor extends h.d.a.r.a.e_2 implements SelectionPanel.ActorSupplier<h.d.a.r.a.b> {

  public final BaseUi game;
  public final h.d.a.r.a.k.e_2 monsterImage;
  public final h.d.a.r.a.l.g_2 cloudImage;
  public h.d.a.r.a.k.h_2 speechLabel;

  public TutorialActor(BaseUi game) {
    this.game = game;
    this.monsterImage = new h.d.a.r.a.k.e_2(game.getDrawable("tutorial_monster"), z.stretch, 1);
    float monsterHeight = monsterImage.l;
    // The image's l must be non-zero. For example, an l of 600 gives a factor of 0.5, used for
    // both o and p.
    float factor = 300f / monsterHeight;
    monsterImage.o = factor;
    monsterImage.p = factor;
    cloudImage = game.getDrawable("text_cloud");

    f0(monsterImage);
  }

  public void showMessage(String message) {
    // tutorial message
    if (speechLabel != null) speechLabel.N();

    // The style uses the game's button font, and the cloud drawable goes into its c field.
    h.d.a.r.a.k.h_2.a style = new h.d.a.r.a.k.h_2.a(game.buttonFont, h.d.a.n.a.e);
    style.c = cloudImage;
    speechLabel = new h.d.a.r.a.k.h_2(message, style);
    speechLabel.k0(0.8f);
    speechLabel.j0(1, 1);
    speechLabel.B = true;
    speechLabel.g();

    // longer messages get a taller cloud that starts lower
    int wrapped = message.length() / 20;
    int yStart = 200 - 30 - 100;
    int speechHeight = 230;
    if (wrapped > 2) {
      int i = wrapped - 2;
      speechHeight += i * 30;
      yStart -= i * 5;
    }
    // The x of 200 and the width of 548 are fixed. Only y and height vary.
    speechLabel.Q(200, yStart, 548, speechHeight);
    f0(speechLabel);
  }

  @Override
  public h.d.a.r.a.b get() {
    return this;
  }
}
