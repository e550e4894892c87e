/*
 * Helpers for screen actors. They attach a back-key runnable to an actor, build a one-pixel
 * texture, and size an image to a given width before calling g0 and T.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import h.d.a.s.z;

public class ScreenUtils {

  static {
    // Forces the color class to initialise
    Object color = h.d.a.n.a.e;
  }

  /**
   * Adds a new listener on each call, so calling twice on one actor makes a single key press run
   * both runnables.
   */
  public static void attachBackAction(h.d.a.r.a.b actor, Runnable runnable) {
    actor.y(new BackKeyListener(runnable));
  }

  @Deprecated
  public static h.d.a.n.l_2 createBlankTexture(h.d.a.n.l_2 backLayerTexture) {
    // The one-pixel RGBA8888 pixmap has its b field set to -1 and is cleared with -1 before being
    // wrapped as texture data.
    h.d.a.n.i_2 pixmap = new h.d.a.n.i_2(1, 1, h.d.a.n.i_2.a.RGBA8888);
    pixmap.b = -1;
    Gdx2DPixmap.clear(pixmap.a_4.a_4, -1);
    h.d.a.n.t.p_2 pixmapTextureData = new h.d.a.n.t.p_2(pixmap, null, false, true);
    h.d.a.n.l_2 texture = new h.d.a.n.l_2(pixmapTextureData);

    return texture;
  }

  public static void fitLogo(h.d.a.r.a.k.e_2 image, float logoSize) {
    image.j0(z.fillX);
    // d0 is called only when the stored width actually changes.
    if (image.k_4 != logoSize) {
      image.k_4 = logoSize;
      image.d0();
    }
    image.g0();
    image.T(image.z_2);
  }
}
