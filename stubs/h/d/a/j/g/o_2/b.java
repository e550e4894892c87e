// Stand-in for libGDX's assets.loaders.TextureLoader.TextureParameter (short name h.d.a.j.g.o_2.b).
package h.d.a.j.g.o_2;

import h.d.a.n.l_2;

public class b {
    public l_2.a f = l_2.a.Nearest;
    public l_2.a g = l_2.a.Nearest;
}
