/*
 * Maps a URL to a file under cache/diskcache; the file is read if it exists, and the URL is
 * downloaded only when it does not. fetch runs read on the shared background executor and posts
 * the result to the main thread. read itself blocks on disk and network work.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.base.BaseApplication;

/**
 * Downloads a URL once and keeps the bytes in the app's cache directory; later fetches read the
 * file. Work is done on the background executor and the result is handed to the callback on the
 * main thread: a CacheEntry, or null when the download failed.
 */
public class DiskCache {
    public static class CacheEntry {
        public final String url;
        public final byte[] data;

        public CacheEntry(String url, byte[] data) {
            this.url = url;
            this.data = data;
        }
    }

    public void fetch(final String url, final ResultCallback callback) {
        BackgroundExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {
                final CacheEntry entry = read(url);
                ActivityUtils.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.accept(entry);
                    }
                });
            }
        });
    }

    public static CacheEntry read(String url) {
        File dir = new File(BaseApplication.context.getCacheDir(), "diskcache");
        // The name is the URL's hash in hex plus its length: "abc" hashes to 96354, which gives
        // "17862_3".
        File file = new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
        try {
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    return new CacheEntry(url, IoUtils.readAll(in));
                }
            }
            HttpFetcher.HttpResponse response = HttpFetcher.getInstance().fetchGet(url);
            // Non-200 replies and missing bodies are not cached, so the next fetch tries the
            // network again.
            if (response.statusCode != 200 || response.body == null) {
                return null;
            }
            dir.mkdirs();
            // The download is written to a temporary file and renamed, so a half-written file
            // never appears under the final name.
            File tmp = File.createTempFile(file.getName(), ".tmp", dir);
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(response.body);
            } catch (IOException e) {
                tmp.delete();
                throw e;
            }
            // If the rename fails, the temp file is removed but the downloaded bytes are still
            // returned; the next fetch downloads again.
            if (!tmp.renameTo(file)) {
                tmp.delete();
            }
            return new CacheEntry(url, response.body);
        } catch (Exception e) {
            // Any failure, whether network or disk, reaches the callback as null.
            return null;
        }
    }
}
