/*
 * Mediates between an offer-wall web page and the app. The page calls the JavascriptInterface
 * methods on a WebView thread, while UI work is posted to the main handler. setImpressionParams
 * decodes base64 gzip proto data on another thread, drops installed packages and publishes a
 * ShowableOffers under the ShowableOffers.class monitor. getShowableOffers waits on that monitor
 * with a deadline, returns the image URLs as JSON and moves the state from STARTING to SHOWN. The
 * Impression builder gathers status, packages, visible index and close flag. sendImpression sends
 * one snapshot, at most once, from a click, from release, or right after showing when timing is
 * off.
 */
package app.ads;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import app.ads.LogUploader.LogEntry;
import app.catalog.EventType;
import app.catalog.TimingKind;
import app.comeback.Impression;
import app.comeback.Labels;
import app.comeback.ReferrerResponse;
import app.core.ActivityUtils;
import app.core.AppBootstrap;
import app.core.BackgroundExecutors;
import app.core.PackageHelper;
import app.core.PackageState;
import app.interstitial.AdId;

import com.appbrain.KeepClass;
import com.google.protobuf.GeneratedMessageLite;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

/**
 * This class is published to javascript and provides javascript callable methods.
 */
public class OfferWallBridge implements KeepClass {
  public final Activity activity;
  public final OfferWallListener listener;
  public final boolean timingEnabled;
  public final AdId adInfo;
  /**
   * Changed from the main thread, the background executor and the JavaScript thread;
   * sendImpression copies it with build().
   */
  public final Impression.Builder impressionBuilder = Impression.newBuilder();
  // State is accessible from WebView thread and main thread. Guard with this.
  public volatile OfferWallState state = OfferWallState.STARTING;

  /**
   * Written by the setImpressionParams runnable and read by getShowableOffers, both while holding
   * the ShowableOffers.class monitor, which every bridge instance shares.
   */
  public ShowableOffers offers = null;
  /**
   * elapsedRealtime at construction; getShowableOffers reports the time from here to offer
   * selection.
   */
  public long startTime;
  /**
   * Set when offers are returned and 0 until then, which makes a timed impression report -1 ms.
   */
  public long shownTimeMillis;

  /**
   * State describes in which state the offerwall is.
   */
  public enum OfferWallState {
    /**
     * getShowableOffers moves STARTING to SHOWN and sendImpression moves it on to IMPRESSION_SENT.
     * NO_TRACKING comes only from setNoTracking and makes isTrackable false.
     */
    STARTING, SHOWN, IMPRESSION_SENT, NO_TRACKING
  }

  /**
   * A list of packageNames and imageUrls which should be showed.
   */
  public static class ShowableOffers {
    public List<String> packageNames = new ArrayList<String>();
    public List<String> imageUrls = new ArrayList<String>();
    // If we have something to show.
    public boolean showable = true;
    /**
     * Counts listed packages that were left out because they are already installed.
     */
    public int installedCount;
  }

  public OfferWallBridge(Activity activity, boolean timingEnabled,
      OfferWallListener listener, AdId adInfo) {
    this.activity = activity;
    this.listener = listener;
    this.timingEnabled = timingEnabled;
    this.adInfo = adInfo;
    startTime = SystemClock.elapsedRealtime();
  }

