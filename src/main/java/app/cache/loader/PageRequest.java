/*
 * Bundles a source and a diff source into one RegionPair, together with the request key.
 */
package app.cache.loader;

import h.d.a.n.r.n_2;

public class PageRequest {

    public final RegionPair sources;
    public final String key;

    public PageRequest(n_2 source, n_2 diffSource, String key) {
        this.sources = new RegionPair(source, diffSource);
        this.key = key;
    }
}
