// Stand-in for libGDX's graphics.g2d.ParticleEmitter (short name h.d.a.n.r.h_2): loads the .p emitter values that
// the code reads (delay, duration, count, emission, life, life offset, tint, transparency, options, images) and
// keeps the particles' lives; positions and drawing are left out.
package h.d.a.n.r;

import java.util.List;
import java.util.Map;

public class h_2 {
    public final e a = new e(false), c = new e(true);
    public final f b = new f(false), d = new f(true), e = new f(true), m = new f(true);
    public final a n = new a();
    public float w;
    public final h.d.a.s.a<k_2> x = new h.d.a.s.a<>();
    public c_2[] z;
    public int A, B = 4;
    public float C, D;
    public String E;
    public final h.d.a.s.a<String> F = new h.d.a.s.a<>();
    public int G;
    public boolean[] H;
    public boolean I, K;
    public int L, M, N, O, P, Q, R;
    public float W = 1, X, Y, Z;
    public boolean a0, b0, c0, d0, e0 = true, f0, g0 = true;

    public h_2() {
        l(4);
    }

    public h_2(h_2 emitter) {
        E = emitter.E;
        a.a(emitter.a);
        b.a(emitter.b);
        c.a(emitter.c);
        d.a(emitter.d);
        e.a(emitter.e);
        m.a(emitter.m);
        n.c = emitter.n.c.clone();
        n.d = emitter.n.d.clone();
        for (k_2 sprite : emitter.x) x.a(sprite);
        for (String path : emitter.F) F.a(path);
        A = emitter.A;
        l(emitter.B);
        a0 = emitter.a0;
        b0 = emitter.b0;
        c0 = emitter.c0;
        d0 = emitter.d0;
        e0 = emitter.e0;
        f0 = emitter.f0;
        g0 = emitter.g0;
    }

    /** Reads one emitter from lines[at...]; returns the index after it. */
    public int c(List<String> lines, int at) {
        E = lines.get(at++).trim();
        Map<String, String> section = null;
        java.util.HashMap<String, Map<String, String>> sections = new java.util.HashMap<>();
        // Sections are matched by name in any order, and a missing field takes a default (count
        // max 4, additive true, the rest zero or false). libGDX's loader reads the values in a
        // fixed order rather than by name.
        for (; at < lines.size(); at++) {
            String line = lines.get(at).trim();
            if (line.startsWith("- ") && line.endsWith(" -")) {
                String name = line.substring(2, line.length() - 2).trim();
                if (name.startsWith("Image Path")) break;
                sections.put(name, section = new java.util.HashMap<>());
            } else if (section != null && line.indexOf(':') > 0) {
                section.put(line.substring(0, line.indexOf(':')).trim(), line.substring(line.indexOf(':') + 1).trim());
            }
        }
        for (at++; at < lines.size() && !lines.get(at).trim().isEmpty(); at++) F.a(lines.get(at).trim());
        Map<String, String> none = new java.util.HashMap<>();
        a.b(sections.getOrDefault("Delay", none));
        c.b(sections.getOrDefault("Duration", none));
        Map<String, String> count = sections.getOrDefault("Count", none);
        A = Integer.parseInt(count.getOrDefault("min", "0"));
        l(Integer.parseInt(count.getOrDefault("max", "4")));
        e.b(sections.getOrDefault("Emission", none));
        d.b(sections.getOrDefault("Life", none));
        b.b(sections.getOrDefault("Life Offset", none));
        m.b(sections.getOrDefault("Transparency", none));
        n.b(sections.getOrDefault("Tint", none));
        Map<String, String> options = sections.getOrDefault("Options", none);
        a0 = Boolean.parseBoolean(options.getOrDefault("attached", "false"));
        b0 = Boolean.parseBoolean(options.getOrDefault("continuous", "false"));
        c0 = Boolean.parseBoolean(options.getOrDefault("aligned", "false"));
        e0 = Boolean.parseBoolean(options.getOrDefault("additive", "true"));
        d0 = Boolean.parseBoolean(options.getOrDefault("behind", "false"));
        f0 = Boolean.parseBoolean(options.getOrDefault("premultipliedAlpha", "false"));
        return at;
    }

    /** setMaxParticleCount */
    public void l(int max) {
        B = max;
        H = new boolean[max];
        G = 0;
        z = new c_2[max];
    }

    /** start */
    public void m() {
        I = true;
        K = false;
        n();
    }

    /** reset */
    public void o() {
        N = 0;
        X = W;
        java.util.Arrays.fill(H, false);
        G = 0;
        m();
    }

    /** restart */
    public void n() {
        Y = a.a_4 ? a.e() : 0;
        Z = 0;
        X -= W;
        W = c.e();
        L = (int) e.e();
        M = (int) e.g();
        if (!e.k) M -= L;
        Q = (int) d.e();
        R = (int) d.g();
        if (!d.k) R -= Q;
        O = b.a_4 ? (int) b.e() : 0;
        P = b.a_4 ? (int) b.g() : 0;
        if (!b.k) P -= O;
    }

    /** allowCompletion */
    public void j() {
        K = true;
        X = W;
    }

    /** setPosition */
    public void p(float x, float y) {
        C = x;
        D = y;
    }

