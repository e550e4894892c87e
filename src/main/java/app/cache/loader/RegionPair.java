package app.cache.loader;

import h.d.a.n.r.n_2;

/**
 * Pairs two n_2 values: one for the normal state and one for the highlight state.
 */
public class RegionPair {
	public final n_2 normal;
	public final n_2 highlight;

	public RegionPair(n_2 normal, n_2 highlight) {
		this.normal = normal;
		this.highlight = highlight;
	}
}
