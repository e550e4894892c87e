// Stand-in for libGDX's math.Interpolation (short name h.d.a.p.d_2): hands the math on to the real one.
package h.d.a.p;

import com.badlogic.gdx.math.Interpolation;

public abstract class d_2 {
    public static final d_2 a_4 = b(Interpolation.linear);
    public static final l_2 d = new l_2(2);
    public static final d_2 f = b(Interpolation.pow2);
    public static final d_2 g = b(Interpolation.pow2In);
    public static final o_2 h_4 = new o_2(2);
    public static final d_2 i = b(Interpolation.pow2Out);

    public abstract float a(float a);

    public float a(float start, float end, float a) {
        return start + (end - start) * a(a);
    }

    static d_2 b(Interpolation real) {
        return new w(real);
    }

    /** Stand-in for Interpolation.ElasticOut. */
    public static class h_2 extends w {
        public h_2(float value, float power, int bounces, float scale) {
            super(new Interpolation.ElasticOut(value, power, bounces, scale));
        }
    }

    /** The families by their real classes (which real class each short name is, is a guess from the uses). */
    static class w extends d_2 {
        public final Interpolation a;

        w(Interpolation real) {
            a = real;
        }

        @Override
        public float a(float a) {
            return this.a.apply(a);
        }
    }

    /** Stand-in for Interpolation.Pow. */
    public static class l_2 extends w {
        public l_2(int power) {
            super(new Interpolation.Pow(power));
        }
    }

    /** Stand-in for Interpolation.PowOut. */
    public static class m_2 extends w {
        public m_2(int power) {
            super(new Interpolation.PowOut(power));
        }
    }

    /** Stand-in for Interpolation.SwingOut. */
    public static class n_2 extends w {
        public n_2(float scale) {
            super(new Interpolation.SwingOut(scale));
        }
    }

    /** Stand-in for Interpolation.PowIn. */
    public static class o_2 extends w {
        public o_2(int power) {
            super(new Interpolation.PowIn(power));
        }
    }
}
