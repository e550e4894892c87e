/*
 * Abstract screen whose a method runs once per frame. Until ready is set, it polls the asset
 * manager. The first time assets are loaded and the game is visible, it fills the skin from the
 * packed atlas, loads fonts and styles, and runs onFinished. It then plays the logo animation on a
 * LoadingScreen host, and the end of that animation moves the game on. Every frame it also
 * refreshes pointer-over actors, advances the root actor by a capped delta, draws it and, when a
 * static flag is set, draws debug lines.
 */
package app.ui;

import android.opengl.GLES20;

import app.game.GameController;
import app.game.GameViewAdapter;
import app.game.level.LevelController;
import ui.scene.PairedSpriteScene;
import app.cache.loader.GameListener;

import com.badlogic.gdx.math.Matrix4;

import h.d.a.r.a.k.t;
import h.d.a.s.b0;
import h.d.a.s.s;

public abstract class BaseScreen extends h.d.a.b {

  public h.d.a.r.a.h_2 stage;

  public h.d.a.n.a clearColor = h.d.a.n.a.i;

  /**
   * Once true, the loading branch is skipped on every later frame.
   */
  public boolean ready;

  /**
   * Must be a LoadingScreen by the time loading ends, because it is cast without a check.
   */
  public GameHost host;

  public BaseUi game;

  // Loads the native "gdx" library once
  static {
    // The class lock together with the flag ensure that two threads reaching this at once load the
    // library only one time.
    synchronized (h.d.a.s.h_2.class) {
      if (!h.d.a.s.h_2.a) {
        h.d.a.s.h_2.a = true;
        new b0().c("gdx");
      }
    }
  }

  public BaseScreen(BaseUi game) {
    this.game = game;
  }

