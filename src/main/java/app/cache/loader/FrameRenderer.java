package app.cache.loader;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;

import h.d.a.n.a;
import h.d.a.n.r.l_2;
import h.d.a.n.r.n_2;
import h.d.a.n.t.c_2;
import h.d.a.r.a.b;
import h.d.a.r.a.l.m_2;
import h.d.a.s.f_2;

/**
 * Draws an actor into an off-screen frame buffer of w by h.
 */
public class FrameRenderer implements f_2 {
	public final l_2 batch = new l_2();
	public c_2 frameBuffer;
	public final n_2 spriteBatch;
	public final m_2 drawGroup;
	public a clearColor = a.k;

	public FrameRenderer(int w, int h, h.d.a.n.i_2.a format) {
		frameBuffer = new c_2(format, w, h, false);
		spriteBatch = new n_2(frameBuffer.a_4.f());
		spriteBatch.a(false, true);

		Matrix4 matrix = new Matrix4();
		// The matrix spans 0,0 to w,h, the same size as the frame buffer.
		matrix.setToOrtho2D(0, 0, w, h);

		// Apply the projection, flushing around it while the batch is drawing
		if (batch.g) {
			batch.u();
		}
		batch.i.c(matrix);
		if (batch.g) {
			batch.z();
		}

		drawGroup = new m_2(spriteBatch);
	}

	@Override
	public void a() {
		if (frameBuffer != null) {
			frameBuffer.a();
			frameBuffer = null;
			batch.a();
		}
	}

	/**
	 * Renders the frame into the frame buffer. The frame buffer texture becomes available in drawGroup.
	 */
	public void renderFrame(b drawGroup) {
		// The buffer is cleared to clearColor first, so earlier frames never show through.
		frameBuffer.j();

		a color = clearColor;
		GLES20.glClearColor(color.a_4, color.b, color.c, color.d);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		batch.j();
		// Draws the given actor, not the drawGroup field, at parent alpha 1.
		drawGroup.C(batch, 1);
		batch.t();
		frameBuffer.r();
	}
}
