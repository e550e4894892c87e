/*
 * Clears the whole color buffer to white with zero alpha when drawn, placing the GL calls between
 * t() and j() on the batch cast to l_2.
 */
package app.cache.loader;

import android.opengl.GLES20;

import h.d.a.n.r.a;
import h.d.a.n.r.l_2;
import h.d.a.r.a.b;

public class ClearScreenActor extends b {

	public ClearScreenActor(ShareHelper sender) {

	}

	@Override
	public void C(a batch, float parentAlpha) {
		l_2 drawBuffer = (l_2)batch;
		drawBuffer.t();
		GLES20.glClearColor(1, 1, 1, 0);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		drawBuffer.j();
	}
}
