// Stand-in for libGDX's graphics.glutils.FrameBuffer (short name h.d.a.n.t.c_2): a colour texture of its size, nothing rendered.
package h.d.a.n.t;

import h.d.a.n.i_2;
import h.d.a.n.l_2;

public class c_2 implements h.d.a.s.f_2 {
    public final h.d.a.s.a<l_2> a_4 = new h.d.a.s.a<>();
    public boolean b;

    public c_2(i_2.a format, int width, int height, boolean hasDepth) {
        // hasDepth is ignored, where libGDX adds a depth buffer when it is true.
        a_4.a(new l_2(new p_2(new i_2(width, height, format), format, false, true)));
    }

    public void j() {
        b = true;
    }

    public void r() {
        b = false;
    }

    @Override
    public void a() {
        for (l_2 texture : a_4) texture.a();
        a_4.clear();
    }
}
