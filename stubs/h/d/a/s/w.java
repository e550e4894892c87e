// Stand-in for libGDX's utils.Pools (short name h.d.a.s.w).
package h.d.a.s;

import java.util.HashMap;
import java.util.Map;

public class w {
    public static final Map<Class, v> a = new HashMap<>();

    public static synchronized <T> v<T> c(final Class<T> type) {
        v<T> pool = a.get(type);
        if (pool == null) {
            pool = new v<T>(4, 100) {
                @Override
                public T c() {
                    try {
                        // A type without a no-argument constructor fails only here, on first
                        // creation, whereas libGDX's ReflectionPool throws as soon as the pool is
                        // built.
                        java.lang.reflect.Constructor<T> ctor = type.getDeclaredConstructor();
                        ctor.setAccessible(true);
                        return ctor.newInstance();
                    } catch (Exception e) {
                        throw new i_2("Unable to create new instance: " + type.getName(), e);
                    }
                }
            };
            a.put(type, pool);
        }
        return pool;
    }

    public static <T> T d(Class<T> type) {
        return c(type).d();
    }

    public static void a(Object object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        v pool = a.get(object.getClass());
        if (pool != null) pool.a(object);
    }
}
