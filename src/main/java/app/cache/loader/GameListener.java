/*
 * Holds the resolver and a map from template name to g_2 pool, which EffectGroup.addEffect fills
 * lazily.
 */
package app.cache.loader;

import java.util.HashMap;
import java.util.Map;

public class GameListener {
	public final h.d.a.j.e_2 resolver;
	public final Map<String, h.d.a.n.r.g_2> regions = new HashMap<>();

	public GameListener(h.d.a.j.e_2 resolver) {
		this.resolver = resolver;
	}
}
