/*
 * Decodes the bytes of one fetched disk-cache entry on the executor's task, stores the result in
 * the owning PageCache under the page key, then passes it to the waiting callback.
 */
package app.cache.loader;

import app.core.DiskCache;
import app.core.ResultCallback;

import h.d.a.n.i_2;
import h.d.a.n.l_2;
import h.d.a.n.t.p_2;

public class DecodeTask implements Runnable {
    public final DiskCache.CacheEntry entry;
    public final PageCache.LoadCallback loader;

    public DecodeTask(PageCache.LoadCallback loader,
                      DiskCache.CacheEntry entry) {
        this.loader = loader;
        this.entry = entry;
    }

    @Override
    public void run() {
        PageCache pageCache = loader.pageCache;
        String page = loader.key;
        ResultCallback<l_2> callback = loader.callback;

        // With no entry or no bytes, nothing is cached and the callback is never called.
        if (entry == null || entry.data == null) {
            return;
        }

        // decode the loaded bytes, cache the result and hand it to the caller
        i_2 stream = new i_2(entry.data, 0, entry.data.length);
        l_2 document = new l_2(new p_2(stream, null, false, false, true));
        document.p(l_2.a.Linear, l_2.a.Linear);

        // Locks the same PageCache monitor that its own synchronized methods use, so this put
        // cannot interleave with a lookup in loadPage or a clear in a().
        synchronized (pageCache) {
            pageCache.pages.put(page, document);
        }

        // Called after the lock is released, so the callback runs without holding the PageCache
        // monitor.
        callback.accept(document);
    }
}
