// Stand-in for libGDX's graphics.g2d.ParticleEffect (short name h.d.a.n.r.f_2): loads .p files and keeps its emitters.
package h.d.a.n.r;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class f_2 implements h.d.a.s.f_2 {
    public final h.d.a.s.a<h_2> a = new h.d.a.s.a<>(true, 8);

    public f_2() {}

    public f_2(f_2 effect) {
        for (h_2 emitter : effect.a) a.a(new h_2(emitter));
    }

    /** load(effectFile, atlas): the emitters, then their images from the atlas */
    public void c(h.d.a.m.a effectFile, m_2 atlas) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(effectFile.j(), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) lines.add(line);
        } catch (IOException e) {
            throw new h.d.a.s.i_2("Error loading effect: " + effectFile, e);
        }
        for (int at = 0; at < lines.size(); at++) {
            if (lines.get(at).trim().isEmpty()) continue;
            h_2 emitter = new h_2();
            at = emitter.c(lines, at);
            a.a(emitter);
        }
        for (h_2 emitter : a) {
            for (String path : emitter.F) {
                String name = new java.io.File(path.replace('\\', '/')).getName();
                int dot = name.lastIndexOf('.');
                if (dot != -1) name = name.substring(0, dot);
                m_2.b region = atlas.q(name);
                if (region == null) throw new IllegalArgumentException("SpriteSheet missing image: " + name);
                emitter.x.a(new m_2.c_2(region));
            }
        }
    }

    /** setPosition */
    public void r(float x, float y) {
        for (h_2 emitter : a) emitter.p(x, y);
    }

    /** start */
    public void s() {
        for (h_2 emitter : a) emitter.m();
    }

    /** allowCompletion */
    public void j() {
        for (h_2 emitter : a) emitter.j();
    }

    /** reset */
    public void k() {
        for (h_2 emitter : a) emitter.o();
    }

    /**
     * Empty here, while libGDX's ParticleEffect disposes its emitters' textures when it loaded
     * them itself, though not when they came from an atlas as in c.
     */
    @Override
    public void a() {
    }
}
