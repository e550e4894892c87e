/*
 * Helpers for picking the thread a task runs on, finding the activity behind a context, checking
 * an activity's state and the screen size, and handing out request codes. runOnMainThread and
 * execute both run a task inline when the caller is already on the wanted side. Otherwise they
 * post it to the main looper's handler or to the shared background executor. Several methods are
 * plain aliases of these.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/** Main-thread and activity helpers. */
public final class ActivityUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler handler = mainHandler;
    /**
     * Only ever incremented, so the first code handed out is 9001 and each later call gets the
     * next number.
     */
    public static final AtomicInteger requestCodes = new AtomicInteger(9000);

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnUiThread() {
        return isMainThread();
    }

    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("must be called on the main thread");
        }
    }

    /** Runs the task now when on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }

    /** Keeps the task off the main thread: on the main thread it goes to the background executor. */
    public static void execute(Runnable task) {
        if (isMainThread()) {
            // From any other thread the task runs inline, so a caller on a background thread waits
            // until it finishes.
            BackgroundExecutors.executor.execute(task);
        } else {
            task.run();
        }
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    /** Runs the task now, on the calling thread. */
    public static void runTask(Runnable task) {
        task.run();
    }

    /** The activity behind the context, unwrapping context wrappers; null if there is none. */
    public static Activity getActivity(Context context) {
        // Walks down through getBaseContext; the loop ends with null at the first context that is
        // not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The activity behind the context, or the context itself where there is none. */
    public static Context unwrap(Context context) {
        Activity activity = getActivity(context);
        return activity != null ? activity : context;
    }

    public static Activity findActivity(Context context) {
        return getActivity(context);
    }

    public static Activity getCurrentActivity(Context context) {
        return getActivity(context);
    }

    public static boolean isDestroyed(Activity activity) {
        // A finishing activity counts as gone too, so callers stop using it before onDestroy.
        return activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityGone(Activity activity) {
        return activity == null || isDestroyed(activity);
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // True for large and extra-large layouts, since the size constants rise with screen size.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** A request code not handed out before in this process. */
    public static int nextRequestCode() {
        return requestCodes.incrementAndGet();
    }
}
