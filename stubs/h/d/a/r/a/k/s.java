// Stand-in for libGDX's scene2d.ui.Stack (short name h.d.a.r.a.k.s): every child fills the stack.
package h.d.a.r.a.k;

public class s extends b0 {
    public s() {
        w_2 = false;
    }

    @Override
    public float n() {
        float width = 0;
        for (int k = 0; k < s_3.b; k++) width = Math.max(width, z.prefWidth.a(s_3.get(k)));
        return width;
    }

    @Override
    public float c() {
        float height = 0;
        for (int k = 0; k < s_3.b; k++) height = Math.max(height, z.prefHeight.a(s_3.get(k)));
        return height;
    }

    @Override
    public void layout() {
        // Children are not validated after their bounds are set here, while libGDX's Stack
        // validates each layout child in its layout.
        for (int k = 0; k < s_3.b; k++) s_3.get(k).Q(0, 0, k_4, l);
    }
}
