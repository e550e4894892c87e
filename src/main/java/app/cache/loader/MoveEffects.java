/*
 * Static helpers that compose action trees from the h.d.a.e_2 factory methods. Some helpers attach
 * the tree to an actor themselves; others return it for the caller to attach. pulse, centerAndAct
 * and buildBounce set w_2 on h.d.a.r.a.e_2 actors and center the actor's origin after attaching.
 * grayscaleShader compiles a shader pair and fails loudly when compilation fails.
 */
package app.cache.loader;

import h.d.a.e_2;
import h.d.a.p.d_2;
import h.d.a.r.a.a;
import h.d.a.r.a.b;
import h.d.a.r.a.j.p_2;
import h.d.a.r.a.j.q;
import h.d.a.r.a.j.s;

public class MoveEffects {
	public static d_2 strongOut = new d_2.n_2(10);
	public static d_2 mildOut = new d_2.m_2(5);

	public static void pulse(b a, float time) {
		if (a instanceof h.d.a.r.a.e_2) {
			((h.d.a.r.a.e_2) a).w_2 = true;
		}
		// bell1 is O0 of H(3f) and two J0 steps. It is wrapped in Q and preceded by H(time), and
		// SoltaTiaLoader.onIconLoaded repeats the same Q without that lead.
		q bell1 = e_2.O0(
			e_2.H(3f),
			e_2.J0(0.9f, 1.1f, 0.3f, d_2.a_4),
			e_2.J0(1f, 1f, 0.8f, new d_2.h_2(2, 3, 8, 1.2f))
		);
		q seq = e_2.N0(e_2.H(time), e_2.Q(bell1));
		a.x(seq);

		// The origin becomes half of k_4 and l, so an actor measuring 100 by 40 gets origin 50,
		// 20.
		float originX = a.k_4 / 2;
		float originY = a.l / 2;
		a.m = originX;
		a.n_3 = originY;
	}

	/**
	 * Centers origin and acts the specified action
	 */
	public static void centerAndAct(b a, a act) {
		if (a instanceof h.d.a.r.a.e_2) {
			((h.d.a.r.a.e_2) a).w_2 = true;
		}
		a.x(act);
		float originX = a.k_4 / 2;
		float originY = a.l / 2;
		a.m = originX;
		a.n_3 = originY;
	}

	/**
	 * Attaches an F0 action whose Runnable sets r0 to false on this same target.
	 */
	public static void resetRunning(final h.d.a.r.a.k.a target) {
		target.x(e_2.F0(new Runnable() {
			@Override
			public void run() {
				target.r0 = false;
			}
		}));
	}

	public static a buildBounce(b target) {
		int bpm = 60 * 2;
		// At 120 bpm a beat lasts 0.5 s and time is 0.05 s, so the steps last 0.1 s, 0.2 s and 0.2
		// s.
		float time = (60f / bpm) / 10;
		p_2 bell0 = e_2.I0(1.25f, 1.25f, time * 2);
		q dropDown = e_2.M0(e_2.I(0.1f,
			e_2.Q(e_2.O0(
				bell0,
				e_2.I0(1f, 1f, time * 4),
				e_2.H(time * 4)
			))));
		// The returned action is already attached to target by centerAndAct.
		MoveEffects.centerAndAct(target, dropDown);

		return dropDown;
	}

	public static a scaleUp() {
		return e_2.N0(
			e_2.J0(1.1f, 1.1f, 0.5f, d_2.a_4),
			e_2.J0(1, 1, 1f, new d_2.h_2(2, 3, 8, 1.2f)));
	}

	public static h.d.a.n.t.q grayscaleShader() {
		// Each pixel becomes the dot product of its rgb with 0.4 per channel, keeping texture
		// alpha; v_color is passed through but not used.
		String fragmentShader =
			"#ifdef GL_ES\n"
				+ "#define LOWP lowp\n"
				+ "precision mediump float;\n"
				+ "#else\n"
				+ "#define LOWP \n"
				+ "#endif\n"
				+ "varying LOWP vec4 v_color;\n"
				+ "varying vec2 v_texCoords;\n"
				+ "uniform sampler2D u_texture;\n"
				+ "void main()\n"
				+ "{\n"
				+ "vec4 texColor = texture2D(u_texture, v_texCoords);\n"
				+ "float gray = dot(texColor.rgb, vec3(0.4, 0.4, 0.4)); \n"
				+ "  gl_FragColor = vec4(vec3(gray),texColor.a);\n"
				+ "}";

		String vertexShader =
			"attribute vec4 a_position;\n"
				+ "attribute vec4 a_color;\n"
				+ "attribute vec2 a_texCoord0;\n"
				+ "uniform mat4 u_projTrans;\n"
				+ "varying vec4 v_color;\n"
				+ "varying vec2 v_texCoords;\n"
				+ "\n"
				+ "void main()\n"
				+ "{\n"
				+ "   v_color = a_color;\n"
				+ "   v_color.a = v_color.a * (255.0/254.0);\n"
				+ "   v_texCoords = a_texCoord0;\n"
				+ "   gl_Position =  u_projTrans * a_position;\n"
				+ "}\n";

		h.d.a.n.t.q shader = new h.d.a.n.t.q(vertexShader, fragmentShader);
		// The check reads b, and the exception message carries the text from x().
		if (!shader.b) throw new IllegalArgumentException("Error compiling shader: " + shader.x());
		return shader;
	}

	public static a shake(float amount, float time) {
		d_2.l_2 i = d_2.d;
		return e_2.N0(
			e_2.d0(0, amount, time, i),
			e_2.d0(0, -amount, time, i)
		);
	}

	public static a wave(final float cx0, final float cy0, final float x1, final float y1, final float height, float time) {
		// x moves linearly from cx0 to x1. y follows the line from cy0 to y1 plus (w1 - 1) * a *
		// w1, which is zero at both ends. At w1 = 0.5 that term equals height * time * time / 8.
		final float a = -height * 0.5f * time * time;
		return new s(time){
			@Override
			public void f(float w1) {
				float dx = (1.0f - w1) * cx0 + w1 * x1;
				float dy = ((y1 - cy0) * w1 + cy0) + (w1 - 1) * a * w1;
				a_4.W(dx, dy);
			}
		};
	}

	public static a wobble(float time, float size) {
		// A size of 0.1 gives 0.9 and 1.1, which the two halves of each Q pass use in swapped
		// order.
		float scale1 = 1f - size;
		float scale2 = 1f + size;
		return e_2.Q(e_2.N0(
			e_2.J0(scale2, scale1, time / 2, d_2.a_4),
			e_2.J0(scale1, scale2, time / 2, d_2.a_4))
		);
	}

	public static a spin(int loops, float time) {
		d_2.l_2 i = d_2.d;
		q raise = e_2.N0(
			e_2.E0(20, time / 2, i),
			e_2.E0(-20, time / 2, i)
		);
		h.d.a.r.a.j.l_2 lower = e_2.E0(-10, 0, null);
		// spin is a k_2 action with e set to loops and d set to raise; it runs between E0(-10, 0)
		// and E0(10, 0).
		h.d.a.r.a.j.k_2 spin = e_2.a(h.d.a.r.a.j.k_2.class);
		spin.e = loops;
		spin.d = raise;
		return e_2.O0(lower, spin, e_2.E0(10, 0, null));
	}

}
