/*
 * Lets the banner logic drive a BannerAd view through a small interface and a Host wrapper, so
 * that logic touches the view only through size, visibility, posting and child replacement.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.interstitial.BannerAd;

/** What a banner view asks of the part that drives it. */
public interface BannerView {
    void load();

    void refresh();

    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void pause();

    void resume();

    /** The banner view as its driver sees it. */
    class Host {
        public final BannerAd view;

        public Host(BannerAd view) {
            this.view = view;
        }

        public Context getContext() {
            return view.getContext();
        }

        /** True in a layout editor's preview, where nothing is fetched or reported. */
        public boolean isAttached() {
            return view.isInEditMode();
        }

        public boolean isShown() {
            return view.isShown();
        }

        /**
         * Zero before the view's first layout pass.
         */
        public int getWidth() {
            return view.getWidth();
        }

        public int getHeight() {
            return view.getHeight();
        }

        /**
         * The task runs later on the view's UI thread, not inside this call.
         */
        public void runFromView(Runnable task) {
            view.post(task);
        }

        /** Shows child alone in the view; null leaves it empty. */
        public void updateView(View child, FrameLayout.LayoutParams params) {
            // Removing first keeps at most one child, so replacing an ad never stacks views.
            view.removeAllViews();
            if (child != null) {
                view.addView(child, params);
            }
        }
    }
}
