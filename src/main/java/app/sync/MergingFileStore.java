/*
 * Extends FileStore so that a write first merges the update with the state already on disk, rather
 * than replacing it.
 */
package app.sync;

import android.content.Context;

import app.core.AppBootstrap;

import h.g.e.w;
import h.g.e.y;

import java.io.IOException;
import java.util.Arrays;

public class MergingFileStore<T extends w> extends FileStore<T>{
    public final Merger<T> merger;

    public MergingFileStore(Context context, y<T> serializer, String fileName, Merger<T> merger) {
        super(context, serializer, fileName);
        this.merger = merger;
    }

    @Override
    public synchronized void writeFile(T update) throws IOException {
        // Reading and writing happen under one lock, since synchronized methods are reentrant, so
        // no other write can land between them.
        T localRead = readFile();
        if (localRead != null) {
            // The update is the left argument and the stored state the right; with nothing on disk
            // the update is written unchanged.
            T merged = merger.merge(update, localRead);

            byte[] newBytes = merged.toByteArray();
            byte[] originalBytes = update.toByteArray();
            // Differing bytes mean the stored state held more than the update; this only logs a
            // warning, and the merged state is still written.
            if (!Arrays.equals(newBytes, originalBytes)) {
                AppBootstrap.warnMessage("current local state has further progress than data to be saved.");
            }
            update = merged;
        }
        super.writeFile(update);
    }
}
