/*
 * Lays out three StarMeters in a row, meter i spanning threshold i to threshold i+1: 0 to oneStar,
 * oneStar to twoStars, twoStars to threeStars. Without star config a default of 1000, 2000 and
 * 3000 is built.
 */
package app.board.view;

import app.level.model.EffectConfig;
import h.d.a.r.a.k.b;

/**
 * Row of 3 star meters, one for each star threshold.
 */
public class StarMeterGroup extends h.d.a.r.a.k.t {

    public final StarMeter[] meters = new StarMeter[3];

    public StarMeterGroup(UiFactory factory, EffectConfig stars) {
        super();
        if (stars == null) {
            // Default thresholds
            h.d.a.e_2.a_4.d("u0", "No starsInfo");
            // Each default is written with its own bit in bitField0_ (1, 2, 4) before build.
            h.g.e.m_2.b dataBuilder = EffectConfig.newBuilder();
            dataBuilder.m();
            EffectConfig first = (EffectConfig) dataBuilder.b_3;
            first.bitField0_ |= 1;
            first.oneStar = 1000;
            dataBuilder.m();
            EffectConfig second = (EffectConfig) dataBuilder.b_3;
            second.bitField0_ |= 2;
            second.twoStars = 2000;
            dataBuilder.m();
            EffectConfig third = (EffectConfig) dataBuilder.b_3;
            third.bitField0_ |= 4;
            third.threeStars = 3000;
            stars = (EffectConfig) dataBuilder.build();
        }
        for (int i = 0; i < meters.length; i++) {
            // StarMeter requires max greater than min, so the thresholds must strictly increase or
            // construction fails.
            int min = getThreshold(i, stars);
            int max = getThreshold(i + 1, stars);
            meters[i] = new StarMeter(factory, min, max, 0);
            final b item = x0(meters[i]);
            // Spacing of 4 follows every meter except the last.
            if (i < meters.length - 1) {
                item.m(4f);
            }
        }
    }

    /**
     * Lower bound of the meter with the given index: 0 for the first, then the
     * star thresholds.
     */
    public final int getThreshold(int index, EffectConfig stars) {
        final int thresh;
        if (index == 0) {
            thresh = 0;
        } else if (index == 1) {
            thresh = stars.oneStar;
        } else if (index == 2) {
            thresh = stars.twoStars;
        } else if (index == 3) {
            thresh = stars.threeStars;
        } else {
            // Only indices 0 to 3 are valid; the loop's largest request is 3, for the last meter's
            // max.
            throw new IllegalStateException("Invalid thresh: " + index);
        }
        return thresh;
    }

}
