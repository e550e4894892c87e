/*
 * Picks samples at random in proportion to their weights, without replacement: load replaces the
 * list with the sample and weight pairs of a Summary, and each pickWeighted call removes and
 * returns one until the list is empty, then returns null.
 */
package ad.interstitial;

import app.stats.Sample;
import app.stats.Summary;

import java.util.ArrayList;
import java.util.List;

public class WeightedUnitPicker {
    public static class WeightedUnit {
        public final Sample unit;
        public final float weight;

        public WeightedUnit(Sample unit, float weight) {
            this.unit = unit;
            this.weight = weight;
        }
    }

    public final List<WeightedUnit> items = new ArrayList<>();

    public void load(Summary summary) {
        items.clear();
        for (int index = 0; index < summary.getSamplesCount(); index++) {
            items.add(new WeightedUnit(summary.getSamples(index), summary.getWeights(index)));
        }
        items.size();
    }

    public Sample pickWeighted() {
        if (items.isEmpty()) {
            return null;
        }

        float total = 0;
        for (WeightedUnit unit : items) {
            total += unit.weight;
        }

        // With weights 1 and 3 the total is 4; a draw of 2.5 leaves 1.5 after the first unit and
        // -1.5 after the second, so the second is picked. The fallback covers draws that stay
        // non-negative after all subtractions, such as when every weight is zero.
        float random = (float) (Math.random() * total);
        for (WeightedUnit unit : items) {
            random -= unit.weight;
            if (random < 0) {
                items.remove(unit);
                return unit.unit;
            }
        }

        // No unit was picked; fall back to the last one.
        int lastIndex = items.size() - 1;
        WeightedUnit unit = items.remove(lastIndex);
        return unit.unit;
    }
}
