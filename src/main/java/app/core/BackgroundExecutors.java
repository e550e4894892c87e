/*
 * The pool is a cached thread pool, so each task reuses an idle thread or starts a new one.
 * DiskCache, CrashReports and ActivityUtils hand their background work to this same executor.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A task whose doInBackground runs on the shared background executor and whose onPostExecute
 * then runs on the main thread; also holds that executor.
 */
public abstract class BackgroundExecutors<Params, Progress, Result> {
    public static final Executor executor = Executors.newCachedThreadPool();
    public static final Executor backgroundExecutor = executor;

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void execute(final Params... params) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // If doInBackground throws, nothing is posted and onPostExecute never runs.
                final Result result = doInBackground(params);
                ActivityUtils.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }
}
