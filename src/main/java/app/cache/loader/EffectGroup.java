/*
 * Keeps a list of running particle effects and advances and draws them itself. addEffect gets each
 * effect from a g_2 pool stored per template name in the shared GameListener, places and starts
 * it, and appends it to activeEffects. w advances every emitter by whole milliseconds, spawns
 * particles, updates or retires the active ones, and removes finished effects. It passes each
 * removed effect to a() on its enclosing g_2 instance, the pool it came from. C draws each active
 * particle of every emitter with a blend mode chosen from the emitter's flags.
 */
package app.cache.loader;

import android.opengl.GLES20;

import h.d.a.n.r.f_2;
import h.d.a.n.r.g_2;
import h.d.a.n.r.h_2;
import h.d.a.n.r.l_2;
import h.d.a.r.a.b;
import h.d.a.s.a;

import java.util.Iterator;

public class EffectGroup extends b {
	public final a<g_2.a> activeEffects = new a<>();

	public GameListener cache;

	public EffectGroup(GameListener c) {
		cache = c;
	}

	@Override
	public void C(h.d.a.n.r.a batch, float parentAlpha) {
		Iterator<g_2.a> i = activeEffects.iterator();
		while (i.hasNext()) {
			f_2 e = i.next();
			int k = 0, len1 = e.a.b;
			for (; k < len1; ++k) {
				h_2 emitter = e.a.get(k);
				l_2 sb = (l_2)batch;

				// f0 selects premultiplied blending (ONE, ONE_MINUS_SRC_ALPHA) and e0 selects
				// additive blending (SRC_ALPHA, ONE); f0 wins when both are set.
				if (emitter.f0) {
					sb.v(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				} else if (emitter.e0) {
					sb.v(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				} else {
					sb.v(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				}

				h_2.c_2[] particles = emitter.z;
				boolean[] active = emitter.H;

				int j = 0, l = active.length;
				for (; j < l; ++j) {
					if (active[j]) {
						particles[j].h(batch);
					}
				}

				// Normal blending is restored only when g0 is set; otherwise the last emitter's
				// mode stays on the batch after C returns.
				if (emitter.g0 && (emitter.e0 || emitter.f0)) {
					sb.v(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				}
			}
		}
	}

	public g_2.a addEffect(float x, float y, String templateName) {
		// Pools are created lazily and cached under the template name, so later calls with the
		// same name reuse one pool.
		g_2 pool = cache.regions.get(templateName);
		if(pool == null) {
			pool = new g_2(cache.resolver.r(templateName), 1, 20);
			cache.regions.put(templateName, pool);
		}
		g_2.a effect = pool.d();
		effect.r(x, y);
		effect.s();
		activeEffects.a(effect);
		return effect;
	}

	@Override
	public void w(float delta) {
		super.w(delta);

		Iterator<g_2.a> iter = activeEffects.iterator();
		while (iter.hasNext()) {
			g_2.a effect = iter.next();

			int k = 0, len1 = effect.a.b;
			for (; k < len1; ++k) {
				h_2 emitter = effect.a.get(k);
				// w accumulates milliseconds, and only whole ones are consumed. For example, delta
				// 0.0166 adds 16.6, emitticks becomes 16 and 0.6 carries over. Below 1 the emitter
				// is skipped entirely, including its particle updates.
				emitter.w += delta * 1000;
				if (emitter.w < 1) continue;

				int emitticks = (int) emitter.w;
				emitter.w -= emitticks;

				if (emitter.Z < emitter.Y) {
					emitter.Z += emitticks;
				} else {
					if (emitter.I) {
						emitter.I = false;
						int activeCount = emitter.G;
						if (activeCount != emitter.B) {
							boolean[] active = emitter.H;
							for (int index = 0, n = active.length; index < n; index++) {
								if (!active[index]) {
									emitter.a(index);
									active[index] = true;
									activeCount++;
									break;
								}
							}
							emitter.G = activeCount;
						}
					}

					boolean complete = true;
					// Emission continues while X is below W. After that it restarts through n()
					// only if b0 is set and K is not; otherwise complete stays true and nothing
					// spawns.
					if (emitter.X < emitter.W) {
						emitter.X += emitticks;
						complete = false;
					} else if (emitter.b0 && !emitter.K) {
						emitter.n();
						complete = false;
					}

					if (!complete) {
						emitter.N += emitticks;
						float percent = emitter.X / emitter.W;
						float spawnRate = emitter.L;
						float spawnDiff = emitter.M;
						float spawnCount = spawnRate + spawnDiff * emitter.e.f(percent);
						if (spawnCount > 0) {
							// spawnTime is milliseconds per particle. A rate of 50 gives 20 ms, so
							// with N at 45 up to two spawn, capped by B minus G, and N keeps the 5
							// ms remainder. The modulo drops any backlog that the cap left.
							float spawnTime = 1000f / spawnCount;
							if (emitter.N >= spawnTime) {
								int newCount = Math.min((int) (emitter.N / spawnTime), emitter.B - emitter.G);
								emitter.N -= newCount * spawnTime;
								emitter.N %= spawnTime;
								emitter.b(newCount);
							}
						}
						// Tops the emitter up to at least A active particles, whatever the rate.
						if (emitter.G < emitter.A) emitter.b(emitter.A - emitter.G);
					}
				}

				boolean[] active = emitter.H;
				int activeCount = emitter.G;
				h_2.c_2[] particles = emitter.z;
				for (int i = 0, n = active.length; i < n; i++)
					if (active[i]) {
						// When q returns false, the slot is freed and the count drops.
						if (!emitter.q(particles[i], delta, emitticks)) {
							active[i] = false;
							activeCount--;
						}
					}
				emitter.G = activeCount;
			}

			// An effect finishes only when every emitter has no pending restart, has used up its Z
			// delay and its X duration, and has G at zero.
			boolean finished = true;
			k = 0;
			len1 = effect.a.b;
			for (; k < len1; ++k) {
				h_2 emitter = effect.a.get(k);
				if ((emitter.b0 && !emitter.K || emitter.Z < emitter.Y || !(emitter.X >= emitter.W) || emitter.G != 0)) {
					finished = false;
					break;
				}
			}

			if (finished) {
				activeEffects.o(effect, true);
				effect.this$0.a(effect);
			}
		}

		// c() on the static h.d.a.e_2.b is called every frame while any effect remains.
		if (activeEffects.b > 0) {
			((h.d.a.l.a.l_2) h.d.a.e_2.b).c();
		}
	}
}
