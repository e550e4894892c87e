/*
 * Orders pending life events only by their time values, leaving the comparison to
 * Notifications.compareInts.
 */
package app.skill.model;

import app.level.model.PendingLifeEvent;
import app.util.Notifications;

import java.util.Comparator;

public class RankComparator implements Comparator<PendingLifeEvent> {
  @Override
  public int compare(PendingLifeEvent pending1, PendingLifeEvent pending2) {
    return Notifications.compareInts(pending1.time, pending2.time);
  }
}
