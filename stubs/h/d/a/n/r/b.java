// Stand-in for libGDX's graphics.g2d.BitmapFont (short name h.d.a.n.r.b): metrics for layout from the
// AngelCode .fnt text file; nothing is drawn.
package h.d.a.n.r;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class b implements h.d.a.s.f_2 {
    public final b.a a_4;
    public final h.d.a.s.a<n_2> b_3;
    public final boolean c;

    public b(b.a data, h.d.a.s.a<n_2> regions, boolean integer) {
        a_4 = data;
        b_3 = regions;
        c = integer;
    }

    /**
     * Nothing is disposed here, while libGDX disposes the page textures when the font owns them.
     */
    @Override
    public void a() {
    }

    /**
     * Stand-in for BitmapFont.BitmapFontData. Values are in font pixels at scale 1 (multiply by the
     * scale): e lineHeight, f capHeight, g ascent, i descent (negative), j the base line.
     */
    public static class a {
        public final h.d.a.m.a a_4;
        public final boolean b;
        public String[] c;
        public float e, f, g, i, j;
        public final Map<Character, c_2> k_2 = new HashMap<>();

        public a(h.d.a.m.a fontFile, boolean flip) {
            a_4 = fontFile;
            // flip is only stored; no offset or metric is inverted for a y-down font, as libGDX
            // does.
            b = flip;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(fontFile.j(), "UTF-8"))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    Map<String, String> values = d(line);
                    if (line.startsWith("common ")) {
                        e = Integer.parseInt(values.get("lineHeight"));
                        j = Integer.parseInt(values.get("base"));
                        c = new String[Integer.parseInt(values.get("pages"))];
                    } else if (line.startsWith("page ")) {
                        c[Integer.parseInt(values.get("id"))] = fontFile.f(values.get("file")).d();
                    } else if (line.startsWith("char ")) {
                        c_2 glyph = new c_2();
                        glyph.a_4 = Integer.parseInt(values.get("id"));
                        glyph.b = Integer.parseInt(values.get("x"));
                        glyph.c = Integer.parseInt(values.get("y"));
                        glyph.d = Integer.parseInt(values.get("width"));
                        glyph.e = Integer.parseInt(values.get("height"));
                        glyph.f = Integer.parseInt(values.get("xoffset"));
                        glyph.g = Integer.parseInt(values.get("yoffset"));
                        glyph.i = Integer.parseInt(values.get("xadvance"));
                        if (glyph.a_4 <= Character.MAX_VALUE) k_2.put((char) glyph.a_4, glyph);
                    } else if (line.startsWith("kerning ")) {
                        c_2 glyph = k_2.get((char) Integer.parseInt(values.get("first")));
                        if (glyph != null) glyph.j.put((char) Integer.parseInt(values.get("second")), Integer.parseInt(values.get("amount")));
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new h.d.a.s.i_2("Error loading font file: " + fontFile, e);
            }
            if (c == null) throw new h.d.a.s.i_2("Missing common header in font file: " + fontFile);
            float descent = 0;
            for (c_2 glyph : k_2.values()) if (glyph.d > 0 && glyph.e > 0) descent = Math.min(descent, j - glyph.g - glyph.e);
            i = descent;
            f = j;
            for (char capital : "MNBDCEFKAGHIJLOPQRSTUVWXZ".toCharArray()) {
                c_2 glyph = k_2.get(capital);
                if (glyph != null) {
                    f = glyph.e;
                    break;
                }
            }
            g = j - f;
        }

        static Map<String, String> d(String line) {
            Map<String, String> values = new HashMap<>();
            for (String token : line.split(" +(?=[A-Za-z]+=)")) {
                int eq = token.indexOf('=');
                if (eq > 0) values.put(token.substring(0, eq).trim(), token.substring(eq + 1).trim().replace("\"", ""));
            }
            return values;
        }

        /** getGlyph, null when the font has none */
        public c_2 c(char ch) {
            return k_2.get(ch);
        }

        /** the advance width of text[start, end) at scale 1, with kerning */
        public float a(CharSequence text, int start, int end) {
            float width = 0;
            c_2 last = null;
            for (int n = start; n < end; n++) {
                c_2 glyph = k_2.get(text.charAt(n));
                if (glyph == null) continue;
                if (last != null) width += last.a(glyph.a_4);
                width += glyph.i;
                last = glyph;
            }
            return width;
        }
    }

    /** Stand-in for BitmapFont.Glyph. */
    public static class c_2 {
        public int a_4, b, c, d, e, f, g, i;
        public final Map<Character, Integer> j = new HashMap<>();

        /** getKerning */
        public int a(int ch) {
            Integer amount = j.get((char) ch);
            return amount == null ? 0 : amount;
        }
    }
}
