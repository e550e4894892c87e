/*
 * Interpolates linearly from from to to over duration d, stores each value in current, and passes
 * it to k0 on a_4 cast to h_2.
 */
package app.cache.loader;

import h.d.a.r.a.j.s;

/**
 * Tweens a floating point value.
 */
public class FloatTween extends s {

	public float from = 0;
	public float to = 1;

	public float current;

	public static FloatTween create(float from, float to, float duration) {
		FloatTween r = h.d.a.e_2.a(FloatTween.class);
		r.from = from;
		r.to = to;
		r.d = duration;
		return r;
	}

	@Override
	public void e() {
		current = from;
	}

	@Override
	public void f(float percent) {
		// The endpoints are assigned exactly, so the last step lands on to. For example, from 2 to
		// 4 at percent 0.25 gives 2.5.
		if (percent == 0) {
			current = from;
		} else if (percent == 1) {
			current = to;
		} else {
			current = (to - from) * percent + from;
		}
		((h.d.a.r.a.k.h_2) a_4).k0(current);
	}
}
