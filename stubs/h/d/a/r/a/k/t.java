// Stand-in for libGDX's scene2d.ui.Table (short name h.d.a.r.a.k.t): a plain row and column layout.
package h.d.a.r.a.k;

import java.util.ArrayList;

public class t extends b0 {
    public final ArrayList<b<?>> cells = new ArrayList<b<?>>();
    public final b<h.d.a.r.a.b> G = new b<h.d.a.r.a.b>();
    public b<h.d.a.r.a.b> rowDefaults;
    public z padTop, padLeft, padBottom, padRight;
    public int align = 1;
    public h.d.a.r.a.l.g_2 background;
    public f_2 debug = f_2.none;
    boolean sizeInvalid = true;
    int columns, rows;
    float[] colMin, colPref, rowMin, rowPref, colExpand, rowExpand;
    float tablePrefWidth, tablePrefHeight;

    public t() {
        G.B = this;
        w_2 = false;
        f = h.d.a.r.a.i_2.childrenOnly;
    }

    /** add */
    public <T extends h.d.a.r.a.b> b<T> x0(T actor) {
        b<T> cell = new b<T>();
        cell.set(rowDefaults != null ? rowDefaults : G);
        cell.w = actor;
        cell.B = this;
        cells.add(cell);
        if (actor != null) f0(actor);
        u0();
        return cell;
    }

    /** row */
    public b<h.d.a.r.a.b> L0() {
        if (!cells.isEmpty()) {
            cells.get(cells.size() - 1).C = true;
            u0();
        }
        // Row defaults start as a full copy of the table defaults, and add takes them in place of
        // the table defaults, so changes made to the table defaults after row() miss this row.
        // libGDX instead merges only the values set on the row defaults over the table and column
        // defaults.
        rowDefaults = new b<h.d.a.r.a.b>();
        rowDefaults.set(G);
        rowDefaults.B = this;
        return rowDefaults;
    }

    /** setBackground */
    public void M0(h.d.a.r.a.l.g_2 drawable) {
        if (background == drawable) return;
        background = drawable;
        g();
    }

    public void G0(float pad) {
        padTop = padLeft = padBottom = padRight = z.g_2.b(pad);
        sizeInvalid = true;
    }

    public void H0(float pad) {
        padBottom = z.g_2.b(pad);
        sizeInvalid = true;
    }

    public void I0(float pad) {
        padLeft = z.g_2.b(pad);
        sizeInvalid = true;
    }

    public void J0(float pad) {
        padRight = z.g_2.b(pad);
        sizeInvalid = true;
    }

    public void K0(float pad) {
        padTop = z.g_2.b(pad);
        sizeInvalid = true;
    }

    /** setDebug */
    public void A0(f_2 debug) {
        // Only the value is stored, while libGDX's Table also turns the actor's debug drawing on
        // unless the value is none.
        this.debug = debug;
    }

    /** clear: the children and the cells */
    @Override
    public void l0() {
        super.l0();
        cells.clear();
        rowDefaults = null;
        u0();
    }

    @Override
    public boolean q0(h.d.a.r.a.b actor, boolean unfocus) {
        if (!super.q0(actor, unfocus)) return false;
        for (b<?> cell : cells) if (cell.w == actor) cell.w = null;
        return true;
    }

    float padT() {
        return padTop != null ? padTop.a(this) : background != null ? background.g() : 0;
    }

    float padL() {
        return padLeft != null ? padLeft.a(this) : background != null ? background.h() : 0;
    }

    float padB() {
        return padBottom != null ? padBottom.a(this) : background != null ? background.e() : 0;
    }

    float padR() {
        return padRight != null ? padRight.a(this) : background != null ? background.d() : 0;
    }

    @Override
    public void u0() {
        sizeInvalid = true;
        super.u0();
    }

    @Override
    public float n() {
        if (sizeInvalid) computeTableSize();
        return background != null ? Math.max(tablePrefWidth, background.a()) : tablePrefWidth;
    }

    @Override
    public float c() {
        if (sizeInvalid) computeTableSize();
        return background != null ? Math.max(tablePrefHeight, background.b()) : tablePrefHeight;
    }

