// Stand-in for libGDX's scene2d.utils.ClickListener (short name h.d.a.r.a.l.e_2): a tap that starts and ends over the actor.
package h.d.a.r.a.l;

public class e_2 extends h.d.a.r.a.g_2 {
    public int pressedPointer = -1;
    public boolean pressed, over, cancelled;
    public float touchDownX = -1, touchDownY = -1;

    boolean isOver(h.d.a.r.a.b actor, float x, float y) {
        h.d.a.r.a.b hit = actor.hit(x, y, true);
        for (h.d.a.r.a.b a = hit; a != null; a = a.b_3) if (a == actor) return true;
        return touchDownX != -1 && Math.abs(x - touchDownX) < 14 && Math.abs(y - touchDownY) < 14;
    }

    @Override
    public boolean g(h.d.a.r.a.f_2 event, float x, float y, int pointer, int button) {
        // Any button starts a press here, while libGDX's ClickListener by default accepts only the
        // left button for the first pointer.
        if (pressed) return false;
        pressed = true;
        pressedPointer = pointer;
        touchDownX = x;
        touchDownY = y;
        return true;
    }

    @Override
    public void h(h.d.a.r.a.f_2 event, float x, float y, int pointer) {
        if (pointer != pressedPointer || cancelled) return;
        pressed = isOver(event.c, x, y);
        if (!pressed) touchDownX = touchDownY = -1;
    }

    @Override
    public void i(h.d.a.r.a.f_2 event, float x, float y, int pointer, int button) {
        if (pointer == pressedPointer) {
            if (!cancelled && isOver(event.c, x, y)) j(event, x, y);
            pressed = false;
            pressedPointer = -1;
            cancelled = false;
        }
    }

    @Override
    public void b(h.d.a.r.a.f_2 event, float x, float y, int pointer, h.d.a.r.a.b fromActor) {
        if (pointer == -1 && !cancelled) over = true;
    }

    @Override
    public void c(h.d.a.r.a.f_2 event, float x, float y, int pointer, h.d.a.r.a.b toActor) {
        if (pointer == -1 && !cancelled) over = false;
    }

    /** clicked */
    public void j(h.d.a.r.a.f_2 event, float x, float y) {
    }
}
