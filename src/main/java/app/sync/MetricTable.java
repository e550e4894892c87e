/*
 * Keeps a per-name table of MetricValue entries loaded from a MetricValueList and lets one named
 * metric be edited through a builder. The constructor indexes the entries and makes sure an
 * "initial_value" entry exists, folding in the count from MergeConfig. It then prepares the
 * builder and fixes baseCount from all other entries. increment raises the builder's count,
 * getTotalCount adds it to baseCount, and toMetricList writes the builder back and emits a
 * name-sorted list. The static merge combines two lists through MergeFunction, which passes
 * initial entries to the chosen MergeStrategy.
 */
package app.sync;

import app.metrics.model.MetricValue;
import app.metrics.model.MetricValueList;
import app.util.Notifications;
import app.core.AppBootstrap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetricTable {
  /**
   * Keys entries by name for both list merging and sorting.
   */
  public static final KeyExtractor<MetricValue, String> keyExtractor =
      new KeyExtractor<MetricValue, String>() {
        @Override
        public String apply(MetricValue item) {
          return item.name_;
        }
      };

  public final Map<String, MetricValue> entries = new HashMap<>();
  public final MergeStrategy merger;
  public final MetricValue.MetricValueBuilder builder;

  // Sum of (count - limit) over all entries except the one being edited.
  public final int baseCount;

  /**
   * Every entry must carry a name; with a repeated name the last one wins, since each put replaces
   * the earlier value.
   */
  public MetricTable(MergeConfig mergeConfig, String metricName, MetricValueList metricValues) {
    for (MetricValue value : metricValues.values_) {
      AppBootstrap.checkState(value.hasName(), null);
      entries.put(value.name_, value);
    }

    merger = mergeConfig.strategy;
    int initialCount = mergeConfig.count;
    // The configured count becomes an initial entry; an existing one is reconciled with it through
    // the strategy instead of being replaced.
    if (!entries.containsKey("initial_value")) {
      entries.put("initial_value", createInitialValue(initialCount));
    } else {
      entries.put(
          "initial_value",
          merger.merge(entries.get("initial_value"), createInitialValue(initialCount)));
    }

    // The edited metric starts from its stored entry, or from a fresh builder with only the name
    // set.
    MetricValue metricValue = entries.get(metricName);
    if (metricValue == null) {
      builder = MetricValue.newBuilder().setName(metricName);
    } else {
      builder = metricValue.toBuilder();
    }
    // Example: entries initial_value (count 5, limit 0) and a (count 2, limit 1), editing b, give
    // baseCount 5 + 1 = 6; it is fixed here, so later changes to entries do not alter it.
    int totalCount = 0;
    for (MetricValue value : entries.values()) {
      if (metricName.equals(value.name_)) {
        continue;
      }
      totalCount += value.count_ - value.limit_;
    }
    baseCount = totalCount;
  }

  public static class MergeConfig {
    public final int count;
    public final MergeStrategy strategy;

    public MergeConfig(int count, MergeStrategy strategy) {
      this.count = count;
      this.strategy = strategy;
    }
  }

  public abstract static class MergeStrategy implements Merger<MetricValue> {

    @Override
    public final MetricValue merge(MetricValue a, MetricValue b) {
      // Strategies only reconcile initial entries; both sides must be named initial_value.
      AppBootstrap.checkState(
          "initial_value".equals(a.name_) && "initial_value".equals(b.name_), null);
      return combine(a, b);
    }

    public abstract MetricValue combine(MetricValue a, MetricValue b);

    public static final MergeStrategy INITIAL_MERGE =
        new MergeStrategy() {
          @Override
          public MetricValue combine(MetricValue a, MetricValue b) {
            // Keeps the larger count and the smaller limit: (count 4, limit 0) with (count 0,
            // limit 3) gives count 4, limit 0.
            return MetricValue.newBuilder()
                .setName("initial_value")
                .setCount(Math.max(a.count_, b.count_))
                .setLimit(Math.min(a.limit_, b.limit_))
                .build();
          }
        };

    public static final MergeStrategy CHECKED_MERGE =
        new MergeStrategy() {
          @Override
          public MetricValue combine(MetricValue a, MetricValue b) {
            // Accepts only identical count and limit, presence included, and returns the first
            // argument unchanged.
            AppBootstrap.checkState(a.hasCount() == b.hasCount() && a.count_ == b.count_, null);
            AppBootstrap.checkState(a.hasLimit() == b.hasLimit() && a.limit_ == b.limit_, null);
            return a;
          }
        };
  }

  public static class MergeFunction implements Merger<MetricValue> {
    public final MergeStrategy strategy;

    public MergeFunction(MergeStrategy mergeStrategy) {
      this.strategy = mergeStrategy;
    }

    @Override
    public MetricValue merge(MetricValue a, MetricValue b) {
      AppBootstrap.checkState(a.name_.equals(b.name_), null);
      // Initial entries go to the strategy; all others take the larger count and the larger limit,
      // each set only if either side has it, so (count 3) with (count 5, limit 2) gives count 5,
      // limit 2.
      if ("initial_value".equals(a.name_)) {
        return strategy.merge(a, b);
      }
      MetricValue.MetricValueBuilder result = MetricValue.newBuilder().setName(a.name_);
      if (a.hasCount() || b.hasCount()) {
        result.setCount(Math.max(a.count_, b.count_));
      }
      if (a.hasLimit() || b.hasLimit()) {
        result.setLimit(Math.max(a.limit_, b.limit_));
      }
      return result.build();
    }
  }

  public static MetricValueList merge(
      MergeStrategy strategy, MetricValueList listA, MetricValueList listB) {
    List<MetricValue> result =
        Notifications.mergeLists(
            listA.values_,
            listB.values_,
            new MergeFunction(strategy),
            keyExtractor);
    return MetricValueList.newBuilder().addAllValues(result).build();
  }

  public void increment(int delta) {
    // Only positive deltas are accepted; the sum is plain int arithmetic and wraps past
    // Integer.MAX_VALUE.
    AppBootstrap.checkState(delta > 0, null);
    builder.setCount(builder.getCount() + delta);
  }

  public MetricValueList toMetricList() {
    // Stores the builder's current state under its name, replacing the earlier entry, then sorts
    // because HashMap order is unspecified.
    entries.put(builder.getName(), builder.build());
    List<MetricValue> sorted = new ArrayList<>(entries.values());
    Collections.sort(sorted, new KeyComparator(keyExtractor));
    return MetricValueList.newBuilder()
        .addAllValues(sorted)
        .build();
  }

  // A non-negative initial count is stored as the count, a negative one as the limit.
  public final MetricValue createInitialValue(int initialCount) {
    MetricValue.MetricValueBuilder entry = MetricValue.newBuilder().setName("initial_value");
    // 5 gives count 5, limit 0; -3 gives count 0, limit 3. Integer.MIN_VALUE negates to itself, so
    // its limit stays negative.
    if (initialCount >= 0) {
      entry
          .setCount(initialCount)
          .setLimit(0);
    } else {
      entry
          .setCount(0)
          .setLimit(-initialCount);
    }
    return entry.build();
  }

  public int getTotalCount() {
    // With baseCount 6 and the builder at count 3, limit 0, the total is 6 + 3 = 9.
    return baseCount + (builder.getCount() - builder.getLimit());
  }
}
