// Stand-in for libGDX's graphics.g2d.TextureAtlas (short name h.d.a.n.r.m_2): parses the .atlas text format;
// the page textures get their size from the image files.
package h.d.a.n.r;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import h.d.a.n.l_2;

public class m_2 implements h.d.a.s.f_2 {
    public final List<l_2> a = new ArrayList<>();
    public final h.d.a.s.a<b> b_3 = new h.d.a.s.a<>();

    public m_2(h.d.a.m.a packFile) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.j(), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) lines.add(line.trim());
        } catch (IOException e) {
            throw new h.d.a.s.i_2("Error reading texture atlas file: " + packFile, e);
        }
        l_2 page = null;
        b region = null;
        Map<String, String[]> fields = null;
        for (int n = 0; n <= lines.size(); n++) {
            String line = n < lines.size() ? lines.get(n) : "";
            int colon = line.indexOf(':');
            if (colon != -1 && fields != null) {
                String[] values = line.substring(colon + 1).split(",");
                for (int v = 0; v < values.length; v++) values[v] = values[v].trim();
                fields.put(line.substring(0, colon).trim(), values);
                continue;
            }
            if (region != null) c(region, fields);
            region = null;
            fields = null;
            if (line.isEmpty()) {
                page = null;
            } else if (page == null) {
                page = new l_2(packFile.f(line));
                a.add(page);
                // The page's own fields (size, format, filter, repeat) are gathered but never
                // applied. libGDX's TextureAtlas sets the page texture's filter and wrap from
                // them.
                fields = new HashMap<>();
            } else {
                region = new b();
                region.a = page;
                region.i = line;
                fields = new HashMap<>();
            }
        }
    }

    /** Sets a region from its fields, in the old (xy, size, orig, offset) or new (bounds, offsets) layout. */
    void c(b region, Map<String, String[]> fields) {
        int[] bounds = d(fields, "bounds", null);
        if (bounds == null) {
            int[] xy = d(fields, "xy", new int[] {0, 0}), size = d(fields, "size", new int[] {0, 0});
            bounds = new int[] {xy[0], xy[1], size[0], size[1]};
        }
        int[] offsets = d(fields, "offsets", null);
        if (offsets == null) {
            int[] offset = d(fields, "offset", new int[] {0, 0}), orig = d(fields, "orig", new int[] {bounds[2], bounds[3]});
            offsets = new int[] {offset[0], offset[1], orig[0], orig[1]};
        }
        String[] rotate = fields.get("rotate");
        region.q = rotate == null || rotate[0].equals("false") ? 0 : rotate[0].equals("true") ? 90 : Integer.parseInt(rotate[0]);
        region.p = region.q == 90;
        region.j(bounds[0], bounds[1], region.p ? bounds[3] : bounds[2], region.p ? bounds[2] : bounds[3]);
        region.l = bounds[2];
        region.m = bounds[3];
        region.j = offsets[0];
        region.k = offsets[1];
        region.n = offsets[2];
        region.o = offsets[3];
        region.r = d(fields, "split", null);
        region.s = d(fields, "pad", null);
        region.h = fields.containsKey("index") ? Integer.parseInt(fields.get("index")[0]) : -1;
        b_3.a(region);
    }

    static int[] d(Map<String, String[]> fields, String name, int[] defaults) {
        String[] values = fields.get(name);
        if (values == null) return defaults;
        int[] ints = new int[values.length];
        for (int n = 0; n < values.length; n++) ints[n] = Integer.parseInt(values[n]);
        return ints;
    }

    /** findRegion */
    public b q(String name) {
        for (b region : b_3) if (region.i.equals(name)) return region;
        return null;
    }

    @Override
    public void a() {
        for (l_2 texture : a) texture.a();
        a.clear();
    }

    /** Stand-in for TextureAtlas.AtlasRegion. */
    public static class b extends n_2 {
        public int h = -1;
        public String i;
        public float j, k;
        public int l, m, n, o;
        public boolean p;
        public int q;
        public int[] r, s;

        public b() {}

        public b(b region) {
            k(region);
            h = region.h;
            i = region.i;
            j = region.j;
            k = region.k;
            l = region.l;
            m = region.m;
            n = region.n;
            o = region.o;
            p = region.p;
            q = region.q;
            r = region.r;
            s = region.s;
        }
    }

    /** Stand-in for TextureAtlas.AtlasSprite. */
    public static class c_2 extends k_2 {
        public final b a_4;

        public c_2(b region) {
            super(region);
            a_4 = new b(region);
            // Sized to the region's original size at 0,0 with no offset or rotation. libGDX's
            // AtlasSprite takes the packed size placed at the region's offsets and turns rotated
            // regions by 90 degrees, keeping the origin at half the original size.
            k = region.n;
            l = region.o;
            m = k / 2f;
            n = l / 2f;
        }
    }
}
