/*
 * Loads the stored interstitial events and shows an interstitial for the first one that matches a
 * trigger. loadStoredEvents decodes the events saved under "actintevts" and adjusts the
 * user-comeback entry by the stored comeback mode. tryShowInterstitial filters the events by
 * reason and by the caller's filter. showInterstitial builds the config, intervals and sample
 * ratio and hands them to an InterstitialController. A successful show stamps lastShownTime, which
 * blocks further attempts for 2 seconds.
 */
package app.ads;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import app.comeback.ComebackEvent;
import app.comeback.EventBatch2;
import app.comeback.Source;
import app.core.AppBootstrap;
import app.interstitial.ComebackMode;
import app.interstitial.InterstitialConfig;
import h.g.e.m_2;
import h.g.e.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows interstitials for the stored interstitial events, such as user comebacks.
 */
public class TrackingSettings {

  public interface EventFilter {
    boolean accept(ComebackEvent e);
  }

  public static class InstanceHolder {
    public static final TrackingSettings instance = new TrackingSettings();
  }

  public static TrackingSettings getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Starts at Long.MIN_VALUE so the very first call passes the 2-second check.
   */
  public long lastShownTime = Long.MIN_VALUE;
  public boolean enabled = true;

  private TrackingSettings() {
  }

  /**
   * Synchronized so concurrent triggers cannot both pass the 2-second gate before lastShownTime is
   * updated.
   */
  public synchronized void tryShowInterstitial(Context context, ComebackEvent.Reason reason,
      EventFilter filter) {
    if (!enabled) {
      return;
    }
    if (lastShownTime > SystemClock.elapsedRealtime() - 2000L) {
      // We cannot show an interstitial yet.
      return;
    }
    List<ComebackEvent> events = loadStoredEvents();
    // Events are tried in stored order, and the first one that actually shows ends the loop.
    for (ComebackEvent event : events) {
      if (event.getReason() != reason) {
        continue;
      }
      if (!filter.accept(event)) {
        continue;
      }
      if (showInterstitial(context, event)) {
        return;
      }
    }
  }

