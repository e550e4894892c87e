// Stand-in for libGDX's assets.AssetManager (short name h.d.a.j.e_2): loads the queued textures, atlases,
// particle effects and sounds, in order, on update.
package h.d.a.j;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e_2 implements h.d.a.s.f_2 {
    public final h.d.a.j.g.p.a a_4;
    /** the type of each loaded asset, by file name */
    public final h.d.a.s.s<String, Class> b = new h.d.a.s.s<>();
    public final Map<String, Object> c = new HashMap<>();
    public final List<Object[]> d = new ArrayList<>();

    public e_2(h.d.a.j.g.p.a resolver) {
        a_4 = resolver;
    }

    /** load: queues the asset */
    public synchronized <T> void z(String fileName, Class<T> type, Object parameter) {
        Class loaded = b.c(fileName);
        if (loaded != null && loaded != type) throw new h.d.a.s.i_2("Asset with name '" + fileName + "' already loaded, but has different type");
        for (Object[] task : d) {
            if (task[0].equals(fileName) && task[1] != type) throw new h.d.a.s.i_2("Asset with name '" + fileName + "' already in preload queue, but has different type");
        }
        if (loaded == null) d.add(new Object[] {fileName, type, parameter});
    }

    /** update: loads what is queued; true when everything is loaded */
    public synchronized boolean E() {
        // Unlike libGDX, which loads a little on each call and returns false until the queue is
        // empty, this loads every queued asset at once on the calling thread and always returns
        // true.
        while (!d.isEmpty()) {
            Object[] task = d.remove(0);
            String fileName = (String) task[0];
            Class type = (Class) task[1];
            c.put(fileName, f(fileName, type, task[2]));
            b.j(fileName, type);
        }
        return true;
    }

    Object f(String fileName, Class type, Object parameter) {
        h.d.a.m.a file = a_4.a(fileName);
        if (type == h.d.a.n.l_2.class) {
            h.d.a.n.l_2 texture = new h.d.a.n.l_2(file);
            if (parameter != null) texture.p(((h.d.a.j.g.o_2.b) parameter).f, ((h.d.a.j.g.o_2.b) parameter).g);
            return texture;
        }
        if (type == h.d.a.n.r.m_2.class) return new h.d.a.n.r.m_2(file);
        if (type == h.d.a.n.r.f_2.class) {
            h.d.a.n.r.f_2 effect = new h.d.a.n.r.f_2();
            String atlasFile = parameter == null ? null : ((h.d.a.j.g.h_2.a) parameter).b;
            h.d.a.n.r.m_2 atlas = atlasFile == null ? null : (h.d.a.n.r.m_2) c.get(atlasFile);
            // libGDX loads the atlas of an effect as a dependency, but here it must already be
            // loaded, or this throws.
            if (atlasFile != null && atlas == null) throw new h.d.a.s.i_2("Asset not loaded: " + atlasFile);
            effect.c(file, atlas);
            return effect;
        }
        if (type == h.d.a.k.b.class) {
            try (InputStream in = file.j()) {
                in.read();
            } catch (IOException e) {
                throw new h.d.a.s.i_2("Couldn't load sound: " + fileName, e);
            }
            return new h.d.a.k.b() {
                long ids;

                @Override
                public long e(float volume) {
                    return ids++;
                }

                @Override
                public void a() {
                }
            };
        }
        throw new h.d.a.s.i_2("No loader for type: " + type.getSimpleName());
    }

    /** get(fileName, type) */
    public synchronized <T> T s(String fileName, Class<T> type) {
        Object asset = c.get(fileName);
        if (asset == null || b.c(fileName) != type) throw new h.d.a.s.i_2("Asset not loaded: " + fileName);
        return (T) asset;
    }

    /** get(fileName) */
    public synchronized <T> T r(String fileName) {
        Object asset = c.get(fileName);
        if (asset == null) throw new h.d.a.s.i_2("Asset not loaded: " + fileName);
        return (T) asset;
    }

    @Override
    public synchronized void a() {
        for (Object asset : c.values()) if (asset instanceof h.d.a.s.f_2) ((h.d.a.s.f_2) asset).a();
        c.clear();
        b.a.clear();
        d.clear();
    }
}
