/*
 * Holds the activity and fullscreen flag that every ad page shares; subclasses supply the view,
 * back handling, lifecycle hooks, the exemption and the name. getContext and getActivity return
 * the same activity.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * A page of the SDK's ad activity: the activity gives it its arguments, shows the view it makes
 * and forwards back presses and its lifecycle.
 */
public abstract class BaseAdFragment {
    /** The hosting activity, and whether the page fills the screen. */
    public static class Params {
        public final Activity activity;
        public final boolean fullscreen;

        public Params(Activity activity, boolean fullscreen) {
            this.activity = activity;
            this.fullscreen = fullscreen;
        }
    }

    public final Activity context;
    public final boolean fullscreen;
    /**
     * Set only by closeOfferwall, before the activity finishes, so code that runs during the
     * finish already sees the page as closed.
     */
    public boolean closed;

    public BaseAdFragment(Params params) {
        this.context = params.activity;
        this.fullscreen = params.fullscreen;
    }

    public abstract View onCreateView(Bundle args, Bundle savedInstanceState);

    /** True when the page handled back itself. */
    public abstract boolean onBackPressed();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();

    /** Whether the page's source is exempt from the ad frequency rules. */
    public abstract boolean isExemptSource();

    public abstract String getName();

    public Activity getContext() {
        return context;
    }

    public Activity getActivity() {
        return context;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes the page with its activity. */
    public void closeOfferwall() {
        closed = true;
        // Ends the whole hosting activity; the page's own onDestroy comes through the activity's
        // lifecycle forwarding.
        context.finish();
    }
}