  /**
   * Sends the impression once, after the offers have been shown.
   */
  public void sendImpression() {
    // Unlocked early exit: nothing is sent before offers are shown. The state is checked again
    // under the lock, so two callers cannot both send.
    if (state == OfferWallState.STARTING) {
      return;
    }
    synchronized (this) {
      if (!isTrackable()) {
        return;
      }
      if (state == OfferWallState.IMPRESSION_SENT) {
        LogEntry logEntry = LogUploader.newLogEntry(
            EventType.OFFERWALL_EVENT, "imp_wrongstate");
        String logmsg = "sendImpression where state was " + state.name()
            + " suggest param present: " + impressionBuilder.hasStatus();
        logEntry.addMessage(logmsg);
        logEntry.finish();
        return;
      } else {
        state = OfferWallState.IMPRESSION_SENT;
      }
    }
    // Example: shown at 10,000 ms elapsed and sent at 14,500 gives 4,500. If the offers were never
    // shown, -1 is sent.
    long millis = -1;
    if (timingEnabled) {
      if (shownTimeMillis > 0) {
        millis = SystemClock.elapsedRealtime() - shownTimeMillis;
      }
      impressionBuilder.setElapsedMillis(millis);
      LogEntry logEntry = LogUploader.newLogEntry(
          EventType.OFFERWALL_EVENT, "imp_send");
      logEntry.putCounter(TimingKind.TIME, (int) millis);
      logEntry.finish();
    } else {
      LogUploader.newLogEntry(EventType.OFFERWALL_EVENT,
          "imp_send_notime").finish();
    }

    // Builder changes made after this point, such as a later close or visible index, are not in
    // the sent impression.
    final Impression snapshot = impressionBuilder.build();
    new BackgroundExecutors<Void, Void, ReferrerResponse>() {
      @Override
      protected ReferrerResponse doInBackground(Void... params) {
        ReferrerResponse response = null;
        try {
          // An exception is printed and yields null, which leaves the remote settings untouched in
          // onPostExecute.
          response = ApiClient.getInstance().send(snapshot, "ai",
              ReferrerResponse.DEFAULT);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return response;
      }

      @Override
      protected void onPostExecute(ReferrerResponse response) {
        if (response != null) {
          RemoteSettings.RemoteSettingsHolder.instance.applyUpdate(response.getReferrer());
        }
      }
    }.execute();
  }

  @JavascriptInterface
  public void appClicked(final String packageName, final String clickUrl,
      final String impressionTag, final String sl, final int order) {

    // Logged at once on the calling JavaScript thread; the rest runs on the main thread.
    LogEntry logEntry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "click");
    logEntry.addMessage(clickUrl + " " + packageName);
    logEntry.finish();

    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        final boolean trackable = isTrackable();

        if (trackable) {
          LogEntry logEntry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "click_track");
          logEntry.addMessage(packageName + " " + clickUrl);
          logEntry.finish();
          // The impression is sent before the click is recorded. On a second tracked click,
          // sendImpression only logs "imp_wrongstate".
          sendImpression();
          EventLogger.getInstance().recordClick(packageName, impressionTag, sl);
          RemoteSettings.RemoteSettingsHolder.instance.incrementCounter("ow_click");
        } else {
          LogEntry logEntry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "click_notrack");
          logEntry.addMessage(packageName + " " + clickUrl);
          logEntry.finish();
        }
        listener.onClick();
        IntentHelper.ClickInfo clickInfo =
            new IntentHelper.ClickInfo(trackable, clickUrl, impressionTag, sl, order);
        // The link opens whether or not the click was tracked; the trackable flag is passed along
        // in ClickInfo.
        IntentHelper.openLink(activity, packageName, clickInfo);
      }
    };

    ActivityUtils.mainHandler.post(runnable);
  }

  /**
   * Only setImpressionParams sets the status, to the parsed title or "error". So nothing is
   * trackable before that data has been handled, or when decoding failed.
   */
  public final boolean isTrackable() {
    return (state != OfferWallState.NO_TRACKING
        && impressionBuilder.hasStatus()
        && !"error".equals(impressionBuilder.getStatus())
        && !"nosend".equals(impressionBuilder.getStatus()));
  }

  @JavascriptInterface
  public void close() {
    LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "js_close").finish();
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        // The closed flag reaches the server only if the impression snapshot is built after this
        // runs.
        impressionBuilder.setClosed(true);
        listener.onClose();
      }
    };
    ActivityUtils.mainHandler.post(runnable);
  }

  @JavascriptInterface
  public void debugLog(String message) {
    LogEntry logEntry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "js_msg");
    // When logBuilder is null the message is dropped, but the entry is still finished.
    if (logEntry.logBuilder != null) {
      logEntry.logBuilder.setMessage(message);
    }
    logEntry.finish();
  }

  @JavascriptInterface
  public String getAdIdString() {
    return adInfo == null ? "" : adInfo.value;
  }
  
  @JavascriptInterface
  public String getShowableOffers() {
    // Offers can be taken only once per bridge. Later calls log and answer "false", the same
    // string used when there is nothing to show.
    if (state != OfferWallState.STARTING) {
      LogEntry logEntry = LogUploader.newLogEntry(
          EventType.OFFERWALL_EVENT, "report_wrongstate");
      logEntry.addMessage(
          "getShowableOffers where state was " + state.name() + " instead of starting");
      logEntry.finish();
      return "false";
    }
    
    final int[] waitIntervals = {500, 1100, 2300, 5000};
    int timesValue = PackageState.getInt(PackageState.Flag.CHECK_WAIT_TIME, 4);
    // The CHECK_WAIT_TIME flag picks the deadline from the table; for example, 1 gives 1100 ms.
    int maxWaitTime = waitIntervals[timesValue];
    final long startTime = SystemClock.elapsedRealtime();
    
    synchronized (ShowableOffers.class) {
      // The remaining time is recomputed after every wake-up, so early wake-ups or interrupts
      // never stretch the total wait. Example: maxWaitTime 1100, woken at 300 ms, waits 800 more.
      while (offers == null) {
        long waitTime = startTime + maxWaitTime - SystemClock.elapsedRealtime();
        if (waitTime <= 0) {
          break;
        }
        try {
          ShowableOffers.class.wait(waitTime);
        } catch (InterruptedException e) {
          // Ignore.
        }
      }
    }
    // Read once, so the rest of the method uses one value even if the parser publishes later.
    ShowableOffers offerline = offers;
    final long endTime = SystemClock.elapsedRealtime();
    LogEntry logEntry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT,
        "showable wait, available: " + (offerline != null));
    logEntry.putCounter(TimingKind.TIME, (int) (endTime - startTime));
    logEntry.putCounter(TimingKind.MAX_WAIT_TIME, maxWaitTime);
    logEntry.finish();

    int selectionTime = (int) (SystemClock.elapsedRealtime() - this.startTime);
    LogEntry logEntry2 = LogUploader
        .newLogEntry(EventType.OFFERWALL_EVENT, "report_sel_new");
    logEntry2.putCounter(TimingKind.TIME, selectionTime);
    logEntry2.finish();
    
    RemoteSettings.RemoteSettingsHolder.instance.incrementCounter("ow_imp");

    String answer;
    // A timeout, where offers is still null, and undecodable data both answer "false" and set the
    // filter to ALL.
    if (offerline == null || !offerline.showable) {
      LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "returning_all").finish();
      impressionBuilder.setFilter("ALL");
      answer = "false";
    } else {
      impressionBuilder.addAllPackageNames(offerline.packageNames);
      impressionBuilder.setInstalledCount(offerline.installedCount);
      JSONArray urlArray = new JSONArray();
      for (String url : offerline.imageUrls) {
        urlArray.put(url);
      }
      // The JSON holds only image URLs, in the same order as the package names added to the
      // impression.
      answer = urlArray.toString();
    }

    shownTimeMillis = SystemClock.elapsedRealtime();
    // This change is what lets sendImpression get past its STARTING check.
    state = OfferWallState.SHOWN;

    // Without timing, the impression goes out at once on the background executor. With timing it
    // waits for a click or release, so the elapsed time covers viewing.
    if (!timingEnabled && isTrackable()) {
      Runnable runnable = new Runnable() {
        @Override
        public void run() {
          sendImpression();
        }
      };
      BackgroundExecutors.backgroundExecutor.execute(runnable);
    }

    return answer;
  }

  @JavascriptInterface
  public boolean openInBrowser(String offerUrl) {
    Uri uri = Uri.parse(offerUrl);
    // Returns true, meaning the page should open the URL itself, only when IntentHelper reports
    // that it did not handle the URI.
    return !IntentHelper.isHandled(activity, uri);
  }

  /**
   * Parses the impression data. The parsing and installed check for apks are done
   * asynchronously, thus we need to synchronize offer wall showing with parsing.
   */
  @JavascriptInterface
  public void setImpressionParams(final String data) {
    final long startTime = SystemClock.elapsedRealtime();
    // The flag works as two bits: odd runs on the UI thread, and choice / 2 == 1 uses the
    // installed-package list. For example, 3 gives UI thread with the list, 2 gives background
    // with the list, and 0 gives background with per-package checks.
    int choice = PackageState.getInt(PackageState.Flag.CHECK_IMPRESSION_METHOD, 4);
    final boolean useUiThread = (choice % 2) == 1;
    final boolean checkWithCache = (choice / 2) == 1;

    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        Labels imp = null;
        long protoParseTime = SystemClock.elapsedRealtime(); 
        try {
          // Expects Base64 (flag 0, the default alphabet) of a gzip stream holding a serialized
          // Labels message.
          GZIPInputStream in =
              new GZIPInputStream(new ByteArrayInputStream(Base64.decode(data, 0)));
          // Gzip and parse errors raise IOException and bad Base64 raises
          // IllegalArgumentException; both leave imp null, so the status becomes "error".
          imp = GeneratedMessageLite.parseFrom(Labels.DEFAULT_INSTANCE, in);
        } catch (IOException e) {
          AppBootstrap.warnMessage("Error decoding imp data " + e.getMessage());
        } catch (IllegalArgumentException e) {
          AppBootstrap.warnMessage("Error decoding imp data " + e.getMessage());
        } finally {
          LogEntry ple = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT, "imp proto parse");
          ple.putCounter(TimingKind.TIME, (int) (SystemClock.elapsedRealtime() - protoParseTime));
          ple.finish();
        }

        ShowableOffers newOffers = new ShowableOffers();
        if (imp == null) {
          impressionBuilder.setStatus("error");
          newOffers.showable = false;
        } else {
          // The title becomes the impression status, so a title of "error" or "nosend" makes the
          // wall untrackable.
          impressionBuilder.setStatus(imp.getTitle());
          Set<String> installedPackages = null;
          
          if (checkWithCache) {
            // If this returns null, installedPackages stays null and each package is checked on
            // its own below.
            List<PackageInfo> packageInfos = PackageHelper.getInstalledPackages(600000L);
            if (packageInfos != null) {
              installedPackages = new HashSet<String>();
              for (PackageInfo packageInfo : packageInfos) {
                installedPackages.add(packageInfo.packageName);
              }
            }
          }
          
          for (int i = 0; i < imp.getNameCount(); i++) {
            String packageName = imp.getName(i);
            boolean installed;
            if (installedPackages != null) {
              installed = installedPackages.contains(packageName);
            } else {
              installed = PackageHelper.isInstalled(packageName);
            }
              
            if (!installed) {
              newOffers.packageNames.add(packageName);
              // getGroups(i) is paired by index with getName(i), keeping image URLs aligned with
              // package names.
              newOffers.imageUrls.add(imp.getGroups(i));
            } else {
              newOffers.installedCount++;
            }
          }
        }
        LogEntry logEntry = LogUploader.newLogEntry(EventType.OFFERWALL_EVENT,
            "imp data check ui:" + useUiThread + " cch:" + checkWithCache);
        final long endTime = SystemClock.elapsedRealtime();
        logEntry.putCounter(TimingKind.TIME, (int) (endTime - startTime));
        logEntry.finish();
        synchronized (ShowableOffers.class) {
          // Publishing and notifying under the same monitor means a waiting getShowableOffers
          // cannot miss the update. Because the lock is shared, waiters on every bridge wake and
          // re-check their own offers field.
          offers = newOffers;
          ShowableOffers.class.notifyAll();
        }
      }
    };
    
    if (useUiThread) {
      ActivityUtils.mainHandler.post(runnable);
    } else {
      BackgroundExecutors.backgroundExecutor.execute(runnable);
    }
  }

  /** Sends the impression, timed from showing, when the page goes. */
  public void release() {
    // Sends only if offers were shown and the wall is trackable; after a tracked click it only
    // logs the wrongstate entry.
    sendImpression();
  }

  public void setNoTracking() {
    state = OfferWallState.NO_TRACKING;
  }

  @JavascriptInterface
  public void setVisibleAppIndex(final int index) {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        // Keeps the highest index the page reports; the first report is always stored.
        if (!impressionBuilder.hasIndex() || index > impressionBuilder.getVisibleIndex()) {
          impressionBuilder.setVisibleIndex(index);
        }
      }
    };
    ActivityUtils.mainHandler.post(runnable);
  }

  @JavascriptInterface
  public void showOfferWall() {
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        listener.onShow();
      }
    };
    ActivityUtils.mainHandler.post(runnable);
  }

  @JavascriptInterface
  public void startDebugLog() {
    LogUploader.logDeferred("Started from javascript");
  }

  @JavascriptInterface
  public int getSdkVersion() {
    return 187;
  }

  public interface OfferWallListener {
    void onShow();

    void onClick();

    void onClose();
  }
}
