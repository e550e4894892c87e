// Stand-in for libGDX's scene2d.ui.Value (short name h.d.a.r.a.k.z).
package h.d.a.r.a.k;

public abstract class z {
    /** The value for the given actor (may be null). */
    public abstract float a(h.d.a.r.a.b context);

    /**
     * These shared values are package-private here, while libGDX declares Value.zero, minWidth,
     * minHeight, prefWidth and prefHeight public.
     */
    static final z zero = new g_2(0);
    static final z minWidth = new z() {
        public float a(h.d.a.r.a.b actor) {
            return actor instanceof a0 ? ((a0) actor).getMinWidth() : actor instanceof b0 ? ((b0) actor).getMinWidth() : actor == null ? 0 : actor.k_4;
        }
    };
    static final z minHeight = new z() {
        public float a(h.d.a.r.a.b actor) {
            return actor instanceof a0 ? ((a0) actor).getMinHeight() : actor instanceof b0 ? ((b0) actor).getMinHeight() : actor == null ? 0 : actor.l;
        }
    };
    static final z prefWidth = new z() {
        public float a(h.d.a.r.a.b actor) {
            return actor instanceof a0 ? ((a0) actor).n() : actor instanceof b0 ? ((b0) actor).n() : actor == null ? 0 : actor.k_4;
        }
    };
    static final z prefHeight = new z() {
        public float a(h.d.a.r.a.b actor) {
            return actor instanceof a0 ? ((a0) actor).c() : actor instanceof b0 ? ((b0) actor).c() : actor == null ? 0 : actor.l;
        }
    };

    /** Stand-in for Value.Fixed. */
    public static class g_2 extends z {
        public final float c;

        public g_2(float value) {
            c = value;
        }

        @Override
        public float a(h.d.a.r.a.b context) {
            return c;
        }

        public static g_2 b(float value) {
            return new g_2(value);
        }
    }
}
