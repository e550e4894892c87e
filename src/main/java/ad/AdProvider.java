/*
 * Builds ad providers from JSON configs: fromConfig reads the "type" field, picks a built-in
 * subclass or a factory registered in the shared factories map, then hands the same JSON to
 * configure. Unknown types and JSON errors fall back to NullProvider. A provider's createView
 * returns a ViewLifecycle whose createView builds the banner view, and whose destroy, pause and
 * resume act on whatever view they are handed. ViewSize carries the requested pixel size, where a
 * non-positive axis means no fixed size.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ad.BannerView.ViewLifecycle;

import app.core.ActivityUtils;
import app.core.DensityUtils;
import app.core.AppBootstrap;
import app.core.MediationSetup;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdProvider {

  /**
   * Factories registered in the factories map under a type name let fromConfig build providers
   * beyond the built-in types.
   */
  public static interface ViewProviderFactory {
    AdProvider create(Context context);
  }

  public static class ViewSize {
    public final int width;
    public final int height;

    public ViewSize(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }

  public static class AdMobProvider extends AdProvider {
    /**
     * Set by configure; it stays null until configure has run.
     */
    public String adUnitId;

    public AdMobProvider(Context context) {
      super(context);
    }

    @Override
    public void configure(JSONObject config) {
      // optString does not throw, so a config without "id" gives an empty unit id rather than a
      // NullProvider.
      this.adUnitId = config.optString("id", "");
    }

    @Override
    public ViewLifecycle createView(final Context context, final ViewSize size, final Runnable finishedTask) {
      final Activity activity = ActivityUtils.getActivity(context);
      // Without an Activity no lifecycle is returned, so the caller gets null, as it does from
      // NullProvider.
      if (activity == null) {
        AppBootstrap.warnMessage("ViewProvider context not an activity");
        return null;
      }
      return new ViewLifecycle() {
        @Override
        public void destroy(View v) {
          // The instanceof guard makes destroy, pause and resume ignore views of any other type.
          if (v instanceof h.g.b.d.a.f_2) {
            h.g.b.d.a.f_2 av = (h.g.b.d.a.f_2) v;
            av.removeAllViews();
            av.a.destroy();
          }
        }

        @Override
        public void pause(View v) {
          if (v instanceof h.g.b.d.a.f_2) {
            h.g.b.d.a.f_2 av = (h.g.b.d.a.f_2) v;
            av.a.pause();
          }
        }

        @Override
        public View createView() {
          h.g.b.d.a.f_2 admobView = new h.g.b.d.a.f_2(activity);
          admobView.setAdUnitId(adUnitId);
          // Only when both axes are positive is the pixel size converted with DensityUtils.pxToDp;
          // otherwise the size comes from AdMobAppBrainBannerAdapter.calcAdSize for this context.
          if (size.width > 0 && size.height > 0) {
            h.g.b.d.a.e_2 adSize = new h.g.b.d.a.e_2(
                    DensityUtils.pxToDp(size.width), DensityUtils.pxToDp(size.height));
            admobView.setAdSize(adSize);
          } else {
            admobView.setAdSize(AdMobAppBrainBannerAdapter.calcAdSize(context));
          }
          ExtraKeywords extraKeywords = ExtraKeywords.INSTANCE;
          h.g.b.d.a.d_2.a builder = new h.g.b.d.a.d_2.a();
          MediationSetup.ensureInitialized();
          // Each keyword in the current ExtraKeywords set goes into the request builder; a null or
          // empty set adds none.
          Set<String> s = extraKeywords.keys.get();
          if (s != null && s.size() > 0) {
              for (String keyword : s) {
                  builder.a.zzcf(keyword);
              }
          }
          h.g.b.d.a.d_2 req = builder.a();
          // The built request is passed to the view's inner object before the view is returned.
          admobView.a.zza(req.a);
          return admobView;
        }

        @Override
        public void resume(View v) {
          if (v instanceof h.g.b.d.a.f_2) {
            h.g.b.d.a.f_2 av = (h.g.b.d.a.f_2) v;
            av.a.resume();
          }
        }
      };
    }
  }

  /**
   * Used for unknown types and failed configs; its createView returns null, so no banner is
   * created.
   */
  public static class NullProvider extends AdProvider {
    public NullProvider(Context context) {
      super(context);
    }

    @Override
    public void configure(JSONObject config) {
      // Nothing to do
    }

    @Override
    public ViewLifecycle createView(Context context, ViewSize size, Runnable finishedTask) {
      return null;
    }
  }

  public static class AppBrainBannerProvider extends AdProvider {

    public app.interstitial.AdId adId;

    public AppBrainBannerProvider(Context context) {
      super(context);
    }

    @Override
    public void configure(JSONObject config) throws JSONException {
      // getString throws JSONException when "id" is missing, and fromConfig turns that into a
      // NullProvider.
      this.adId = app.interstitial.AdId.parse(config.getString("id"));
    }

    @Override
    public ViewLifecycle createView(final Context context, final ViewSize size, Runnable finishedTask) {
      // destroy, pause and resume are empty here; only createView does work.
      return new ViewLifecycle() {
        @Override
        public void destroy(View v) {
        }

        @Override
        public void pause(View v) {
        }

        @Override
        public View createView() {
          app.interstitial.BannerAd.Size rp = app.interstitial.BannerAd.Size.RESPONSIVE;
          app.interstitial.BannerAd.Size mp = app.interstitial.BannerAd.Size.MATCH_PARENT;
          app.interstitial.BannerAd view = new app.interstitial.BannerAd(context);
          view.setAdId(adId);
          // Each axis is chosen on its own: positive gives MATCH_PARENT, otherwise RESPONSIVE. For
          // example, ViewSize(0, 150) gives width RESPONSIVE and height MATCH_PARENT.
          view.setSize(size.width > 0 ? mp : rp, size.height > 0 ? mp : rp);
          view.load();
          return view;
        }

        @Override
        public void resume(View v) {
        }
      };
    }
  }

  public final Context context;

  public AdProvider(Context context) {
    this.context = context;
  }

  /**
   * Example: {"type":"mediation","id":"x"} gives an AdMobProvider with adUnitId "x"; a config
   * without "type" throws at getString and yields a NullProvider.
   */
  public static AdProvider fromConfig(Context context, JSONObject config) {
    try {
      String type = config.getString("type");
      config.toString();
      AdProvider provider;
      // Try each provider according to type:
       if (type.equals("Multi")) {
         provider = new WeightedProvider(context);
       } else if (type.equals("mediation")) {
         provider = new AdMobProvider(context);

       } else if (type.equals("ad_adapt")) {
         provider = new CustomEventBannerProvider(context);

       } else if (type.equals("appbrain_banner")) {
         provider = new AppBrainBannerProvider(context);

      } else if (factories.containsKey(type)) {
        ViewProviderFactory factory = factories.get(type);
        provider = factory.create(context);
      } else {
        // Unknown type.
        String message = "Tried to get provider config: " + config
            + " but not registered.";
        // An unknown type returns a NullProvider without calling configure.
        return new NullProvider(context);
      }
      // configure may throw JSONException, as AppBrainBannerProvider does, which the catch below
      // maps to NullProvider.
      provider.configure(config);
      return provider;
    } catch (JSONException e) {
      return new NullProvider(context);
    }
  }

  /**
   * Wrapped with Collections.synchronizedMap, so each single get or put is synchronized.
   */
  public static final Map<String, ViewProviderFactory> factories =
      Collections.synchronizedMap(new HashMap<String, ViewProviderFactory>());

  /**
   * The default reads nothing; subclasses override it to read their own keys.
   */
  public void configure(JSONObject config) throws JSONException {
  }

  /**
   * May return null, as NullProvider and AdMobProvider without an Activity do.
   */
  public abstract ViewLifecycle createView(Context context, ViewSize size, Runnable finishedTask);
}
