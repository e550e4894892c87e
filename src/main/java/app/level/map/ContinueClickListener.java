/*
 * Starts a level run for the stored ScoringConfig when clicked. It goes through the owner's action
 * handler and passes null as the second argument.
 */
package app.level.map;

import app.level.model.ScoringConfig;

import h.d.a.r.a.b;
import h.d.a.r.a.l.d_2;

public class ContinueClickListener extends d_2 {
  public final LevelMapScreen owner;
  public final ScoringConfig config;

  public ContinueClickListener(LevelMapScreen owner, ScoringConfig config) {
    this.owner = owner;
    this.config = config;
  }

  @Override public void b(d_2.a event, b actor) {
    owner.context.actionHandler.startLevelRun(config, null);
  }
}
