/*
 * Loads the advertising ID and the limit-ad-tracking flag once, in the background, and hands them
 * to callers that wait on a latch. The constructor starts a task that first tries
 * Notifications.queryAdvertiserInfo up to three times. If that fails, it falls back to
 * fetchAdvertiserInfo, which binds to the Google Play services identifier service and reads both
 * values over raw Binder transactions. The result, possibly null, is stored in a volatile field
 * before the latch opens, so getAdvertiserInfo sees it after its wait.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;

import app.catalog.EventType;
import app.catalog.TimingKind;
import app.common.Notifications;
import app.core.BackgroundExecutors;
import app.core.PackageHelper;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AdvertiserIdLoader {
  /**
   * Immutable pair of the advertising ID and whether ad tracking is limited; toString gives, for
   * example, "abc false".
   */
  public static class AdvertiserInfo {
    public final String advertiserId;
    public final boolean limitAdTracking;

    public AdvertiserInfo(String advertiserId, boolean limitAdTracking) {
      this.advertiserId = advertiserId;
      this.limitAdTracking = limitAdTracking;
    }

    @Override
    public String toString() {
      return advertiserId + " " + limitAdTracking;
    }
  }

  /**
   * Blocks until the service connects, so it must not run on the main thread, where
   * onServiceConnected is delivered. Throws if com.android.vending is not installed, because
   * getPackageInfo raises NameNotFoundException, or if binding fails.
   */
  public final AdvertiserInfo fetchAdvertiserInfo() throws Exception {
    Context context = Notifications.getContext();
    PackageManager pm = PackageHelper.getPackageManager();
    pm.getPackageInfo("com.android.vending", 0);

    // Capacity one: the connection callback hands over a single binder, and the calling thread
    // waits for it in take.
    final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
    ServiceConnection serviceConnection = new ServiceConnection() {
      @Override
      public void onServiceDisconnected(ComponentName name) {
      }

      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
          binderQueue.put(binder);
        } catch (InterruptedException ignored) {
        }
      }
    };
    Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
    intent.setPackage("com.google.android.gms");
    if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
      throw new IOException("Error connecting to Google Play Services");
    }
    try {
      IBinder service = binderQueue.take();
      String advertiserId;
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          // The remote side checks this interface token before it handles the call.
          data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal"
              + ".IAdvertisingIdService");
          service.transact(0x00000001, data, reply, 0);
          // Rethrows an exception reported by the remote side before the reply payload is read.
          reply.readException();
          advertiserId = reply.readString();
        } finally {
          // Parcels come from a pool and go back in finally, even when transact or reading throws.
          reply.recycle();
          data.recycle();
        }
      }
      boolean limitAdTracking;
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal"
              + ".IAdvertisingIdService");
          // The second call sends one int argument, and its reply holds an int where any nonzero
          // value means tracking is limited.
          data.writeInt(1);
          service.transact(0x00000002, data, reply, 0);
          reply.readException();
          limitAdTracking = reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
      return new AdvertiserInfo(advertiserId, limitAdTracking);
    } finally {
      // Unbinds on every exit after a successful bind, including when a transaction throws.
      context.unbindService(serviceConnection);
    }
  }

  /**
   * Opened once, after the background load has stored its result, whether or not an ID was found.
   */
  public final CountDownLatch readyLatch = new CountDownLatch(1);
  public volatile AdvertiserInfo advertiserInfo;

  public static AdvertiserIdLoader instance;

  public static synchronized AdvertiserIdLoader getInstance() {
    if (instance == null) {
      instance = new AdvertiserIdLoader();
    }
    return instance;
  }

  public AdvertiserIdLoader() {
    new BackgroundExecutors() {
      @Override
      public Object doInBackground(Object[] params) {
        long startTime = SystemClock.elapsedRealtime();
        AdvertiserInfo gotAdvertiserInfo = null;
        // With a debugger attached, the retry loop is skipped and only the direct Binder fetch is
        // tried.
        if (!Debug.isDebuggerConnected()) {
          for (int i = 0; i < 3; i++) {
            try {
              gotAdvertiserInfo = Notifications.queryAdvertiserInfo(Notifications.getContext());
              break;
            } catch (IOException e) {
              // An IOException is treated as transient: wait 500 ms and try again, for at most
              // three attempts and 1.5 s of sleeping.
              try {
                Thread.sleep(500);
              } catch (InterruptedException ignored) {
                break;
              }
            } catch (Throwable e) {
              // Any other failure ends the retries.
              break;
            }
          }
        }
        // Runs when the first route failed or was skipped; any exception here leaves the result
        // null.
        if (gotAdvertiserInfo == null) {
          try {
            gotAdvertiserInfo = fetchAdvertiserInfo();
          } catch (Exception e) {
          }
        }
        // Stores the result before countDown, so a thread released by the latch reads the final
        // value.
        advertiserInfo = gotAdvertiserInfo;
        readyLatch.countDown();
        LogUploader.LogEntry logEntry = app.ads.LogUploader.newLogEntry(EventType.DEBUG, "AdvertiserId");
        // Logs the whole load time in milliseconds, cast to int.
        logEntry.putCounter(TimingKind.TIME, (int) (SystemClock.elapsedRealtime() - startTime));
        logEntry.finish();
        return null;
      }
    }.execute(new Void[0]);
  }

  /**
   * Waits up to the timeout and then returns the current value, which is null if the load has not
   * finished or found nothing.
   */
  public AdvertiserInfo getAdvertiserInfo(int timeout, TimeUnit unit) {
    try {
      readyLatch.await(timeout, unit);
    } catch (InterruptedException e) {
      app.ads.LogUploader.newLogEntry(EventType.PROBLEM, (
          "Getting advertiser ID timed out after " + timeout + " " + unit)).finish();
    }
    return advertiserInfo;
  }
}
