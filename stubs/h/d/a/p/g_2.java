// Stand-in for libGDX's math.Matrix4 under its short name (h.d.a.p.g_2): the real Matrix4 with the short-named calls.
package h.d.a.p;

import com.badlogic.gdx.math.Matrix4;

public class g_2 extends Matrix4 {
    public g_2 c(Matrix4 matrix) {
        set(matrix);
        return this;
    }
}
