package app.ads;

import android.view.View;

import app.core.DensityUtils;

/**
 * An ad sizer that will figure out which layout to use for given dimensions.
 */
public abstract class AdSizer {
    public enum LayoutMode {
        DEFAULT,
        VERTICAL,
        INVALID
    }

    /**
     * Width is tested first: a width of at least 200dp picks DEFAULT whatever the height, as long
     * as it is non-zero.
     */
    public LayoutMode pickLayout(int width, int height) {
        if (width == 0 || height == 0) {
            return LayoutMode.INVALID;
        }
        if (width >= DensityUtils.dpToPx(200.0f)) {
            return LayoutMode.DEFAULT;
        }
        // Narrower slots need both sides at least 50dp; for example 120x40dp is INVALID.
        if (width >= DensityUtils.dpToPx(50.0f) && height >= DensityUtils.dpToPx(50.0f)) {
            return LayoutMode.VERTICAL;
        }
        return LayoutMode.INVALID;
    }

    /**
     * Creates an ad placement view to fit dimensions of width and height.
     *
     * @return An ad placement described by a view and label.
     */
    public abstract Placement createPlacement(int width, int height);

    public static class Placement {
        public final View view;
        public final String label;

        public Placement(View view, String label) {
            this.view = view;
            this.label = label;
        }

        /**
         * No-op by default; subclasses may override show and hide.
         */
        public void show() {

        }

        public void hide() {

        }
    }
}
