package app.board.view;

import app.core.AppBootstrap;
import h.d.a.r.a.b;

/**
 * Vertical bar showing the progress of a value between a minimum and a maximum threshold.
 */
public class StarMeter extends h.d.a.r.a.k.s {

    public final h.d.a.n.r.n_2 region;
    public final h.d.a.r.a.k.e_2 fillImage;
    public float fill = 0.5f;
    public final int minThreshold;
    public final int maxThreshold;

    public StarMeter(UiFactory context, int min, int max, int initialValue) {
        super();
        // Requiring max > min also keeps the divisor in setValue above zero.
        AppBootstrap.checkStateFormatted(max > min, "max <= min: %s, %s", max, min);

        minThreshold = min;
        maxThreshold = max;

        final LevelConfig.NamePair _colorScheme = context.config.progressStarImages;
        h.d.a.r.a.k.e_2 bgImage = new h.d.a.r.a.k.e_2(context.getContext().getDrawable(_colorScheme.second), h.d.a.s.z.stretch, 1);
        region = context.getContext().getRegion(_colorScheme.first);
        fillImage = new h.d.a.r.a.k.e_2((h.d.a.r.a.l.g_2) null);
        bgImage.v = 12;
        bgImage.s = true;
        bgImage.j0(h.d.a.s.z.fillX);
        fillImage.v = 12;
        fillImage.s = true;
        fillImage.j0(h.d.a.s.z.fillX);
        f0(bgImage);
        f0(fillImage);
        setValue(initialValue);
    }

    /**
     * Sets the fill: 0 at or below the minimum, 1 at or above the maximum, otherwise
     * up to 0.9 in proportion between the two thresholds.
     */
    public void setValue(int value) {
        if (value <= minThreshold) {
            fill = 0f;
        } else if (value >= maxThreshold) {
            fill = 1f;
        } else {
            // Between the thresholds the fill stays below 0.9, then jumps to 1 at max. Example:
            // min 1000, max 2000 and value 1500 give 0.45.
            fill = (0.9f) * (value - minThreshold) / (maxThreshold - minThreshold);
        }
        // Example: region.g 100 and fill 0.45 give merp 45. The sub-region starts at 55.
        int merp = Math.round(region.g * fill);
        // Only the bottom part of the region is shown
        h.d.a.n.r.n_2 merp2 = new h.d.a.n.r.n_2(region, 0, region.g - merp, region.f, merp);
        fillImage.i0(new h.d.a.r.a.l.m_2(merp2));
        final b fillBase = fillImage;
        fillBase.T(fillBase.l * fill);
    }

}
