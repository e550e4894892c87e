/*
 * Builds the home scene once in the constructor: scenery and fruit sprites, the title, a start
 * button, a row of share, leaderboard and achievements icons, and a back action that shows an
 * interstitial. Each frame, C clears the color buffer to the configured background color before
 * the children draw. Attaching to a parent flushes the activity's deferred runnables, and d0
 * places the activity-wide corner button.
 */
package app.level.map;

import android.opengl.GLES20;

import ui.scene.PairedSpriteScene;
import app.game.AdController;
import app.game.GameActivity;
import app.game.GameConfig;
import app.game.GameController;
import app.ui.BaseUi;
import app.ui.ScreenUtils;
import app.soltatia.SoltaTiaLoader;

import com.zalnonex.berrymatch.R;
import com.zalnonex.match.MainActivityWithAds;

import shared.ui.widgets.buttons.ButtonFactory;
import app.core.MediationSetup;

import h.d.a.n.a;
import h.d.a.r.a.b;
import h.d.a.r.a.e_2;
import h.d.a.s.z;
import h.g.b.d.d.o.c_2;

/**
 * Builds the whole home scene in its constructor, so it may only be instantiated as a
 * PairedSpriteScene; any other subclass fails the cast below.
 */
public abstract class HomeScreen extends e_2 {
  public final GameController game;
  public final BaseUi assets;
  public final a skin;
  public b startButton;

  public HomeScreen(final GameController game) {
    this.game = game;
    assets = game.shaderHelper.getContext();
    // This holds the same object as GameConfig's bgColor, and C passes its four components to
    // glClearColor on every frame.
    skin = GameConfig.getInstance().config.bgColor;

    // Scenery of the concrete home screen.
    PairedSpriteScene home = (PairedSpriteScene) this;
    z stretch = z.stretch;
    BaseUi homeAssets = home.game.shaderHelper.getContext();
    home.f0(home.topSprite = new h.d.a.r.a.k.e_2(home.game.currentScreen.getDrawable("bg-fruit"), stretch, 1));

    b mushroom = new h.d.a.r.a.k.e_2(home.game.currentScreen.getDrawable("mushroom-homescreen"), stretch, 1);
    mushroom.o = 1.0F;
    mushroom.p = 1.0F;
    mushroom.W(530.0F, 110.0F);
    home.f0(mushroom);

    b melon = new PairedSpriteScene.ClosingSprite(homeAssets, "melon");
    melon.o = 1.0F;
    melon.p = 1.0F;
    melon.W(190.0F, 185.0F);
    home.f0(melon);

    b citron = new PairedSpriteScene.ClosingSprite(homeAssets, "citron");
    citron.o = 1.0F;
    citron.p = 1.0F;
    citron.W(-20.0F, 115.0F);
    home.f0(citron);

    b strawberry = new PairedSpriteScene.ClosingSprite(homeAssets, "strawberry");
    strawberry.o = 1.0F;
    strawberry.p = 1.0F;
    strawberry.W(365.0F, 80.0F);
    home.f0(strawberry);

    b leaves = new h.d.a.r.a.k.e_2(home.game.currentScreen.getDrawable("bg-leaves"), stretch, 1);
    leaves.o = 1.0F;
    leaves.p = 1.0F;
    leaves.W(380.0F, 0.0F);
    home.f0(leaves);

    b raspberry = new PairedSpriteScene.ClosingSprite(homeAssets, "raspberry");
    raspberry.o = 1.0F;
    raspberry.p = 1.0F;
    raspberry.W(160.0F, -55.0F);
    home.f0(raspberry);

    b plum = new PairedSpriteScene.ClosingSprite(homeAssets, "plum");
    plum.o = 1.0F;
    plum.p = 1.0F;
    plum.W(540.0F, 10.0F);
    home.f0(plum);

    home.f0(home.bottomSprite = new h.d.a.r.a.k.e_2(home.game.currentScreen.getDrawable("bottom-green"), stretch, 1));

    b title = new h.d.a.r.a.k.e_2(home.game.currentScreen.getDrawable("title"), stretch, 1);
    title.Y(440.0F, 241.0F);
    title.X(384.0F, 750.0F, 4);
    home.f0(title);

    // The start button, also kept in startButton, forwards clicks to game.actionHandler.proceed
    // through StartClickListener.
    StartClickListener startOnClick = new StartClickListener(this);
    h.d.a.r.a.k.u.a buttonStyle = home.game.getSkin();
    buttonStyle.o = home.assets.titleFont;
    b start = new h.d.a.r.a.k.u(home.game.getString(R.string.start), buttonStyle);
    start.Y(300.0F, 150.0F);
    start.X(384.0F, 565.0F, 4);
    start.y(startOnClick);
    startButton = start;
    f0(start);

    // When c_2.Q returns true for the activity, construction stops here with
    // UnsupportedOperationException. The start button is already added, but the icon row, back
    // action and MediationSetup.update never run.
    if (c_2.Q(this.game.activity)) {
      throw new UnsupportedOperationException("Implement this method to support instant app");
    }

    final LeaderboardClickListener leaderboardOnClick = new LeaderboardClickListener(this);
    final AchievementsClickListener achievementsOnClick = new AchievementsClickListener(this);
    final ShareClickListener shareOnClick = new ShareClickListener(this);

    b leaderboard = ButtonFactory.createIconButton(this.game, "icon-leaderboard");
    leaderboard.y(leaderboardOnClick);

    b achievements = ButtonFactory.createIconButton(this.game, "icon-achievements");
    achievements.y(achievementsOnClick);

    b share = ButtonFactory.createIconButton(this.game, "icon-share");
    share.y(shareOnClick);

    h.d.a.r.a.k.t icons = new h.d.a.r.a.k.t();
    icons.G.e();
    icons.x0(share);
    h.d.a.r.a.k.b leaderboardCell = icons.x0(leaderboard);
    leaderboardCell.l(30.0F);
    leaderboardCell.m(30.0F);
    icons.x0(achievements);
    icons.Y(500.0F, 200.0F);
    icons.X(384.0F, 385.0F, 4);
    home.f0(icons);
    f0(icons);

    // On the home screen the back key calls game.showInterstitial instead of proceeding.
    ScreenUtils.attachBackAction(this, new Runnable() {
      @Override public void run() {
        game.showInterstitial();
      }
    });
    MediationSetup.update();
  }

