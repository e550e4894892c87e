/*
 * Reconciles two copies of a Level2 record. When compareInts finds the heights unequal, the copy
 * it ranks higher is returned as is; otherwise a new record is built field by field, with maxima,
 * sorted unions, keyed list merges through the nested summary and progress mergers, MetricTable
 * point merges, an OR for locked, and obstacles appended without repeats.
 */
package app.stats.merge;

import app.core.AppBootstrap;
import app.level.model.Level2;
import app.level.model.PendingLifeEvent;
import app.level.model.PowerType;
import app.level.model.Progress;
import app.level.model.Summary;
import app.level.model.Timer;
import app.sync.Merger;
import app.sync.MetricTable;
import app.metrics.model.MetricValueList;
import app.util.Notifications;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StatsMerger implements Merger<Level2> {

  public static final Merger<Level2> statsMerger = new StatsMerger();

  public static final Merger<Progress> barrierMerger = new Merger<Progress>() {
    @Override
    public Progress merge(Progress v1, Progress v2) {

      // Both entries need a level, the same level and a positive score before anything is built.
      AppBootstrap.checkState(v1.hasLevel() && v2.hasLevel(), "merge: bot values need barrier");
      AppBootstrap.checkState(v1.level == v2.level, "merge: barrier mismatch");
      AppBootstrap.checkState(v1.score > 0, "merge: missing or zero timestamp (1)");
      AppBootstrap.checkState(v2.score > 0, "merge: missing or zero timestamp (2)");

      Progress.Builder result = Progress.newBuilder();
      result.setLevel(v1.level);
      // Keeps the smaller score, which the check messages call a timestamp; e.g. 1200 and 900 give
      // 900.
      result.setScore(Math.min(v1.score, v2.score));

      return result.build();
    }
  };

  public static final Merger<Summary> levelStatsMerger = new Merger<Summary>() {
    @Override
    public Summary merge(Summary v1, Summary v2) {

      // Summaries are paired by kind; each optional field is written only when at least one side
      // has it.
      AppBootstrap.checkState(v1.hasKind() && v2.hasKind(), "merge: both stats need level-id");
      AppBootstrap.checkState(v1.kind == v2.kind, "merge: level-id mismatch");

      Summary.SummaryBuilder result = Summary.newBuilder();
      result.setKind(v1.kind);
      
      if (v1.hasLevel() || v2.hasLevel()) {
        // The maximum also reads the side whose field is unset, taking whatever value that side
        // holds.
        final int rank = Math.max(v1.level, v2.level);
        result.setLevel(rank);
      }

      if (v1.hasCount() || v2.hasCount()) {
        final int count = Math.max(v1.count, v2.count);
        result.setCount(count);
      }

      if (v1.hasInfo() || v2.hasInfo()) {
        // Timers follow mergeBarriers, which may hand back one of the inputs itself.
        result.setInfo(mergeBarriers(v1.getInfo(), v2.getInfo()));
      }

      return result.build();
    }
  };
  
  /**
   * v dominates when one of count and index is greater and the other not smaller, with time
   * ignored; e.g. (count 3, index 2) beats (2, 2), but (3, 1) against (2, 2) is false both ways.
   */
  public static boolean isBetter(Timer v, Timer than) {
    return (v.count > than.count && v.index > than.index) ||
           (v.count > than.count && v.index == than.index) ||
           (v.count == than.count && v.index > than.index);
  }

  public static Timer mergeBarriers(Timer v1, Timer v2) {
    if (isBetter(v1, v2)) {
      return v1;
    } else if (isBetter(v2, v1)) {
      return v2;
    }

    // Reached on ties or trade-offs: v1 (count 5, index 1, time 100) and v2 (3, 2, 50) give count
    // 5, index 2 and time 50, taken from v2's higher index.
    Timer.Builder result = Timer.newBuilder();

    if (v1.hasCount() || v2.hasCount()) {
      result.setCount(Math.max(v1.count, v2.count));
    }

    if (v1.hasIndex() || v2.hasIndex()) {
      result.setIndex(Math.max(v1.index, v2.index));
    }

    if (v1.hasTime() || v2.hasTime()) {
      if (v1.index > v2.index) {
        result.setTime(v1.time);

      } else if (v2.index > v1.index) {
        result.setTime(v2.time);

      } else if (v1.count > v2.count) {
        result.setTime(v1.time);

      } else if (v2.count > v1.count) {
        result.setTime(v2.time);

      } else if (!v1.hasTime()) {
        result.setTime(v2.time);

      } else if (!v2.hasTime()) {
        result.setTime(v1.time);

      } else {
        final long time = Math.min(v1.time, v2.time);
        result.setTime(time);
      }
    }

    return result.build();
  }

  @Override public Level2 merge(Level2 v1, Level2 v2) {

    Level2  result = v1;

    // Unequal heights skip field merging, so the other copy's rows, extras and flags do not reach
    // the result.
    final int cmp = Notifications.compareInts(v1.height, v2.height);
    if (cmp != 0) {
      result = (cmp > 0) ? v1 : v2;

    } else {
      final Level2.LevelBuilder  builder = Level2.newBuilder();

      if (v1.hasHeight() || v2.hasHeight()) {
        builder.setHeight(v1.height);
      }

      if (v1.hasWidth() || v2.hasWidth()) {
        final int w = Math.max(v1.width, v2.width);
        builder.setWidth(w);
      }

      {
        final List<Integer>  kinds1 = v1.blockerKinds;
        final List<Integer>  kinds2 = v2.blockerKinds;
        // The set drops duplicate kinds and the sort makes the output order independent of input
        // order.
        final Set<Integer>  set = new HashSet<Integer>();

        set.addAll(kinds1);
        set.addAll(kinds2);

        final List<Integer>  kinds = new ArrayList<Integer>(set);
        Collections.sort(kinds);

        builder.addAllBlockerKinds(kinds);
      }

      {
        // Rows sharing a kind are combined by levelStatsMerger.
        final List<Summary>  rows =
                Notifications.mergeLists(v1.rows, v2.rows, levelStatsMerger, new LevelIdExtractor(this));
        builder.addAllRows(rows);
      }

      {
        // Extras are keyed by level and combined by barrierMerger, whose checks require positive
        // scores.
        final List<Progress>  list =
                Notifications.mergeLists(v1.extras, v2.extras, barrierMerger, new BarrierIdExtractor(this));
        builder.addAllExtras(list);
      }

      if (v1.hasFirstPoint() || v2.hasFirstPoint()) {
        // The first point uses the balance config's strategy, the second the debt config's.
        final MetricValueList p = MetricTable.merge(ProgressManager.BALANCE_CONFIG.strategy,
                                               v1.getFirstPoint(), v2.getFirstPoint());
        builder.setFirstPoint(p);
      }

      if (v1.hasSecondPoint() || v2.hasSecondPoint()) {
        final MetricValueList p = MetricTable.merge(ProgressManager.DEBT_CONFIG.strategy,
                                               v1.getSecondPoint(), v2.getSecondPoint());
        builder.setSecondPoint(p);
      }

      if (v1.hasLocked() || v2.hasLocked()) {
        final boolean locked = v1.locked || v2.locked;
        builder.setLocked(locked);
      }

      {
        final List<PowerType>  lst1 = v1.getMoveKindsList();
        final List<PowerType>  lst2 = v2.getMoveKindsList();
        final Set<PowerType>  set = new HashSet<PowerType>();

        set.addAll(lst1);
        set.addAll(lst2);

        final List<PowerType>  kinds = new ArrayList<PowerType>(set);
        Collections.sort(kinds);

        for(PowerType t : kinds) {
          builder.addMoveKinds(t);
        }
      }

      {
        final List<PendingLifeEvent> pending1 = v1.obstacles;
        final List<PendingLifeEvent> pending2 = v2.obstacles;
        // Obstacles are concatenated, leaving out entries of the second copy already in the first.
        final List<PendingLifeEvent> pending = new ArrayList<PendingLifeEvent>();

        // keep the entries of both
        pending.addAll(pending1);
        // Matching uses PendingLifeEvent.equals; repeats within pending1, and repeats in pending2
        // of events absent from pending1, are all kept.
        for (PendingLifeEvent event : pending2) if (!pending1.contains(event)) pending.add(event);
          
        builder.addAllObstacles(Notifications.immutableCopy(pending));
      }

      result = builder.build();
    }

    return result;
  }

}
