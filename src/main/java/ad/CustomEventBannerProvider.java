/*
 * Adapts a custom-event banner class, named in the provider's JSON config, to the AdProvider
 * interface. configure must run first: it reads the class name and the extra parameter and creates
 * a Handler on the calling thread's looper. createView instantiates the class by reflection and
 * posts the ad request to that handler. It then blocks the calling thread on a latch for at most
 * 500 ms, until the listener reports either a load or a failure.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import app.core.ActivityUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CustomEventBannerProvider extends AdProvider {
  public String className;
  public String extra;
  public Handler handler;

  public CustomEventBannerProvider(Context context) {
    super(context);
  }

  @Override
  public void configure(JSONObject config) {
    className = config.optString("clazz");
    extra = config.optString("extra");
    handler = new Handler();
  }

  @Override
  public BannerView.ViewLifecycle createView(final Context context, ViewSize viewSize, Runnable requestLog) {
    // The custom event needs an Activity, so a context that resolves to none yields no banner.
    Activity activity = ActivityUtils.findActivity(context);
    if (activity == null) {
      return null;
    }
    final CustomEventBanner banner;
    // Any failure to load or create the class, including a class that isn't a CustomEventBanner,
    // returns null, so a caller such as WeightedProvider can move on to another provider.
    try {
      banner = (CustomEventBanner) Class.forName(className).newInstance();
    } catch (Throwable e) {
      String message = "Throwable trying to instantiate " + className + " " + e;
      return null;
    }
    // A one-element array lets the listener, running on the handler's thread, hand its lifecycle
    // back to the waiting caller.
    final BannerView.ViewLifecycle[] holder = new BannerView.ViewLifecycle[1];
    final CountDownLatch latch = new CountDownLatch(1);
    handler.post(new Runnable() {
      @Override
      public void run() {
        banner.requestBannerAd(activity, new CustomEventBannerListener() {

          @Override
          public void onAdLoaded(final View view) {
            // The lifecycle only returns the view that has already loaded; resume, pause and
            // destroy do nothing for this provider.
            holder[0] = new BannerView.ViewLifecycle() {
              @Override
              public View createView() {
                return view;
              }

              @Override
              public void resume(View view) {
              }

              @Override
              public void pause(View view) {
              }

              @Override
              public void destroy(View view) {
              }
            };
            latch.countDown();
          }

          @Override
          public void onAdOpened() {
          }

          @Override
          public void onAdFailedToLoad(int i) {
            // A failure releases the latch without filling the holder, so createView returns null.
            latch.countDown();
          }

          @Override
          public void onAdLeftApplication() {
          }

          @Override
          public void onAdClosed() {
          }

          @Override
          public void onAdClicked() {
          }
        }, extra, AdMobAppBrainBannerAdapter.calcAdSize(context), null, null);
      }
    });

    try {
      // The request runs on the handler's thread, so this must be called from a different thread.
      // If neither callback arrives within 500 ms, the holder is returned as it stands, which is
      // null unless the ad has loaded.
      latch.await(500, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
    }
    return holder[0];
  }
}