  @Override
  public void a() {
    // (1) Clear the screen
    GLES20.glClearColor(
      clearColor.a_4,
      clearColor.b,
      clearColor.c,
      clearColor.d);
    GLES20.glClear(16384);

    // (2) Add resource textures to the skin.
    if (!ready) {
      BaseUi g = this.game;
      // Both conditions must hold; if either is false, the screen stays in its loading state and
      // polls again next frame.
      boolean resourcesLoaded = g.assetManager.E() && g.visible;
      // The flag lives on the shared BaseUi, so the skin setup runs once even when several screens
      // share one game.
      if (resourcesLoaded && !g.initialized) {
        g.initialized = true;

        h.d.a.n.r.m_2 atlas = g.assetManager.s("packed/pack.atlas", h.d.a.n.r.m_2.class);

        h.d.a.s.a<h.d.a.n.r.m_2.b> regions = atlas.b_3;
        for (int i = 0, n = regions.b; i < n; i++) {
          h.d.a.n.r.m_2.b region = regions.get(i);

          // Regions whose h is -1 are stored one by one. Any other value groups every region with
          // the same name into a RegionList.
          if (region.h == -1) {
            // A full region
            g.skin.p(region.i, region,
              h.d.a.n.r.n_2.class);
          } else {
            h.d.a.r.a.k.p_2 skin = g.skin;
            String regionName = region.i;

            s<String, Object> regionLists = skin.a_4.c(BaseUi.RegionList.class);
            // A name that already has a RegionList is skipped, so each list is built on its name's
            // first region. Example: three regions named "coin" produce one list of three copies,
            // and the later two are skipped.
            if (regionLists != null && regionLists.a(regionName)) {
              continue;
            }

            String regionName2 = region.i;
            h.d.a.s.a<h.d.a.n.r.m_2.b> regionList =
                    new h.d.a.s.a<h.d.a.n.r.m_2.b>(true, 16, h.d.a.n.r.m_2.b.class);

            // Scans the whole atlas again for every new grouped name.
            int n2 = atlas.b_3.b;
            for (int j = 0; j < n2; j++) {
              h.d.a.n.r.m_2.b z = atlas.b_3.get(j);
              if (z.i.equals(regionName2)) {
                // NOTE: we need a new TextureRegion here
                h.d.a.n.r.m_2.b e = new h.d.a.n.r.m_2.b(z);
                regionList.a(e);
              }
            }
            g.skin.p(region.i,
              new BaseUi.RegionList(regionList),
              BaseUi.RegionList.class);
          }

        }

        g.addTexturesToSkin(g.assetManager);

        g.normalFont = g.loadFont(
          g.defaultFontName, g.smallSize);
        g.buttonFont = g.loadFont(
          g.defaultFontName, g.mediumSize);
        g.titleFont = g.loadFont(
          g.defaultFontName, g.largeSize);

        // The pairing crosses names: windowStyle uses the small font, labelStyle the medium font
        // and textStyle the large font.
        g.windowStyle = g.createLabelStyle(g.normalFont);
        g.labelStyle = g.createLabelStyle(g.buttonFont);
        g.textStyle = g.createLabelStyle(g.titleFont);

        // PopupDialog uses this drawable to paint its dim overlay.
        g.drawable = g.getRegion("empty_texture");

        g.listener = new GameListener(g.assetManager);

        if (g.onFinished != null) {
          g.onFinished.run();
        }

      }

      // While assets are unfinished, c is called on the application object and ready stays false,
      // so the check repeats next frame.
      if (!resourcesLoaded) {
        ((h.d.a.l.a.l_2) h.d.a.e_2.b).c();
      } else {
        // Set before the animation is built, so the animation starts only once.
        ready = true;

        GameHost host = this.host;
        Runnable onShown = new Runnable() {
          @Override
          public void run() {
            // Runs at the end of the logo sequence. This screen is cast to GameViewAdapter, and
            // the result of Q on the activity chooses between starting level 1 and showing a
            // PairedSpriteScene.
            LevelController levels = ((GameViewAdapter) BaseScreen.this).controller.actionHandler;
            if (h.g.b.d.d.o.c_2.Q(levels.game.activity)) {
              levels.startLevelRun(levels.game.levelManager.getLevel(1), null);
            } else {
              GameController controller = levels.game;
              controller.navigateTo(new PairedSpriteScene(controller));
            }
          }
        };

        // Animate the logo and its text, then continue
        LoadingScreen screen = (LoadingScreen) host;
        screen.logo.z();
        h.d.a.p.d_2.o_2 interpolation = h.d.a.p.d_2.h_4;
        h.d.a.r.a.j.p_2 scale = h.d.a.e_2.I0(1.0F, 1.0F, 0.33333334F);
        h.d.a.r.a.j.r size = h.d.a.e_2.a(h.d.a.r.a.j.r.class);
        size.l = 160.0F;
        size.m = 160.0F;
        size.d = 1.0F;
        size.f = interpolation;
        float originX = screen.originX;
        // Example: originX 540 with logoText.y 200 gives a target x of 640.
        float logoX = screen.logoText.y / 2.0F + originX;
        float originY = screen.originY;
        h.d.a.r.a.j.g_2 logoMove = h.d.a.e_2.a(h.d.a.r.a.j.g_2.class);
        logoMove.l = logoX;
        logoMove.m = originY;
        logoMove.n = 16;
        logoMove.d = 1.0F;
        logoMove.f = interpolation;
        h.d.a.r.a.j.h_2 logoAnimation = h.d.a.e_2.l0(scale, size, logoMove);
        // The logo's combined actions are followed by a 0.5 pause and then onShown; only this
        // sequence carries the callback.
        screen.logo.x(h.d.a.e_2.O0(logoAnimation, h.d.a.e_2.H(0.5F), h.d.a.e_2.F0(onShown)));
        float textX = screen.originX;
        float textY = screen.originY;
        h.d.a.r.a.j.g_2 textMove = h.d.a.e_2.a(h.d.a.r.a.j.g_2.class);
        textMove.l = textX;
        textMove.m = textY;
        textMove.n = 1;
        textMove.d = 1.0F;
        textMove.f = interpolation;
        // The text gets a move and a 0.5 pause but no callback.
        screen.logoText.x(h.d.a.e_2.N0(textMove, h.d.a.e_2.H(0.5F)));
      }
    }

    h.d.a.r.a.h_2 stage = this.stage;
    h.d.a.l.a.l_2 appx = (h.d.a.l.a.l_2) h.d.a.e_2.b;
    // Uses n.a() unless it is zero, in which case j is used instead. The result is capped at
    // 0.033333335, so a 0.1 second stall advances actors by only 0.033333335.
    float delta = Math.min(appx.n.a() == 0.0F ? appx.j : appx.n.a(), 0.033333335F);
    boolean[] touchable = stage.g;
    h.d.a.r.a.b[] pointerOverTarget = stage.f;

    // For each pointer slot whose g entry is false and that still records an actor, the slot is
    // cleared and an exit event is sent at stage coordinates. Other slots are recomputed with q.
    for (int index = 0; index < pointerOverTarget.length; ++index) {
      h.d.a.r.a.b pointerOverActor = pointerOverTarget[index];
      if (!touchable[index]) {
        if (pointerOverActor != null) {
          pointerOverTarget[index] = null;
          h.d.a.p.k_2 screenCoords = stage.e;
          float cursor = stage.h_4[index];
          float cursorx = stage.i[index];
          screenCoords.a_4 = cursor;
          screenCoords.b = cursorx;
          stage.t(screenCoords);
          h.d.a.r.a.f_2 enterEvent = h.d.a.s.w.d(h.d.a.r.a.f_2.class);
          enterEvent.h = h.d.a.r.a.f_2.a.exit;
          enterEvent.a_4 = stage;
          h.d.a.p.k_2 enterCoords = stage.e;
          enterEvent.i = enterCoords.a_4;
          enterEvent.j = enterCoords.b;
          enterEvent.p = pointerOverActor;
          enterEvent.k = index;
          pointerOverActor.F(enterEvent);
          // The event comes from w.d and is handed back with w.a after dispatch, so it must not be
          // kept past this point.
          h.d.a.s.w.a(enterEvent);
        }
      } else {
        pointerOverTarget[index] = stage.q(pointerOverActor, stage.h_4[index], stage.i[index], index);
      }
    }

    h.d.a.a.a_2 testType = h.d.a.e_2.a_4.getType();
    // Only on these three application types is the mouse-over actor l recomputed, with pointer -1.
    if (testType == h.d.a.a.a_2.Desktop || testType == h.d.a.a.a_2.Applet
        || testType == h.d.a.a.a_2.WebGL) {
      stage.l = stage.q(stage.l, stage.j, stage.k, -1);
    }

    stage.d.w(delta);

    stage = this.stage;

    h.d.a.n.h_2 camera = stage.a_4.a;
    camera.b();
    if (stage.d.g_4) {
      h.d.a.n.r.a batch = stage.b;
      Matrix4 mat = camera.f;
      h.d.a.n.r.l_2 spriteBatch = (h.d.a.n.r.l_2) batch;
      if (spriteBatch.g) {
        spriteBatch.u();
      }

      spriteBatch.i.c(mat);
      if (spriteBatch.g) {
        spriteBatch.z();
      }

      spriteBatch.j();
      stage.d.C(batch, 1.0F);
      spriteBatch.t();
      // The shape renderer is created on first use with h_4 set, which the later check requires.
      if (h.d.a.r.a.h_2.t_2) {
        t.f_2 none = t.f_2.none;
        if (stage.q == null) {
          stage.q = new h.d.a.n.t.r();
          stage.q.h_4 = true;
        }

        // Finds the actor under the first touch. If there is none, the whole method returns and no
        // debug lines are drawn that frame.
        if (stage.r != none) {
          h.d.a.p.k_2 tempCoords = stage.e;
          h.d.a.l.a.m_2 input = (h.d.a.l.a.m_2) h.d.a.e_2.d;
          float touchX0;
          // The x and y touch values are each read under the input object's lock.
          synchronized (input) {
            int x0 = input.f[0];
            touchX0 = (float) x0;
          }

          h.d.a.l.a.m_2 input2 = (h.d.a.l.a.m_2) h.d.a.e_2.d;
          float touchY0;
          synchronized (input2) {
            int y0 = input2.g[0];
            touchY0 = (float) y0;
          }

          tempCoords.a_4 = touchX0;
          tempCoords.b = touchY0;
          stage.t(tempCoords);
          h.d.a.p.k_2 cursor = stage.e;
          h.d.a.r.a.b pointer = stage.r(cursor.a_4, cursor.b, true);
          if (pointer == null) {
            return;
          }

          if (stage.r == none) {
            pointer.S(true);
          } else {
            // Walks up through b_3 to the nearest t table; if none is found, the method returns.
            for (; pointer != null && !(pointer instanceof t);
              pointer = pointer.b_3) {
              ;
            }

            if (pointer == null) {
              return;
            }

            t table = (t) pointer;
            table.A0(stage.r);
          }

          stage.p(stage.d, pointer);
        }

        // 3042 is GL_BLEND
        GLES20.glEnable(3042);
        h.d.a.n.t.r shapes = stage.q;
        Matrix4 mat2 = stage.a_4.a.f;
        shapes.c.c(mat2);
        shapes.b = true;
        // A renderer created here has h_4 set, so this throws only if the flag is false.
        if (!stage.q.h_4) {
          throw new IllegalStateException("autoShapeType must be true to use this method.");
        } else {
          h.d.a.n.t.r.a lineType = h.d.a.n.t.r.a.Line;
          stage.q.j(lineType);
          stage.d.D(stage.q);
          stage.q.q();
          GLES20.glDisable(3042);
        }
      }
    }
  }
}
