/*
 * Loads one banner off the calling thread for a BannerView. The background step asks the provider
 * for a view lifecycle, and the post-execute step places the created view into the banner and
 * schedules the next reload.
 */
package ad;

import android.view.View;
import android.view.ViewGroup;

import app.core.BackgroundExecutors;
import app.core.ErrorReporter;

public class BannerLoadTask extends BackgroundExecutors {
  public final BannerView adView;
  public final AdProvider provider;
  public final AdProvider.ViewSize request;

  public BannerLoadTask(BannerView bannerView, AdProvider adProvider, AdProvider.ViewSize viewSize) {
    adView = bannerView;
    provider = adProvider;
    request = viewSize;
  }

  @Override
  public Object doInBackground(Object[] objects) {
    return provider.createView(adView.getContext(), request, null);
  }

  @Override
  public void onPostExecute(Object result) {
    BannerView.ViewLifecycle loadedView = (BannerView.ViewLifecycle) result;
    BannerView adView = this.adView;
    // The result is applied only if this task is still the banner's current task; a task that was
    // replaced or cleared in the meantime changes nothing and schedules no reload.
    if (this == adView.asyncTask) {
      adView.asyncTask = null;
      View view = null;
      if (loadedView != null) {
        try {
          view = loadedView.createView();
        } catch (Exception e) {
          ErrorReporter.report(e, "Exception in creating ad.");
        }
      }
      if (view != null) {
        adView.viewHandle = loadedView;
        adView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
      // The reload is scheduled whether or not a view was created, so a failed load is retried
      // after refreshMillis.
      adView.postDelayed(adView.reloadTask, adView.settings.refreshMillis);
    }
  }
}
