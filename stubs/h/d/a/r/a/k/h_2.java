// Stand-in for libGDX's scene2d.ui.Label (short name h.d.a.r.a.k.h_2): text sized by the BitmapFont metrics.
package h.d.a.r.a.k;

import java.util.ArrayList;

public class h_2 extends a0 {
    public a u;
    public final StringBuilder x = new StringBuilder();
    public int y = 8;
    public int z_2 = 8;
    public boolean B;
    public float C = 1;
    public float D = 1;
    public float prefWidth, prefHeight;
    boolean prefSizeInvalid = true;

    public h_2(CharSequence text, a style) {
        if (text != null) x.append(text);
        // There is no font check here, while libGDX's Label throws IllegalArgumentException from
        // setStyle for a style without a font.
        u = style;
        // The label is sized even for empty or null text, unlike libGDX's Label, which sets its
        // size only when the text is not empty.
        Y(n(), c());
    }

    /** setText */
    public void m0(CharSequence text) {
        if (text == null) text = "";
        if (x.toString().contentEquals(text)) return;
        x.setLength(0);
        x.append(text);
        g();
    }

    /** setAlignment(labelAlign, lineAlign) */
    public void j0(int labelAlign, int lineAlign) {
        y = labelAlign;
        z_2 = (lineAlign & 8) != 0 ? 8 : (lineAlign & 16) != 0 ? 16 : 1;
        invalidate();
    }

    /** setFontScale */
    public void k0(float scale) {
        C = scale;
        D = scale;
        g();
    }

    /** pack */
    public void h0() {
        p();
    }

    @Override
    public void invalidate() {
        super.invalidate();
        prefSizeInvalid = true;
    }

    /** The lines of the text, wrapped at the given width when wrapping (width at font scale). */
    public ArrayList<String> lines(float width) {
        ArrayList<String> lines = new ArrayList<String>();
        h.d.a.n.r.b.a data = u.a.a_4;
        for (String line : x.toString().split("\n", -1)) {
            if (!B || width <= 0 || line.isEmpty()) {
                lines.add(line);
                continue;
            }
            int start = 0;
            while (start < line.length()) {
                int end = line.length(), lastSpace = -1;
                for (int n = start + 1; n <= line.length(); n++) {
                    if (line.charAt(n - 1) == ' ') lastSpace = n;
                    if (data.a(line, start, n) * C > width && n - 1 > start) {
                        end = lastSpace > start ? lastSpace : n - 1;
                        break;
                    }
                }
                lines.add(line.substring(start, end).trim());
                start = end;
            }
        }
        return lines;
    }

    void computePrefSize() {
        prefSizeInvalid = false;
        h.d.a.n.r.b.a data = u.a.a_4;
        float width = 0;
        ArrayList<String> lines = lines(B ? k_4 - bgLeft() - bgRight() : 0);
        for (String line : lines) width = Math.max(width, data.a(line, 0, line.length()) * C);
        prefWidth = width;
        prefHeight = (data.f + data.e * (lines.size() - 1) - data.i) * D;
    }

    float bgLeft() {
        return u.c == null ? 0 : u.c.h();
    }

    float bgRight() {
        return u.c == null ? 0 : u.c.d();
    }

    @Override
    public float n() {
        if (B) return 0;
        if (prefSizeInvalid) computePrefSize();
        float width = prefWidth + bgLeft() + bgRight();
        return u.c == null ? width : Math.max(width, u.c.a());
    }

    @Override
    public float c() {
        if (prefSizeInvalid) computePrefSize();
        float height = prefHeight;
        if (u.c != null) height = Math.max(height + u.c.g() + u.c.e(), u.c.b());
        return height;
    }

    @Override
    public void C(h.d.a.n.r.a batch, float parentAlpha) {
        validate();
        // Only the background is drawn, and the text never reaches the batch in this stub, while
        // libGDX's Label draws its laid-out glyphs after the background.
        if (u.c != null) {
            batch.w(r_2.a_4, r_2.b, r_2.c, r_2.d * parentAlpha);
            u.c.f(batch, i, j, k_4, l);
        }
    }

    /** Stand-in for Label.LabelStyle. */
    public static class a {
        public h.d.a.n.r.b a;
        public h.d.a.n.a b;
        public h.d.a.r.a.l.g_2 c;

        public a() {
        }

        public a(h.d.a.n.r.b font, h.d.a.n.a fontColor) {
            a = font;
            b = fontColor;
        }

        public a(a style) {
            a = style.a;
            if (style.b != null) b = new h.d.a.n.a(style.b);
            c = style.c;
        }
    }
}
