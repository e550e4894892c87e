/*
 * Shows message as a long toast using the store's context; SyncedStore posts it on the main
 * handler because a toast needs a thread with a Looper.
 */
package app.sync;

import android.widget.Toast;

public class ShowToastTask implements Runnable {
    final public SyncedStore store;
    final public String message;

    public ShowToastTask(SyncedStore store, String message) {
        this.store = store;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(store.context, message, Toast.LENGTH_LONG).show();
    }
}
