/*
 * Supplies the concrete actors that the level screen asks its factory for: button cells, an
 * orbiting effect actor, booster buttons, the out-of-moves dialog, the moves counter and star
 * images. Each override builds its actor from drawables and regions looked up through the
 * inherited context. The counter also uses the level config's tutorialFinger drawable. The class
 * is abstract, so it is only ever used through a subclass.
 */
package app.game.actors;

import app.game.GameController;
import app.game.level.Boosters;
import app.game.level.LevelState;
import app.board.view.EffectLayer;
import app.board.view.LevelConfig;
import app.board.view.OutOfMovesDialog;
import app.board.view.MoveAnimation;
import app.board.view.RegionHolder;
import app.board.view.ScoreHud;
import app.board.view.UiFactory;
import app.ui.BaseUi;
import app.cache.loader.EffectGroup;
import h.d.a.r.a.k.t;
import h.d.a.s.z;

/** Assembles specialized actors out of basic actors and containers. */
public abstract class ActorFactory extends UiFactory {

  /**
   * One shared static instance, built with a null second argument and reused by starStyle below.
   */
  public static final RegionHolder emptyPanel = new RegionHolder(h.d.a.n.a.e, null);
  /**
   * The last value works out to 3.5 * 0.8 = 2.8.
   */
  public static final MoveAnimation.Config starStyle = new MoveAnimation.Config(emptyPanel, 2.5f, 3.5f * 0.8f);

  public ActorFactory(BaseUi context, LevelConfig levelConfig) {
    // The tag passed up is a fresh EmptyListener, which has no members.
    super(context, levelConfig, new EmptyListener());
  }

  @Override
  public h.d.a.r.a.k.b<h.d.a.r.a.k.a> addButton(t table, h.d.a.r.a.k.a actor, boolean bottom) {
    // Every button cell gets 130, 7 and the N constant. Only cells where bottom is false also get
    // r(130). The cell is returned so the caller can adjust it further.
    h.d.a.r.a.k.b<h.d.a.r.a.k.a> cell = table.x0(actor);
    cell.f(130);
    cell.i(7);
    cell.r = h.d.a.r.a.k.b.N;
    if (!bottom) cell.r(130);
    return cell;
  }

  @Override
  public EffectLayer.EffectHandle createEffect(EffectGroup effects, float pivotX, float pivotY,
      float x, float y) {
    // The blaster is placed at (x, y), given a repeating action built from 360 and 0.2, and then
    // sent orbiting around that same point.
    Blaster blaster = new Blaster(context, effects);
    blaster.o = 0.5f;
    blaster.p = 0.5f;
    blaster.b0(pivotX);
    blaster.T(pivotY);
    blaster.U(1);
    blaster.v = 1;
    blaster.s = true;

    blaster.X(x, y, 1);
    blaster.g0();
    blaster.x(h.d.a.e_2.Q(h.d.a.e_2.D0(360, 0.2f)));
    // Once the orbit action updates, it moves the blaster onto a circle of radius 40 around (x,
    // y). So (x, y) ends up as the circle's centre rather than where the blaster rests.
    blaster.orbit(x, y);
    return blaster;
  }

  @Override
  public h.d.a.r.a.k.a createBoosterButton(Boosters.Booster booster) {
    // The image drawable is looked up by booster.key, so each booster needs a drawable registered
    // under its key.
    h.d.a.r.a.k.a cell = new h.d.a.r.a.k.a(context.buildDefaultButtonStyle());
    h.d.a.r.a.k.e_2 image = new h.d.a.r.a.k.e_2(context.getDrawable(booster.key), z.stretch, 1);
    h.d.a.r.a.k.b<h.d.a.r.a.k.e_2> pixmap = cell.x0(image);
    pixmap.d();
    pixmap.e();
    pixmap.j(-5, -5, -5, -5);
    return cell;
  }

  @Override
  public OutOfMovesDialog createOutOfMovesDialog(GameController levelScreen, LevelState level,
      OutOfMovesDialog.LevelFailure controller) {
    // This always returns a PlayfieldView, so every out-of-moves dialog gets the shared bonus
    // amounts 90 and 40.
    return new PlayfieldView(levelScreen, level, controller);
  }

  @Override
  public ScoreHud createMovesCounter(
int displayName) {
    ScoreHud scoreHud = new ScoreHud(context);
    // The number shown starts as the displayName argument.
    scoreHud.scorePanel.setCount(displayName);
    scoreHud.I0(-20);
    scoreHud.K0(15);
    scoreHud.H0(15);
    scoreHud.M0(context.getDrawable(config.tutorialFinger));
    return scoreHud;
  }

  @Override
  public h.d.a.n.r.n_2 getStarImage(int index, boolean i) {
    // When i is true the empty-star regions are used, otherwise the full ones. The index is
    // 1-based: index 1 reads element 0, so callers must pass at least 1.
    String fN = i ? "stars-empty" : "stars-full";
    return context.getRegions(fN).get(index - 1);
  }
}
