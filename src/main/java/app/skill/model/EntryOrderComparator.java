/*
 * Compares multiplier pairs only by their order values, leaving the integer comparison to
 * Notifications.compareInts.
 */
package app.skill.model;

import app.level.model.Multiplier;
import app.util.Notifications;

import java.util.Comparator;

public class EntryOrderComparator implements Comparator<Multiplier.Pair> {
  public EntryOrderComparator(SkillSupport.Holder holder) {}

  @Override
  public int compare(Multiplier.Pair o1, Multiplier.Pair o2) {
    return Notifications.compareInts(o1.order, o2.order);
  }
}
