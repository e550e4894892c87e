// Stand-in for libGDX's Stage (short name h.d.a.r.a.h_2): input hit-testing and focus; draws through the Batch stand-in.
package h.d.a.r.a;

import java.util.ArrayList;

public class h_2 implements h.d.a.h_2 {
    public static boolean t_2;

    public h.d.a.s.m0.a a_4;
    public final h.d.a.n.r.a b;
    public boolean c;
    public e_2 d;
    public final h.d.a.p.k_2 e = new h.d.a.p.k_2();
    public final b[] f = new b[20];
    public final boolean[] g = new boolean[20];
    public final int[] h_4 = new int[20];
    public final int[] i = new int[20];
    public int j;
    public int k;
    public b l;
    public b m;
    public b n;
    public final ArrayList<TouchFocus> o = new ArrayList<TouchFocus>();
    public boolean p = true;
    public h.d.a.n.t.r q;
    public h.d.a.r.a.k.t.f_2 r = h.d.a.r.a.k.t.f_2.none;

    public h_2(h.d.a.s.m0.a viewport) {
        this(viewport, new h.d.a.n.r.l_2());
        c = true;
    }

    public h_2(h.d.a.s.m0.a viewport, h.d.a.n.r.a batch) {
        this.a_4 = viewport;
        this.b = batch;
        h.d.a.n.h_2 camera = viewport.a;
        camera.j = viewport.b;
        camera.k = viewport.c;
        camera.a.a_4 = viewport.b / 2;
        camera.a.b = viewport.c / 2;
        d = new e_2();
        d.Z(this);
    }

    public void f0(b actor) {
        d.f0(actor);
    }

    public void p(b actor, b except) {
        if (actor == null) return;
        actor.S(false);
        if (actor instanceof e_2) {
            e_2 group = (e_2) actor;
            for (int n = 0; n < group.s_3.b; n++) p(group.s_3.get(n), except);
        }
    }

    public b q(b overLast, int screenX, int screenY, int pointer) {
        e.a_4 = screenX;
        e.b = screenY;
        t(e);
        b over = r(e.a_4, e.b, true);
        if (over == overLast) return overLast;
        if (overLast != null) fireInput(overLast, f_2.a.exit, pointer, -1, over);
        if (over != null) fireInput(over, f_2.a.enter, pointer, -1, overLast);
        return over;
    }

    private boolean fireInput(b target, f_2.a type, int pointer, int button, b related) {
        f_2 event = h.d.a.s.w.d(f_2.class);
        event.a_4 = this;
        event.h = type;
        event.i = e.a_4;
        event.j = e.b;
        event.k = pointer;
        event.l = button;
        event.p = related;
        target.F(event);
        boolean handled = event.f;
        h.d.a.s.w.a(event);
        return handled;
    }

    public b r(float stageX, float stageY, boolean touchable) {
        h.d.a.p.k_2 point = new h.d.a.p.k_2(stageX, stageY);
        d.parentToLocal(point);
        return d.hit(point.a_4, point.b, touchable);
    }

    /** Screen pixels (y down) to stage units, through the camera of the viewport. */
    public h.d.a.p.k_2 t(h.d.a.p.k_2 screen) {
        h.d.a.n.h_2 camera = a_4.a;
        float sw = screenWidth(), sh = screenHeight();
        float vw = camera.j > 0 ? camera.j : a_4.b, vh = camera.k > 0 ? camera.k : a_4.c;
        // This maps the whole window linearly onto the camera view and ignores zoom and the
        // viewport's screen bounds, where libGDX's Stage unprojects through the viewport. For
        // example, with an 800x600 window and a 400x300 view centred at (200,150), screen
        // (400,300) gives x = 200-200+400*0.5 = 200 and y = 150-150+(600-300)*0.5 = 150.
        screen.a_4 = camera.a.a_4 - vw / 2 + screen.a_4 * vw / sw;
        screen.b = camera.a.b - vh / 2 + (sh - screen.b) * vh / sh;
        return screen;
    }

