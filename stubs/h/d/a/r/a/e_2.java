// Stand-in for libGDX's Group (short name h.d.a.r.a.e_2).
package h.d.a.r.a;

public class e_2 extends b {
    public final h.d.a.s.a<b> s_3 = new h.d.a.s.a<b>(true, 4, b.class);
    public boolean w_2 = true;
    public h.d.a.p.j_2 x_2;

    /** setCullingArea */
    public void k(h.d.a.p.j_2 area) {
        // The area is only stored: the draw loop below never reads it, where libGDX's Group skips
        // children outside its culling area.
        x_2 = area;
    }

    @Override
    public void w(float delta) {
        super.w(delta);
        for (b child : snapshot()) child.w(delta);
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        parentAlpha *= r_2.d;
        for (b child : snapshot()) {
            if (!child.g_4) continue;
            // With transform on, children are drawn with no group transform pushed onto the batch,
            // unlike libGDX's Group, which applies its computed transform first.
            if (w_2) {
                child.C(batch, parentAlpha);
            } else {
                float cx = child.i, cy = child.j;
                child.i = cx + i;
                child.j = cy + j;
                child.C(batch, parentAlpha);
                child.i = cx;
                child.j = cy;
            }
        }
    }

    @Override
    public void D(h.d.a.n.t.r shapes) {
        for (b child : snapshot()) if (child.g_4) child.D(shapes);
    }

    @Override
    public b hit(float x, float y, boolean touchable) {
        if (touchable && f == i_2.disabled) return null;
        if (!g_4) return null;
        h.d.a.p.k_2 point = new h.d.a.p.k_2();
        for (int n = s_3.b - 1; n >= 0; n--) {
            b child = s_3.get(n);
            point.a_4 = x;
            point.b = y;
            child.parentToLocal(point);
            b hit = child.hit(point.a_4, point.b, touchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, touchable);
    }

    @Override
    public void Z(h_2 stage) {
        super.Z(stage);
        for (int n = 0; n < s_3.b; n++) s_3.get(n).Z(stage);
    }

    public void f0(b actor) {
        if (actor.b_3 != null) {
            if (actor.b_3 == this) return;
            actor.b_3.q0(actor, false);
        }
        s_3.a(actor);
        added(actor);
    }

    public void g0(int index, b actor) {
        if (actor.b_3 != null) {
            if (actor.b_3 == this) return;
            actor.b_3.q0(actor, false);
        }
        if (index >= s_3.b) s_3.a(actor);
        else insert(s_3, index, actor);
        added(actor);
    }

    public void h0(b actorBefore, b actor) {
        if (actor.b_3 != null) actor.b_3.q0(actor, false);
        // An actorBefore that is not a child gives index -1, clamped to 0, so the actor goes
        // first; libGDX's Group passes -1 to insert, which throws.
        insert(s_3, Math.max(indexOf(s_3, actorBefore), 0), actor);
        added(actor);
    }

    void added(b actor) {
        actor.V(this);
        actor.Z(a_4);
        childrenChanged();
    }

    public void l0() {
        for (b child : snapshot()) {
            child.Z(null);
            child.V(null);
        }
        s_3.clear();
        childrenChanged();
    }

    public boolean q0(b actor) {
        return q0(actor, true);
    }

    public boolean q0(b actor, boolean unfocus) {
        int index = indexOf(s_3, actor);
        if (index == -1) return false;
        if (unfocus && a_4 != null) a_4.unfocus(actor);
        s_3.p(index);
        actor.V(null);
        actor.Z(null);
        childrenChanged();
        return true;
    }

    /** Called when a child is added or removed. */
    public void childrenChanged() {
    }

    b[] snapshot() {
        b[] copy = new b[s_3.b];
        System.arraycopy(s_3.a, 0, copy, 0, copy.length);
        return copy;
    }
}
