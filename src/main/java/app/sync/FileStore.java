/*
 * Keeps one state object in a private app file. readFile reads it through serializer, writeFile
 * has the object write itself to the file, and load and save wrap these and post the outcome to
 * the callback via StoreBase. readFile, writeFile and save share the instance lock, so a subclass
 * that reads and then writes inside writeFile is not interleaved with other calls.
 */
package app.sync;

import android.content.Context;

import h.g.e.w;
import h.g.e.y;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStore<T extends w> extends StoreBase<T> {

    public final Context context;
    public final y<T> serializer;
    public final String fileName;

    public FileStore(Context context, y<T> serializer, String fileName) {
        this.context = context == null ? null : context.getApplicationContext();
        this.serializer = serializer;
        this.fileName = fileName;
    }

    /**
     * Runs on the calling thread; only the callback is moved to the main thread.
     */
    @Override
    public void load(Callback<T> callback) {
        try {
            T state = readFile();
            postSuccess(callback, state);
        } catch (IOException e) {
            postFailure(callback, e);
        }
    }

    @Override
    public synchronized void save(T update, Callback<T> callback) {
        try {
            writeFile(update);
            // The callback receives the update as passed, even when a subclass's writeFile stored
            // something else.
            postSuccess(callback, update);
        } catch (IOException e) {
            postFailure(callback, e);
        }
    }

    // returns null when no file has been written yet
    public synchronized T readFile() throws IOException {
        try {
            FileInputStream fis = context.openFileInput(fileName);
            T state = this.serializer.c(fis);
            fis.close();
            return state;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public synchronized void writeFile(T update) throws IOException {
        // MODE_PRIVATE replaces any existing content, so every write stores the whole state.
        FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        update.c(fos);
        fos.close();
    }
}
