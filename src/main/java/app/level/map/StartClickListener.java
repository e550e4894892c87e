/*
 * Forwards a click on the home screen's start button to game.actionHandler.proceed(), the same
 * call the overlay's back key makes.
 */
package app.level.map;

import h.d.a.r.a.b;
import h.d.a.r.a.l.d_2;

public class StartClickListener extends d_2 {
  public final HomeScreen scene;

  public StartClickListener(HomeScreen scene) {
    this.scene = scene;
  }

  @Override public void b(d_2.a event, b actor) {
    scene.game.actionHandler.proceed();
  }
}