  @Override public void C(h.d.a.n.r.a batch, float parentAlpha) {
    a clearColor = skin;
    // The four components go to glClearColor as red, green, blue and alpha. The clear wipes the
    // whole color buffer every frame, so nothing from the previous frame shows under the children.
    GLES20.glClearColor(clearColor.a_4, clearColor.b, clearColor.c, clearColor.d);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    R(1.0F, 1.0F, 1.0F, 1.0F);
    super.C(batch, parentAlpha);
  }

  @Override public void V(e_2 parent) {
    // The parent is stored before anything else. With a null parent nothing further happens, so
    // detaching never touches the deferred queue.
    this.b_3 = parent;
    if (parent != null) {
      // Hands runnables queued before the app existed over to it.
      GameActivity.DeferredRunnables deferred = GameActivity.runnableQueue;
      synchronized (deferred) {
        // ready is set only once h.d.a.e_2.a_4 exists. While it is null, pending runnables stay
        // queued for a later attach.
        if (h.d.a.e_2.a_4 != null) {
          deferred.ready = true;
        }
        if (h.d.a.e_2.a_4 != null && !deferred.pending.isEmpty()) {
          for (Runnable runnable : deferred.pending) {
            h.d.a.e_2.a_4.p(runnable);
          }
          // Clearing after posting hands each queued runnable over once. Holding the lock keeps
          // the loop and the clear together for any code that locks the same queue.
          deferred.pending.clear();
        }
      }
    }
  }

  @Override public void d0() {
    // Keeps the shared corner button in the top-right corner.
    AdController ads = (AdController) game.currentScreen.host;
    MainActivityWithAds activity = ads.activity;
    // The corner button lives on the activity and is built only while it is null, so later home
    // screens reuse the same instance and only re-add it here.
    if (activity.cornerButton == null) {
      GameController activityGame = activity.gameController;
      activity.cornerButton = new SoltaTiaLoader(activityGame.activity, activityGame.tweenQueue);
    }

    ads.activity.cornerButton.Y(110.0F, 110.0F);
    b cornerButton = ads.activity.cornerButton;
    f0(cornerButton);
    // Each offset subtracts the button's own k_4 or l plus a margin of 10. With 768 for this
    // group's k_4 and 110 for the button's, x is 768 - 110 - 10 = 648.
    cornerButton.W(
        k_4 - cornerButton.k_4 - 10.0F,
        l - cornerButton.l - 10.0F);
  }
}
