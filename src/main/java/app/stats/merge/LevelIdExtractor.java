/*
 * Keys summaries by their kind for list merging; a summary without a kind fails the state check.
 */
package app.stats.merge;

import app.core.AppBootstrap;
import app.level.model.Summary;
import app.sync.KeyExtractor;

public class LevelIdExtractor implements KeyExtractor<Summary, Integer> {
  public LevelIdExtractor(StatsMerger merger) {}

  @Override public Integer apply(Summary v) {
    AppBootstrap.checkState(v.hasKind(), "stats without level-id");
    return v.kind;
  }
}
