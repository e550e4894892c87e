/*
 * An image actor, drawn from the blaster drawable, that carries a trail particle effect and can
 * circle a point. The trail is created at (0, 0) and then put at the actor's centre on each M()
 * call. V switches the trail with s() or j() depending on whether the actor has a parent. orbit
 * installs a repeating OrbitAction, and stop removes that action again.
 */
package app.game.actors;

import app.board.view.EffectLayer;
import app.ui.BaseUi;
import app.cache.loader.EffectGroup;
import h.d.a.s.z;

public class Blaster extends h.d.a.r.a.k.e_2 implements EffectLayer.EffectHandle {

  public h.d.a.r.a.a orbitAction;
  public final h.d.a.n.r.g_2.a trailEffect;

  public Blaster(BaseUi context, EffectGroup effects) {
    super(context.getDrawable("blaster"), z.stretch, 1);
    // The trail's position comes from M rather than from the (0, 0) given here. j() is called
    // straight away, the same call V makes when the parent is null.
    this.trailEffect = effects.addEffect(0, 0, "trail.p");
    trailEffect.j();
  }

  // keeps the trail at the centre of the blaster
  @Override
  public void M() {
    trailEffect.r(i + k_4 / 2, j + l / 2);
  }

  @Override
  public void V(h.d.a.r.a.e_2 parent) {
    // The parent is stored before the trail is switched, so the actor's own state is updated
    // either way.
    this.b_3 = parent;
    if (parent == null) {
      trailEffect.j();
    } else {
      trailEffect.s();
    }
  }

  /**
   * The orbit always has radius 40 and a duration of 1 per loop. The action is kept in orbitAction
   * so stop can remove it.
   */
  public void orbit(float centerX, float centerY) {
    float radius = 40;
    this.orbitAction = h.d.a.e_2.Q(
        new OrbitAction(this, 1, centerX, radius, centerY));
    x(orbitAction);
  }

  @Override public void stop() {
    // The null check and the reset make repeated stop calls do nothing after the first one.
    if (orbitAction != null) {
      O(orbitAction);
      orbitAction = null;
    }
  }

  @Override
  public h.d.a.r.a.b get() {
    return this;
  }
}
