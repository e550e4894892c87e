/*
 * Turns named events with counts into timestamped ReferrerInfo records and queues each one on the
 * event queue's executor. Nothing is queued when the feature flag is off or the convoff setting is
 * nonzero.
 */
package app.ads;

import app.comeback.ReferrerInfo;
import app.interstitial.EventListener;

public class EventLogger2 implements EventListener {
  public static EventLogger2 instance;

  public synchronized static EventLogger2 getInstance() {
    if (instance == null) {
      instance = new EventLogger2();
    }
    return instance;
  }

  @Override
  public void onEvent(String event, int count) {
    if (app.ads.FeatureFlags.instance.isEnabled()) {
      if (RemoteSettings.RemoteSettingsHolder.instance.getInt("convoff", 0) != 0) {
        return;
      }
      // Names are cut to 20 characters, so "purchase_completed_today" becomes
      // "purchase_completed_t".
      if (event != null && event.length() > 20) {
        event = event.substring(0, 20);
      }
      ReferrerInfo.Builder eventBuilder = ReferrerInfo.newBuilder();
      long currentTimeMillis = System.currentTimeMillis();
      eventBuilder.copyOnWrite();
      ReferrerInfo pending = eventBuilder.instance;
      // Presence bits are set by hand next to each field: 4 for the timestamp and 2 for the count.
      pending.bitField0_ |= 4;
      pending.timestamp_ = currentTimeMillis;
      eventBuilder.setName(event);
      eventBuilder.copyOnWrite();
      pending = eventBuilder.instance;
      pending.bitField0_ |= 2;
      pending.count_ = count;
      ReferrerInfo eventInfo = eventBuilder.build();
      EventQueue store = EventQueue.getInstance();
      store.executor.execute(new EventLogTask(store, eventInfo, 10000L));
    }
  }
}