  public final List<ComebackEvent> loadStoredEvents() {
    ArrayList<ComebackEvent> events = new ArrayList<ComebackEvent>();
    String encodedEvents =
        RemoteSettings.RemoteSettingsHolder.instance.getString("actintevts", null);
    if (encodedEvents != null) {
      try {
        // The stored value is URL-safe Base64 of a serialized batch; bad Base64 or a parse failure
        // leaves only the comeback adjustment below.
        EventBatch2 batch = m_2.parseFrom(EventBatch2.DEFAULT_INSTANCE,
            Base64.decode(encodedEvents, Base64.URL_SAFE));
        events.addAll(batch.events_);
      } catch (p_2 e) {
        // Ignore.
      } catch (IllegalArgumentException e) {
        // Ignore
      }
    }
    boolean found;
    // The stored int is used as a ComebackMode ordinal.
    ComebackMode comebackConfig = ComebackMode.values()[RemoteSettings.RemoteSettingsHolder.instance
        .getPrefs().getInt("usrcmbtr_conf", 0)];
    switch (comebackConfig) {
      // ON guarantees one user-comeback event and adds a default one only when the stored list has
      // none.
      case ON:
        found = false;
        for (ComebackEvent event : events) {
          if (event.getReason() == ComebackEvent.Reason.USER_COMEBACK) {
            found = true;
          }
        }
        if (!found) {
          m_2.b eventBuilder = ComebackEvent.newBuilder();
          ComebackEvent.UserComebackParams.Builder paramsBuilder =
              ComebackEvent.UserComebackParams.newBuilder();
          paramsBuilder.copyOnWrite();
          ComebackEvent.UserComebackParams params = paramsBuilder.instance;
          params.bitField0 = 1 | params.bitField0;
          // The default event gets timestamp field 300000, label "event_user_comeback" and ratio
          // 1.0, with presence bits 1 and 8 set by hand.
          params.timestamp_ = 300000L;
          eventBuilder.copyOnWrite();
          ComebackEvent.setUserComebackParams((ComebackEvent) eventBuilder.instance, paramsBuilder);
          eventBuilder.copyOnWrite();
          ComebackEvent.setReason((ComebackEvent) eventBuilder.instance,
              ComebackEvent.Reason.USER_COMEBACK);
          eventBuilder.copyOnWrite();
          ComebackEvent.setLabel((ComebackEvent) eventBuilder.instance, "event_user_comeback");
          eventBuilder.copyOnWrite();
          ComebackEvent newEvent = (ComebackEvent) eventBuilder.instance;
          newEvent.bitField0 = 8 | newEvent.bitField0;
          newEvent.ratio_ = 1.0;
          events.add((ComebackEvent) eventBuilder.build());
        }
        break;

      // OFF drops every user-comeback event; FROM_DASHBOARD keeps the stored list as it is.
      case OFF:
        Iterator<ComebackEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
          ComebackEvent event = iterator.next();
          if (event.getReason() == ComebackEvent.Reason.USER_COMEBACK) {
            iterator.remove();
          }
        }
        break;

      case FROM_DASHBOARD:
        break;

      default:
        AppBootstrap.warnMessage("Unhandled config: " + comebackConfig);
    }
    return events;
  }

  public final boolean showInterstitial(Context context, ComebackEvent event) {
    InterstitialConfig config = new InterstitialConfig();
    config.setLabel(event.label_);
    if (event.hasCount()) {
      // Count 1 picks fullscreen and 2 a dialog; any other count keeps the config's default screen
      // type.
      if (event.count_ == 1) {
        config.screenType = InterstitialConfig.ScreenType.FULLSCREEN;
      } else if (event.count_ == 2) {
        config.screenType = InterstitialConfig.ScreenType.DIALOG;
      }
    }

    // Use the event's own interval when it has one, else the remote defaults.
    ComebackEvent.Interval userInterval;
    // Bit 2 marks a user interval supplied by the event. Otherwise the interval is built from
    // "intldint" seconds and "intldsam": "30" gives 30000 ms, with multiplier 1.0 when "intldsam"
    // is unset.
    if ((event.bitField0 & 2) == 2) {
      userInterval = event.getUserDuration();
    } else {
      RemoteSettings settings = RemoteSettings.RemoteSettingsHolder.instance;
      // Multiplying by 1000L does the math in long, so large second counts cannot overflow int.
      long durationMillis = settings.getInt("intldint", 0) * 1000L;
      double multiplier = settings.getDouble("intldsam", 1.0);
      m_2.b intervalBuilder = ComebackEvent.Interval.newBuilder();
      intervalBuilder.copyOnWrite();
      ComebackEvent.Interval interval = (ComebackEvent.Interval) intervalBuilder.instance;
      interval.bitField0 |= 1;
      interval.durationMillis_ = durationMillis;
      intervalBuilder.copyOnWrite();
      interval = (ComebackEvent.Interval) intervalBuilder.instance;
      interval.bitField0 |= 2;
      interval.multiplier_ = multiplier;
      userInterval = (ComebackEvent.Interval) intervalBuilder.build();
    }
    ComebackEvent.Interval sessionInterval;
    // Bit 4 marks a session interval supplied by the event. The default reads "offerwall" seconds,
    // 86400 when unset, which gives 86400000 ms, and uses "intshsam" as the multiplier.
    if ((event.bitField0 & 4) == 4) {
      sessionInterval = event.getSessionDuration();
    } else {
      RemoteSettings settings = RemoteSettings.RemoteSettingsHolder.instance;
      long durationMillis = settings.getInt("offerwall", 86400) * 1000L;
      double multiplier = settings.getDouble("intshsam", 1.0);
      m_2.b intervalBuilder = ComebackEvent.Interval.newBuilder();
      intervalBuilder.copyOnWrite();
      ComebackEvent.Interval interval = (ComebackEvent.Interval) intervalBuilder.instance;
      interval.bitField0 |= 1;
      interval.durationMillis_ = durationMillis;
      intervalBuilder.copyOnWrite();
      interval = (ComebackEvent.Interval) intervalBuilder.instance;
      interval.bitField0 = 2 | interval.bitField0;
      interval.multiplier_ = multiplier;
      sessionInterval = (ComebackEvent.Interval) intervalBuilder.build();
    }

    double ratio;
    // Without its own ratio, the event uses AdConfig.sampleRate().
    if (event.hasRatio()) {
      ratio = event.ratio_;
    } else {
      ratio = AdConfig.sampleRate();
    }

    Source eventType;
    // Maps the reason by ordinal; an unknown reason is logged and a null source is passed to the
    // controller.
    switch (event.getReason().ordinal()) {
      case 0:
        eventType = Source.USER_COMEBACK_INTERSTITIAL_EVENT;
        break;
      case 1:
        eventType = Source.ACTIVITY_STARTED_INTERSTITIAL_EVENT;
        break;
      default:
        AppBootstrap.logError("Missing OfferWallSource for InterstitialEventType "
            + event.getReason());
        eventType = null;
    }

    InterstitialRequest request = new InterstitialRequest(config);
    boolean debugLog = false;
    InterstitialController controller = new InterstitialController(
        request, userInterval, null, null, debugLog);
    // updateActivity and schedulePreload run under the controller's lock, and showInterstitial is
    // called after the lock is released.
    synchronized (controller) {
      controller.updateActivity(context);
      controller.schedulePreload();
    }
    boolean shown = controller.showInterstitial(
        context, sessionInterval, ratio, eventType);
    if (shown) {
      lastShownTime = SystemClock.elapsedRealtime();
    }
    return shown;
  }
}
