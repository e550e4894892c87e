/*
 * Wraps an event name and an int value in InstallReferrerDetails and appends it to the logs list
 * of a fresh client report. It then submits the report and schedules the queue's next step after
 * the given delay.
 */
package app.ads;

import app.comeback.ClientReport;
import app.comeback.InstallReferrerDetails;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import h.g.e.m_2;

public class EventRecordTask implements Runnable {
  public final EventQueue store;
  public final String eventName;
  public final int value;
  public final long delayMillis;

  public EventRecordTask(EventQueue store, String eventName, int value, long durationMillis) {
    this.store = store;
    this.eventName = eventName;
    this.value = value;
    this.delayMillis = durationMillis;
  }


  @Override
  public void run() {
    m_2.b builder = InstallReferrerDetails.newBuilder();
    builder.copyOnWrite();
    // The name goes into the token field and the value into reason, with presence bit 2 set by
    // hand.
    InstallReferrerDetails.setToken((InstallReferrerDetails) builder.instance, eventName);
    builder.copyOnWrite();
    InstallReferrerDetails details = (InstallReferrerDetails) builder.instance;
    details.bitField0_ |= 2;
    details.reason_ = value;
    m_2.b message = EventQueue.newReportBuilder(store);
    message.copyOnWrite();
    ClientReport report = (ClientReport) message.instance;
    Internal.ProtobufList<InstallReferrerDetails> logs = report.logs;
    // Copy the list before adding when it is not mutable.
    if (!((AbstractProtobufList) logs).isMutable) {
      // Protobuf lists shared with built or default messages are immutable and throw on add.
      report.logs = GeneratedMessageLite.mutableCopy(logs);
    }
    report.logs.add((InstallReferrerDetails) builder.build());
    store.submit((ClientReport) message.build());
    store.scheduleNext(delayMillis);
  }
}