    public boolean u(b actor) {
        // This only stores the actor: no focus-out or focus-in events are fired and the change
        // cannot be cancelled, unlike libGDX's setKeyboardFocus.
        m = actor;
        return true;
    }

    /** Drops keyboard and touch focus held by the actor or its descendants. */
    public void unfocus(b actor) {
        for (int n = o.size() - 1; n >= 0; n--) {
            TouchFocus focus = o.get(n);
            // Focuses are dropped silently, where libGDX's Stage sends the cancelling touchUp to
            // the listeners it drops.
            if (isDescendant(focus.b, actor) || isDescendant(focus.c, actor)) o.remove(n);
        }
        if (m != null && isDescendant(m, actor)) m = null;
        if (n != null && isDescendant(n, actor)) n = null;
    }

    private static boolean isDescendant(b child, b ancestor) {
        for (b actor = child; actor != null; actor = actor.b_3) if (actor == ancestor) return true;
        return false;
    }

    public void addTouchFocus(d_2 listener, b listenerActor, b target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.a = listener;
        focus.b = listenerActor;
        focus.c = target;
        focus.d = pointer;
        focus.e = button;
        this.o.add(focus);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        g[pointer] = true;
        h_4[pointer] = screenX;
        i[pointer] = screenY;
        e.a_4 = screenX;
        e.b = screenY;
        // There is no check that the point lies inside the viewport, which libGDX's Stage makes
        // before hit-testing.
        t(e);
        b target = r(e.a_4, e.b, true);
        if (target == null) {
            if (d.f != i_2.enabled) return false;
            target = d;
        }
        return fireInput(target, f_2.a.touchDown, pointer, button, null);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        h_4[pointer] = screenX;
        i[pointer] = screenY;
        j = screenX;
        k = screenY;
        if (o.isEmpty()) return false;
        e.a_4 = screenX;
        e.b = screenY;
        t(e);
        return toFocuses(f_2.a.touchDragged, pointer, -1, false);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        g[pointer] = false;
        h_4[pointer] = screenX;
        i[pointer] = screenY;
        if (o.isEmpty()) return false;
        e.a_4 = screenX;
        e.b = screenY;
        t(e);
        return toFocuses(f_2.a.touchUp, pointer, button, true);
    }

    private boolean toFocuses(f_2.a type, int pointer, int button, boolean release) {
        f_2 event = h.d.a.s.w.d(f_2.class);
        event.a_4 = this;
        event.h = type;
        event.i = e.a_4;
        event.j = e.b;
        event.k = pointer;
        event.l = button;
        for (TouchFocus focus : new ArrayList<TouchFocus>(o)) {
            if (focus.d != pointer || (release && focus.e != button)) continue;
            if (release && !this.o.remove(focus)) continue;
            event.b = focus.c;
            event.c = focus.b;
            if (focus.a.a(event)) event.f = true;
        }
        boolean handled = event.f;
        h.d.a.s.w.a(event);
        return handled;
    }

    @Override
    public boolean keyDown(int keyCode) {
        return fireKey(f_2.a.keyDown, keyCode, (char) 0);
    }

    @Override
    public boolean keyUp(int keyCode) {
        return fireKey(f_2.a.keyUp, keyCode, (char) 0);
    }

    @Override
    public boolean keyTyped(char character) {
        return fireKey(f_2.a.keyTyped, 0, character);
    }

    private boolean fireKey(f_2.a type, int keyCode, char character) {
        f_2 event = h.d.a.s.w.d(f_2.class);
        event.a_4 = this;
        event.h = type;
        event.m = keyCode;
        event.n = character;
        (m == null ? d : m).F(event);
        boolean handled = event.f;
        h.d.a.s.w.a(event);
        return handled;
    }

    static float screenWidth() {
        return ((h.d.a.l.a.l_2) h.d.a.e_2.b).b;
    }

    static float screenHeight() {
        return ((h.d.a.l.a.l_2) h.d.a.e_2.b).c;
    }

    /** Stand-in for Stage.TouchFocus. */
    public static final class TouchFocus {
        public d_2 a;
        public b b;
        public b c;
        public int d;
        public int e;
    }
}
