// Stand-in for libGDX's scene2d.ui.Skin (short name h.d.a.r.a.k.p_2): named resources by type.
package h.d.a.r.a.k;

public class p_2 {
    public final h.d.a.s.s<Class, h.d.a.s.s<String, Object>> a_4 = new h.d.a.s.s<Class, h.d.a.s.s<String, Object>>();

    /** add(name, resource) */
    public void j(String name, Object resource) {
        p(name, resource, resource.getClass());
    }

    /** add(name, resource, type) */
    public void p(String name, Object resource, Class type) {
        if (name == null) throw new IllegalArgumentException("name cannot be null.");
        if (resource == null) throw new IllegalArgumentException("resource cannot be null.");
        h.d.a.s.s<String, Object> typeResources = a_4.c(type);
        if (typeResources == null) {
            typeResources = new h.d.a.s.s<String, Object>();
            a_4.j(type, typeResources);
        }
        typeResources.j(name, resource);
    }

    Object find(String name, Class type) {
        h.d.a.s.s<String, Object> typeResources = a_4.c(type);
        return typeResources == null ? null : typeResources.c(name);
    }

    /** get(name, type) */
    public <T> T q(String name, Class<T> type) {
        if (type == h.d.a.r.a.l.g_2.class) return (T) r(name);
        if (type == h.d.a.n.r.n_2.class) return (T) u(name);
        // Only Drawable and TextureRegion are built on demand here, while libGDX's Skin.get also
        // builds a NinePatch or Sprite from registered resources.
        Object resource = find(name, type);
        if (resource == null) throw new h.d.a.s.i_2("No " + type.getName() + " registered with name: " + name);
        return (T) resource;
    }

    /** getDrawable */
    public h.d.a.r.a.l.g_2 r(String name) {
        h.d.a.r.a.l.g_2 drawable = (h.d.a.r.a.l.g_2) find(name, h.d.a.r.a.l.g_2.class);
        if (drawable != null) return drawable;
        Object resource = find(name, h.d.a.n.r.n_2.class);
        if (resource == null) resource = find(name, h.d.a.n.l_2.class);
        if (resource instanceof h.d.a.n.l_2) resource = new h.d.a.n.r.n_2((h.d.a.n.l_2) resource);
        if (resource instanceof h.d.a.n.r.n_2) drawable = new h.d.a.r.a.l.m_2((h.d.a.n.r.n_2) resource);
        else if ((resource = find(name, h.d.a.n.r.k_2.class)) != null) drawable = new h.d.a.r.a.l.l_2((h.d.a.n.r.k_2) resource);
        if (drawable == null) throw new h.d.a.s.i_2("No Drawable, TextureRegion or Sprite registered with name: " + name);
        p(name, drawable, h.d.a.r.a.l.g_2.class);
        return drawable;
    }

    /** getRegion */
    public h.d.a.n.r.n_2 u(String name) {
        h.d.a.n.r.n_2 region = (h.d.a.n.r.n_2) find(name, h.d.a.n.r.n_2.class);
        if (region != null) return region;
        h.d.a.n.l_2 texture = (h.d.a.n.l_2) find(name, h.d.a.n.l_2.class);
        if (texture == null) throw new h.d.a.s.i_2("No TextureRegion or Texture registered with name: " + name);
        region = new h.d.a.n.r.n_2(texture);
        p(name, region, h.d.a.n.r.n_2.class);
        return region;
    }

    /** newDrawable(drawable, tint) */
    public h.d.a.r.a.l.g_2 x(h.d.a.r.a.l.g_2 drawable, h.d.a.n.a tint) {
        if (drawable instanceof h.d.a.r.a.l.m_2) return ((h.d.a.r.a.l.m_2) drawable).tint(tint);
        if (drawable instanceof h.d.a.r.a.l.l_2) return ((h.d.a.r.a.l.l_2) drawable).tint(tint);
        throw new h.d.a.s.i_2("Unable to copy, unknown drawable type: " + drawable.getClass());
    }
}
