/*
 * An action that moves its target around a fixed circle over its duration.
 */
package app.game.actors;

import h.d.a.r.a.j.s;

public class OrbitAction extends s {

  public final float centerX;
  public final float centerY;
  public final float radius;

  /**
   * The argument order is centre x, radius, centre y, which differs from the field order.
   */
  public OrbitAction(Blaster blaster, float duration, float x, float r, float y) {
    super(duration);
    this.centerX = x;
    this.centerY = y;
    this.radius = r;
  }

  @Override
  public void f(float percent) {
    // The percent is turned into an angle over a full turn; for example, percent 0.25 gives about
    // 1.5708. The two offsets are b and k of that angle, scaled by the radius.
    float angle = percent * 6.2831855f;
    float x = centerX + radius * h.d.a.p.e_2.b(angle);
    float y = centerY + radius * h.d.a.p.e_2.k(angle);

    a_4.X(x, y, 1);
  }
}