    void computeTableSize() {
        sizeInvalid = false;
        int row = 0, col = 0, maxCols = 0;
        for (b<?> cell : cells) {
            cell.D = col;
            cell.E = row;
            col += cell.t;
            if (cell.C) {
                maxCols = Math.max(maxCols, col);
                col = 0;
                row++;
            }
        }
        columns = Math.max(maxCols, col);
        rows = row + (col > 0 ? 1 : 0);
        colMin = new float[columns];
        colPref = new float[columns];
        colExpand = new float[columns];
        rowMin = new float[rows];
        rowPref = new float[rows];
        rowExpand = new float[rows];
        for (int pass = 0; pass < 2; pass++) {
            for (b<?> cell : cells) {
                h.d.a.r.a.b actor = cell.w;
                float padH = cell.l_2.a(actor) + cell.m_2.a(actor), padV = cell.n_2.a(actor) + cell.k_2.a(actor);
                float minW = cell.a.a(actor), prefW = Math.max(minW, limit(cell.c.a(actor), cell.e.a(actor)));
                if (pass == 0) {
                    float minH = cell.b.a(actor), prefH = Math.max(minH, limit(cell.d.a(actor), cell.f.a(actor)));
                    rowMin[cell.E] = Math.max(rowMin[cell.E], minH + padV);
                    rowPref[cell.E] = Math.max(rowPref[cell.E], prefH + padV);
                    rowExpand[cell.E] = Math.max(rowExpand[cell.E], cell.s);
                    if (cell.t == 1) {
                        colMin[cell.D] = Math.max(colMin[cell.D], minW + padH);
                        colPref[cell.D] = Math.max(colPref[cell.D], prefW + padH);
                        colExpand[cell.D] = Math.max(colExpand[cell.D], cell.r);
                    }
                } else if (cell.t > 1) {
                    float spanMin = 0, spanPref = 0, spanExpand = 0;
                    for (int n = cell.D; n < cell.D + cell.t; n++) {
                        spanMin += colMin[n];
                        spanPref += colPref[n];
                        spanExpand += colExpand[n];
                    }
                    for (int n = cell.D; n < cell.D + cell.t; n++) {
                        // Extra size from a spanning cell is split equally here, while libGDX's
                        // Table splits it by the spanned columns' expand weights when any of them
                        // expands.
                        colMin[n] += Math.max(0, minW + padH - spanMin) / cell.t;
                        colPref[n] += Math.max(0, prefW + padH - spanPref) / cell.t;
                        if (spanExpand == 0 && cell.r > 0) colExpand[n] = cell.r;
                    }
                }
            }
        }
        tablePrefWidth = sum(colPref, 0, columns) + padL() + padR();
        tablePrefHeight = sum(rowPref, 0, rows) + padT() + padB();
    }

    static float limit(float pref, float max) {
        return max > 0 ? Math.min(pref, max) : pref;
    }

    static float sum(float[] values, int from, int to) {
        float total = 0;
        for (int n = from; n < to; n++) total += values[n];
        return total;
    }

    static float[] fit(float[] min, float[] pref, float[] expand, float available) {
        float[] size = pref.clone();
        float totalPref = sum(pref, 0, pref.length), totalMin = sum(min, 0, min.length);
        if (totalPref > available) {
            float ratio = totalPref > totalMin ? Math.max(0, available - totalMin) / (totalPref - totalMin) : 0;
            for (int n = 0; n < size.length; n++) size[n] = min[n] + (pref[n] - min[n]) * ratio;
        }
        float extra = available - sum(size, 0, size.length), totalExpand = sum(expand, 0, expand.length);
        if (extra > 0 && totalExpand > 0) for (int n = 0; n < size.length; n++) size[n] += extra * expand[n] / totalExpand;
        return size;
    }

    @Override
    public void layout() {
        if (sizeInvalid) computeTableSize();
        float padL = padL(), padT = padT();
        float availW = k_4 - padL - padR(), availH = l - padT - padB();
        float[] colW = fit(colMin, colPref, colExpand, availW), rowH = fit(rowMin, rowPref, rowExpand, availH);
        float tableW = sum(colW, 0, columns), tableH = sum(rowH, 0, rows);
        float left = padL + ((align & 8) != 0 ? 0 : (align & 16) != 0 ? availW - tableW : (availW - tableW) / 2);
        float top = l - padT - ((align & 2) != 0 ? 0 : (align & 4) != 0 ? availH - tableH : (availH - tableH) / 2);
        for (b<?> cell : cells) {
            h.d.a.r.a.b actor = cell.w;
            float padLeft = cell.l_2.a(actor), padRight = cell.m_2.a(actor), padTop = cell.n_2.a(actor), padBottom = cell.k_2.a(actor);
            float cellX = left + sum(colW, 0, cell.D) + padLeft;
            float cellW = sum(colW, cell.D, Math.min(columns, cell.D + cell.t)) - padLeft - padRight;
            float cellTop = top - sum(rowH, 0, cell.E) - padTop;
            float cellH = rowH[cell.E] - padTop - padBottom;
            float minW = cell.a.a(actor), maxW = cell.e.a(actor), prefW = Math.max(minW, limit(cell.c.a(actor), maxW));
            float minH = cell.b.a(actor), maxH = cell.f.a(actor), prefH = Math.max(minH, limit(cell.d.a(actor), maxH));
            float w = cell.o > 0 ? cellW * cell.o : Math.min(prefW, cellW);
            float h = cell.p > 0 ? cellH * cell.p : Math.min(prefH, cellH);
            w = limit(Math.max(w, minW), maxW);
            h = limit(Math.max(h, minH), maxH);
            int a = cell.q;
            float x = cellX + ((a & 8) != 0 ? 0 : (a & 16) != 0 ? cellW - w : (cellW - w) / 2);
            float y = cellTop - cellH + ((a & 4) != 0 ? 0 : (a & 2) != 0 ? cellH - h : (cellH - h) / 2);
            cell.actorX = x;
            cell.actorY = y;
            cell.actorWidth = w;
            cell.actorHeight = h;
            // Bounds are not rounded and the child is not validated here, while libGDX's Table
            // rounds positions and sizes by default and validates each layout child at the end of
            // layout.
            if (actor != null) actor.Q(x, y, w, h);
        }
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        w0();
        if (background != null) {
            batch.w(r_2.a_4, r_2.b, r_2.c, r_2.d * parentAlpha);
            background.f(batch, i, j, k_4, l);
        }
        super.C(batch, parentAlpha);
    }

    /** Stand-in for Table.Debug. */
    public enum f_2 {
        none, all, table, cell, actor
    }
}
