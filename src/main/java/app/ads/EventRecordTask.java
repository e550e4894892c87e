package app.ads;

import app.comeback.ClientReport;
import app.comeback.InstallReferrerDetails;
import app.proto.ProtoBuilder;
import app.proto.ProtoListBase;
import app.proto.ProtoLists;

public class EventRecordTask implements Runnable {
  public final EventQueue store;
  public final String eventName;
  public final int value;
  public final long delayMillis;

  /**
   * durationMillis is kept as the delay passed to scheduleNext after the report is submitted.
   */
  public EventRecordTask(EventQueue store, String eventName, int value, long durationMillis) {
    this.store = store;
    this.eventName = eventName;
    this.value = value;
    this.delayMillis = durationMillis;
  }


  @Override
  public void run() {
    // Adds one details entry to the report's logs, with eventName as token and value as reason.
    ProtoBuilder.Builder builder = InstallReferrerDetails.newBuilder();
    builder.copyOnWrite();
    InstallReferrerDetails.setToken((InstallReferrerDetails) builder.instance, eventName);
    builder.copyOnWrite();
    InstallReferrerDetails details = (InstallReferrerDetails) builder.instance;
    // Bit 2 is set together with reason.
    details.bitField |= 2;
    details.reason = value;
    ProtoBuilder.Builder message = EventQueue.newReportBuilder(store);
    message.copyOnWrite();
    ClientReport report = (ClientReport) message.instance;
    ProtoLists.ProtoList<InstallReferrerDetails> logs = report.logs;
    // Copy the list before adding when it is not mutable.
    if (!((ProtoListBase) logs).mutable) {
      report.logs = ProtoBuilder.mutableCopy(logs);
    }
    report.logs.add((InstallReferrerDetails) builder.build());
    store.submit((ClientReport) message.build());
    store.scheduleNext(delayMillis);
  }
}
