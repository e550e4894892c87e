/*
 * Sends one referrer event as its own client report, then schedules the queue's next step after
 * delayMillis.
 */
package app.ads;

import app.comeback.ClientReport;
import app.comeback.ReferrerInfo;
import h.g.e.m_2;

public class EventLogTask implements Runnable {
  public final EventQueue store;
  public final ReferrerInfo event;
  public final long delayMillis;

  public EventLogTask(EventQueue store, ReferrerInfo event, long delayMillis) {
    this.store = store;
    this.event = event;
    this.delayMillis = delayMillis;
  }


  @Override
  public void run() {
    if (event.hasFlags()) {
      // Counters cap events per flag value. A missing entry means no cap, zero or less drops the
      // event, and any other value uses up one.
      Integer counter = store.counters.get(event.flags_);
      if (counter != null) {
        if (counter <= 0) {
          return;
        }
        store.counters.put(event.flags_, counter - 1);
      }
    }

    m_2.b report = EventQueue.newReportBuilder(store);
    report.copyOnWrite();
    ClientReport.addEvent((ClientReport) report.instance, event);
    store.submit((ClientReport) report.build());
    store.scheduleNext(delayMillis);
  }
}
