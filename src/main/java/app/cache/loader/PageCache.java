/*
 * Keeps decoded pages in memory by key. A hit goes straight to the callback, while a miss runs a
 * DiskCache fetch whose LoadCallback queues a DecodeTask on the e_2.a_4 executor to decode and
 * store the page. a() empties the map.
 */
package app.cache.loader;

import app.core.DiskCache;
import app.core.ResultCallback;

import h.d.a.a;
import h.d.a.e_2;
import h.d.a.n.l_2;
import h.d.a.s.f_2;

import java.util.HashMap;
import java.util.Map;

public class PageCache implements f_2 {

    /**
     * HashMap is not thread-safe, so reads, writes and clears here and in DecodeTask all hold this
     * instance's monitor.
     */
    public final Map<String, l_2> pages = new HashMap<>();


    @Override
    synchronized public void a() {
        pages.clear();
    }

    public void loadPage(String page, final ResultCallback<l_2> callback) {

        final l_2 cached;
        synchronized (this) {
            cached = pages.get(page);
        }

        // A hit calls back synchronously on the caller's thread. Two misses for the same key both
        // fetch and decode, and the later put replaces the earlier one.
        if (cached != null) {
            callback.accept(cached);
        } else {
            new DiskCache().fetch(page, new LoadCallback(this, page, callback));
        }
    }


    static class LoadCallback implements ResultCallback<DiskCache.CacheEntry> {
        public final PageCache pageCache;
        public final String key;
        public final ResultCallback<l_2> callback;

        public LoadCallback(PageCache pageCache, String key,
                            ResultCallback<l_2> callback) {

            this.pageCache = pageCache;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void accept(final DiskCache.CacheEntry entry) {
            a executor = e_2.a_4;
            // If the executor is null, no task is queued and the callback is never called.
            if (executor != null) {
                executor.p(new DecodeTask(this, entry));
            }
        }
    }
}
