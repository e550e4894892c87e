// Stand-in for libGDX's InputListener (short name h.d.a.r.a.g_2).
package h.d.a.r.a;

public class g_2 implements d_2 {
    @Override
    public boolean a(c_2 e) {
        if (!(e instanceof f_2)) return false;
        f_2 event = (f_2) e;
        switch (event.h) {
            case keyDown:
                return d(event, event.m);
            case keyUp:
            // Key up and typed events return false with no callback, where libGDX's InputListener
            // calls keyUp and keyTyped.
            case keyTyped:
                return false;
        }
        h.d.a.p.k_2 local = event.c.stageToLocal(new h.d.a.p.k_2(event.i, event.j));
        switch (event.h) {
            case touchDown:
                // libGDX's InputListener adds touch focus to the stage when touchDown returns
                // true; this stub never does, so later drags and ups skip this listener.
                return g(event, local.a_4, local.b, event.k, event.l);
            case touchUp:
                i(event, local.a_4, local.b, event.k, event.l);
                return true;
            case touchDragged:
                h(event, local.a_4, local.b, event.k);
                return true;
            case enter:
                b(event, local.a_4, local.b, event.k, event.p);
                return false;
            case exit:
                c(event, local.a_4, local.b, event.k, event.p);
                return false;
        }
        return false;
    }

    public void b(f_2 event, float x, float y, int pointer, b fromActor) {
    }

    public void c(f_2 event, float x, float y, int pointer, b toActor) {
    }

    public boolean d(f_2 event, int keycode) {
        return false;
    }

    public boolean g(f_2 event, float x, float y, int pointer, int button) {
        return false;
    }

    public void h(f_2 event, float x, float y, int pointer) {
    }

    public void i(f_2 event, float x, float y, int pointer, int button) {
    }
}