    /** activateParticle */
    public void a(int index) {
        c_2 particle = z[index];
        // Only the life and the bounds at the emitter point are set here, with the first sprite or
        // a blank particle when there is none. libGDX also sets the particle's size, speed, angle,
        // rotation and tint when it activates one.
        if (particle == null) z[index] = particle = x.b == 0 ? new c_2() : new c_2(x.get(0));
        float percent = X / W;
        particle.u = particle.t = Q + (int) (R * d.f(percent));
        particle.s(C, D, particle.k, particle.l);
        if (b.a_4) {
            int offsetTime = O + (int) (P * b.f(percent));
            if (offsetTime > 0) {
                if (offsetTime >= particle.u) offsetTime = particle.u - 1;
                q(particle, offsetTime / 1000f, offsetTime);
            }
        }
    }

    /** addParticles */
    public void b(int count) {
        count = Math.min(count, B - G);
        if (count == 0) return;
        int index = 0, n = H.length;
        outer:
        for (int i = 0; i < count; i++) {
            for (; index < n; index++) {
                if (!H[index]) {
                    a(index);
                    H[index++] = true;
                    continue outer;
                }
            }
            break;
        }
        G += count;
    }

    /** updateParticle: false once its life is over */
    public boolean q(c_2 particle, float delta, int deltaMillis) {
        // Only the life and the alpha change here, while libGDX also moves, scales, rotates and
        // tints the particle. The alpha is the bare transparency curve: a curve value of 0.5 gives
        // alpha 0.5. libGDX instead adds the curve times the particle's transparency spread to its
        // base transparency.
        int life = particle.u - deltaMillis;
        if (life <= 0) return false;
        particle.u = life;
        float percent = 1 - life / (float) particle.t;
        particle.h_4.d = m.f(percent);
        return true;
    }

    /** Stand-in for ParticleEmitter.Particle. */
    public static class c_2 extends k_2 {
        public int t, u;

        public c_2() {}

        public c_2(k_2 sprite) {
            super(sprite);
        }
    }

    /** Stand-in for ParticleEmitter.GradientColorValue. */
    public static class a {
        public boolean a_4 = true;
        public float[] c = {1, 1, 1}, d = {0};

        void b(Map<String, String> values) {
            int colors = Integer.parseInt(values.getOrDefault("colorsCount", "0"));
            if (colors == 0) return;
            c = new float[colors];
            for (int i = 0; i < colors; i++) c[i] = Float.parseFloat(values.get("colors" + i));
            d = new float[Integer.parseInt(values.getOrDefault("timelineCount", "0"))];
            for (int i = 0; i < d.length; i++) d[i] = Float.parseFloat(values.get("timeline" + i));
        }
    }

    /** Stand-in for ParticleEmitter.RangedNumericValue. */
    public static class e {
        public boolean a_4, b;
        public float c, d;

        e(boolean alwaysActive) {
            b = a_4 = alwaysActive;
        }

        void a(e value) {
            a_4 = value.a_4;
            c = value.c;
            d = value.d;
        }

        void b(Map<String, String> values) {
            a_4 = b || Boolean.parseBoolean(values.get("active"));
            if (!a_4) return;
            c = Float.parseFloat(values.getOrDefault("lowMin", "0"));
            d = Float.parseFloat(values.getOrDefault("lowMax", "0"));
        }

        /** newLowValue */
        public float e() {
            return c + (d - c) * (float) Math.random();
        }
    }

    /** Stand-in for ParticleEmitter.ScaledNumericValue. */
    public static class f extends e {
        public float[] e_2 = {1}, f_2 = {0};
        public float g_2, h_4;
        public boolean k;

        f(boolean alwaysActive) {
            super(alwaysActive);
        }

        @Override
        void a(e value) {
            super.a(value);
            f other = (f) value;
            // The scaling and timeline arrays are shared with the other value, where libGDX copies
            // them into new arrays.
            e_2 = other.e_2;
            f_2 = other.f_2;
            g_2 = other.g_2;
            h_4 = other.h_4;
            k = other.k;
        }

        @Override
        void b(Map<String, String> values) {
            super.b(values);
            if (!a_4) return;
            g_2 = Float.parseFloat(values.getOrDefault("highMin", "0"));
            h_4 = Float.parseFloat(values.getOrDefault("highMax", "0"));
            k = Boolean.parseBoolean(values.getOrDefault("relative", "false"));
            e_2 = new float[Integer.parseInt(values.getOrDefault("scalingCount", "1"))];
            for (int i = 0; i < e_2.length; i++) e_2[i] = Float.parseFloat(values.getOrDefault("scaling" + i, "1"));
            f_2 = new float[Integer.parseInt(values.getOrDefault("timelineCount", "1"))];
            for (int i = 0; i < f_2.length; i++) f_2[i] = Float.parseFloat(values.getOrDefault("timeline" + i, "0"));
        }

        /** newHighValue */
        public float g() {
            return g_2 + (h_4 - g_2) * (float) Math.random();
        }

        /** getScale(percent): the scaling curve at that point of the timeline */
        public float f(float percent) {
            int endIndex = -1;
            for (int i = 1; i < f_2.length; i++) {
                if (f_2[i] > percent) {
                    endIndex = i;
                    break;
                }
            }
            if (endIndex == -1) return e_2[f_2.length - 1];
            int startIndex = endIndex - 1;
            float startValue = e_2[startIndex];
            float startTime = f_2[startIndex];
            return startValue + (e_2[endIndex] - startValue) * ((percent - startTime) / (f_2[endIndex] - startTime));
        }
    }
}
