/*
 * Base for stores that load and save a state asynchronously and report through Callback.
 * postSuccess and postFailure hand the call to ActivityUtils.runOnMainThread, so callbacks run
 * there whichever thread finished the work.
 */
package app.sync;

import app.core.ActivityUtils;

import h.g.e.w;

public abstract class StoreBase<T extends w> {
    public interface Callback<T> {
        void onSuccess(T result);
        void onFailure(Exception e);
    }

    abstract public void load(Callback<T> callback);
    abstract public void save(T update, Callback<T> callback);

    public void postSuccess(Callback<T> callback, T result) {
        ActivityUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    public void postFailure(Callback<T> callback, Exception e) {
        ActivityUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }
}
