/*
 * Group of three image layers: a background made from a one-pixel texture, a logo and logo text.
 * The logo and text start with g_4 false. Once the group gets a non-null stage, it takes the
 * stage's size, lays itself out, builds the bounce effect and sets both flags true. layoutWidgets
 * stores the centre point that BaseScreen reads to animate these images.
 */
package app.ui;

import app.cache.loader.MoveEffects;

import h.d.a.s.z;

public class LoadingScreen extends h.d.a.r.a.e_2 implements GameHost {
  public float originX, originY;
  public final h.d.a.r.a.k.e_2 logo, logoText, background;

  public LoadingScreen(BaseUi game) {
    h.d.a.r.a.l.g_2 logo = game.getDrawable("tornado.png");
    h.d.a.r.a.l.g_2 logoText = game.getDrawable("logo_text.png");
    z fit = z.stretch;

    h.d.a.n.r.n_2 white = new h.d.a.n.r.n_2(ScreenUtils.createBlankTexture(null));
    h.d.a.r.a.l.m_2 whiteLayer = new h.d.a.r.a.l.m_2(white);

    this.background = new h.d.a.r.a.k.e_2(whiteLayer, fit, 1);

    this.logo = new h.d.a.r.a.k.e_2(logo, fit, 1);
    this.logoText = new h.d.a.r.a.k.e_2(logoText, fit, 1);

    this.logo.g_4 = false;
    this.logoText.g_4 = false;

    // Add our "layers"
    f0(this.background);
    f0(this.logo);
    f0(this.logoText);
  }

  @Override
  public void Z(h.d.a.r.a.h_2 stage) {
    super.Z(stage);
    // Z can also be called with null; in that case only the superclass handles it.
    if (stage != null) {
      h.d.a.s.m0.a vpi = stage.a_4;
      Q(0, 0, vpi.b, vpi.c);
      layoutWidgets();
      MoveEffects.buildBounce(this.logo);
      this.logo.g_4 = true;
      this.logoText.g_4 = true;
    }
  }

  @Override
  public void d0() {
    layoutWidgets();
  }

  public final void layoutWidgets() {
    // Example: k_4 of 1080 and l of 1920 give an origin of (540, 960).
    this.originX = k_4 / 2f;
    this.originY = l / 2f;

    // We control the background
    this.background.b0(a_4.a_4.b);
    this.background.T(a_4.a_4.c);

    this.logoText.j0(z.fit);
    this.logoText.T(160);
    this.logoText.g0();
    this.logoText.X(0, this.originY, 16);

    // The logo gets 300 and 300 and sits at the origin with alignment 1, while the text is placed
    // at x 0 with alignment 16.
    this.logo.Y(300, 300);
    this.logo.X(originX, originY, 1);
  }
}
