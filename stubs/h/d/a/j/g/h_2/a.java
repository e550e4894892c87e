// Stand-in for libGDX's assets.loaders.ParticleEffectLoader.ParticleEffectParameter (short name h.d.a.j.g.h_2.a).
package h.d.a.j.g.h_2;

public class a {
    /** the atlas file the images come from */
    public String b;
}
