// Stand-in for libGDX's math.MathUtils (short name h.d.a.p.e_2): hands on to the real one.
package h.d.a.p;

import com.badlogic.gdx.math.MathUtils;

public final class e_2 {
    public static float a(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }

    public static float b(float radians) {
        return MathUtils.cos(radians);
    }

    public static float c(float degrees) {
        return MathUtils.cosDeg(degrees);
    }

    public static float k(float radians) {
        return MathUtils.sin(radians);
    }

    public static float l(float degrees) {
        return MathUtils.sinDeg(degrees);
    }
}
