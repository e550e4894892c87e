// Stand-in for libGDX's graphics.g2d.ParticleEffectPool (short name h.d.a.n.r.g_2).
package h.d.a.n.r;

public class g_2 extends h.d.a.s.v<g_2.a> {
    public final f_2 e;

    public g_2(f_2 templateEffect, int initialCapacity, int max) {
        super(initialCapacity, max);
        e = templateEffect;
    }

    @Override
    public a c() {
        return new a(this, e);
    }

    @Override
    public a d() {
        a effect = super.d();
        effect.k();
        return effect;
    }

    /** Stand-in for ParticleEffectPool.PooledEffect; this$0 is the pool it goes back to. */
    public static class a extends f_2 {
        public final g_2 this$0;

        a(g_2 pool, f_2 effect) {
            super(effect);
            this$0 = pool;
        }
    }
}
