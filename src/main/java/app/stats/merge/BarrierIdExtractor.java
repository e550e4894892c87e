/*
 * Keys progress entries by their level for list merging; an entry with no level set fails the
 * state check.
 */
package app.stats.merge;

import app.core.AppBootstrap;
import app.level.model.Progress;
import app.sync.KeyExtractor;

public class BarrierIdExtractor implements KeyExtractor<Progress, Integer> {
  public BarrierIdExtractor(StatsMerger merger) {}

  @Override public Integer apply(Progress progress) {
    AppBootstrap.checkState(progress.hasLevel(), "entry without barrier");
    return progress.level;
  }
}
