// Stand-in for libGDX's InputEvent (short name h.d.a.r.a.f_2).
package h.d.a.r.a;

public class f_2 extends c_2 {
    public a h;
    public float i;
    public float j;
    public int k;
    public int l;
    public int m;
    public char n;
    public float o;
    public b p;

    @Override
    public void reset() {
        super.reset();
        h = null;
        p = null;
        l = -1;
    }

    /** Stand-in for InputEvent.Type. */
    public enum a {
        touchDown, touchUp, touchDragged, mouseMoved, enter, exit, scrolled, keyDown, keyUp, keyTyped
    }
}
