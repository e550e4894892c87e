/*
 * A FrameLayout that hosts at most one banner, created through a ViewLifecycle. refresh decides
 * whether loading may happen: the view must be attached, visible and not paused, with nothing
 * loading or shown. It then reloads settings and the provider into static caches when needed, and
 * starts a BannerLoadTask. releaseView cancels the pending reloadTask, drops the task and destroys
 * the current child. Window attach and detach, visibility changes and the host ManagedActivity's
 * pause and resume all lead to refresh. The cached settings also set the measured size and the top
 * and bottom margins.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.AdProvider.ViewSize;

import app.core.ManagedActivity;
import app.core.ForceUpgradeHelper;
import app.core.ActivityUtils;
import app.core.BackgroundExecutors;
import app.core.DensityUtils;
import app.core.AppBootstrap;
import app.core.PackageHelper;

import app.ads.RemoteSettings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerView extends FrameLayout implements ForceUpgradeHelper.ActivityListener {
  /**
   * Static, so every BannerView shares the entries; refresh replaces them and nothing here removes
   * them.
   */
  public static final Map<String, ViewSettings> settingsCache =
      new HashMap<String, ViewSettings>();
  /**
   * Providers built from their config, keyed by config key.
   */
  public static final Map<String, AdProvider> providerCache =
      new HashMap<String, AdProvider>();
  /**
   * Shared by all instances, so a reload by any view restarts the ten-minute window for every
   * view.
   */
  public static long lastRefreshMillis = 0;

  /**
   * Null when the host activity is not a ManagedActivity; then pause and resume never arrive, and
   * only attach, detach and visibility changes call refresh.
   */
  public final ManagedActivity lifecycleListener;
  public final int defaultWidth;
  public final int defaultHeight;
  public ViewSettings settings;
  public ViewLifecycle viewHandle;
  public boolean attachedToWindow;
  /**
   * Non-null once a load has started; together with viewHandle it stops refresh from starting a
   * second load. releaseView clears it.
   */
  public BackgroundExecutors<Void, Void, ViewLifecycle> asyncTask;
  public boolean paused;
  public final String configKey;
  public final String settingsKey;

  public BannerView(Context context, AttributeSet attrs, int defStyle,
      String configKey, String settingsKey) {
    super(context, null, defStyle);
    if (isInEditMode()) {
      DensityUtils.initialize(getContext());
    }
    // Find the activity host.
    ManagedActivity h = null;
    Activity activity = ActivityUtils.getActivity(getContext());
    if (activity instanceof ManagedActivity) {
      h = (ManagedActivity) activity;
    }
    this.lifecycleListener = h;

    // Tablets get 90 dp and other devices 50 dp, converted to pixels as the fallback height used
    // in onMeasure.
    int dpHeight = ActivityUtils.isTablet(context) ? 90 : 50;
    int predefinedHeight = DensityUtils.dpToPx(dpHeight);
    this.configKey = configKey;
    this.settingsKey = settingsKey;
    this.defaultWidth = 0;
    this.defaultHeight = predefinedHeight;

    if (isInEditMode()) {
      TextView dummy = new TextView(getContext());
      dummy.setText(BannerView.class.getSimpleName() + ": " + this.configKey);
      dummy.setTextSize(12.0f);
      dummy.setTextColor(0xff000000);
      dummy.setBackgroundColor(0xffcccccc);
      dummy.setGravity(Gravity.CENTER);
      this.addView(dummy, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
    } else {
      // Make the view focusable.
      setFocusable(true);
      setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
      setClickable(true);
    }
  }

  public static BannerView create(Context context, String cl) {
    String configKey;
    String settingsKey;
    // Example: "home" gives configKey "scmpconf_home" and settingsKey "scmset_home"; a name
    // already starting with "scmpconf" is used as-is with the shared "scmset" settings.
    if (cl.startsWith("scmpconf")) {
      configKey = cl;
      settingsKey = "scmset";
    } else {
      configKey = "scmpconf_" + cl;
      settingsKey = "scmset_" + cl;
    }
    BannerView v = new BannerView(context, null, 0, configKey, settingsKey);
    return v;
  }

  public static int readDimension(JSONObject settings, String key)
      throws JSONException {
    // An absent key yields 0, which later means "no fixed size" or "no margin"; present values are
    // treated as dp and converted to pixels.
    return settings.has(key)
        ? DensityUtils.dpToPx(settings.getInt(key))
        : 0;
  }

  /**
   * Recursively pause any WebViews in a ViewGroup.
   */
  public static void pauseWebViews(ViewGroup v) {
    for (int i = 0; i < v.getChildCount(); ++i) {
      View child = v.getChildAt(i);
      // Recursion stops at a WebView, so views nested inside one are not walked.
      if (child instanceof WebView) {
        ((WebView) child).onPause();
      } else if (child instanceof ViewGroup) {
        pauseWebViews((ViewGroup) child);
      }
    }
  }

  public static void resumeWebViews(ViewGroup v) {
    for (int i = 0; i < v.getChildCount(); ++i) {
      View child = v.getChildAt(i);
      if (child instanceof WebView) {
        ((WebView) child).onResume();
      } else if (child instanceof ViewGroup) {
        resumeWebViews((ViewGroup) child);
      }
    }
  }

  /**
   * Releasing first empties viewHandle and asyncTask; otherwise refresh would see a banner in
   * place and return without loading.
   */
  public final Runnable reloadTask = new Runnable() {
    @Override
    public void run() {
      releaseView();
      refresh();
    }
  };

  public static class ViewSettings {
    public final long refreshMillis;
    public final int width;
    public final int height;
    public final int marginTop;
    public final int marginBottom;

    public ViewSettings(long refreshMillis, int width, int height,
        int marginTop, int marginBottom) {
      this.refreshMillis = refreshMillis;
      this.width = width;
      this.height = height;
      this.marginTop = marginTop;
      this.marginBottom = marginBottom;
    }
  }

  /**
   * Clearing settings too means onMeasure and applyMargins fall back to defaults until the next
   * refresh.
   */
  public final void releaseView() {
    // Drop the pending reload and the running load.
    removeCallbacks(reloadTask);
    asyncTask = null;
    settings = null;
    // Release the view.
    if (viewHandle != null) {
      // Child 0 is taken to be the view the handle created, since the handle's view is the only
      // child being passed back.
      viewHandle.destroy(getChildAt(0));
      viewHandle = null;
      removeAllViews();
    }
  }

  public final String lookupSetting(String key, String defaultKey) {
    // Order of lookup: shared preferences first, then the app's manifest metadata, then the parent
    // key. For example, a missing "scmset_home" falls back to "scmset".
    String value = PreferenceManager.getDefaultSharedPreferences(getContext())
        .getString(key, null);
    if (value == null) {
      PackageManager pm = PackageHelper.getPackageManager();
      try {
        ApplicationInfo app = pm.getApplicationInfo(
            getContext().getPackageName(), PackageManager.GET_META_DATA);
        // Any exception here, including metaData being null, is swallowed and leaves value null.
        value = app.metaData.getString(key);
        if (value == null && !key.equals(defaultKey)
            && key.startsWith(defaultKey)) {
          // Fall back to the default value that is parent to this one.
          value = app.metaData.getString(defaultKey);
        }
      } catch (Exception e) {
      }
    }
    return value;
  }

  public final void refresh() {
    if (isInEditMode()) {
      return;
    }
    // We check that we should actually load here.
    boolean canLoad = attachedToWindow && getVisibility() == View.VISIBLE;
    if (!canLoad) {
      releaseView();
      return;
    }
    // While paused, the current banner is kept but no new load starts.
    if (paused) {
      return;
    }
    // See if we're already loading.
    if (asyncTask != null || viewHandle != null) {
      return;
    }
    // Kill any future refresh schedule
    removeCallbacks(reloadTask);
    // Find out if the provider or the settings have to be reloaded.
    long now = System.currentTimeMillis();
    boolean needProvider = !providerCache.containsKey(configKey);
    boolean needSettings = !settingsCache.containsKey(settingsKey);
    // 600000 ms is 10 minutes; after that both caches are reloaded even if they already hold this
    // view's keys.
    boolean needRefresh = now > lastRefreshMillis + 600000;
    // A remote settings sync newer than the last reload also forces a reload.
    boolean clean = RemoteSettings.RemoteSettingsHolder.instance.lastSyncTime > lastRefreshMillis;
    if (needProvider || needSettings || needRefresh || clean) {
      // Load the settings.
      try {
        String s = lookupSetting(settingsKey, "scmset");
        JSONObject settings = new JSONObject(s);
        // "refresh" is in seconds; 30 becomes 30000 ms. A missing or unparsable value, including a
        // null lookup, lands in the catch below.
        long refreshMillis = settings.getInt("refresh") * 1000L;
        int width = readDimension(settings, "width");
        int height = readDimension(settings, "height");
        int marginTop = readDimension(settings, "marginTop");
        int marginBottom = readDimension(settings, "marginBottom");
        settingsCache.put(settingsKey, new ViewSettings(refreshMillis,
            width, height, marginTop, marginBottom));
      } catch (Exception e) {
        AppBootstrap.warnThrowable("scmview settings", e);
        // 360 * 100000 is 36,000,000 ms, or 10 hours; the zero sizes and margins mean the defaults
        // apply.
        ViewSettings defSettings = new ViewSettings(
            360 * 100000,
            0, 0, 0, 0);
        settingsCache.put(settingsKey, defSettings);
      }
      // Load the provider config.
      try {
        String s = lookupSetting(configKey, "scmpconf");
        JSONObject config = new JSONObject(s);
        // fromConfig already maps bad types and bad fields to NullProvider; this catch covers a
        // missing or unparsable config string.
        AdProvider provider = AdProvider.fromConfig(getContext(), config);
        providerCache.put(configKey, provider);
      } catch (Exception e) {
        AppBootstrap.warnThrowable("scmview provider config", e);
        AdProvider provider = new AdProvider.NullProvider(getContext());
        providerCache.put(configKey, provider);
      }
      // Set even when both lookups failed, so the fallback entries stay until the window passes or
      // a newer sync arrives.
      lastRefreshMillis = now;
    }
    // By now, we should have a valid settings and a valid provider in
    // the cache.
    settings = settingsCache.get(settingsKey);
    applyMargins(getLayoutParams());
    AdProvider provider = providerCache.get(configKey);
    // Sizes are in pixels; a 0 axis lets the provider choose that dimension.
    asyncTask = new BannerLoadTask(this, provider, new ViewSize(
        settings.width, settings.height));
    asyncTask.execute();
  }

  /**
   * Margins from settings replace any top and bottom margins the caller set, since setLayoutParams
   * also goes through here; they are zero when no settings are loaded.
   */
  public final void applyMargins(ViewGroup.LayoutParams lp) {
    if (lp instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
      mp.topMargin = (settings == null) ? 0 : settings.marginTop;
      mp.bottomMargin = (settings != null) ? settings.marginBottom : 0;
    }
    super.setLayoutParams(lp);
  }

  ///////// Activity callbacks /////////

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    attachedToWindow = true;
    if (lifecycleListener != null) {
      lifecycleListener.addListener(this);
    }
    // paused is cleared before refresh so that a re-attached view loads right away.
    paused = false;
    refresh();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attachedToWindow = false;
    if (lifecycleListener != null) {
      lifecycleListener.removeListener(this);
    }
    // attachedToWindow is now false, so this refresh releases the banner.
    refresh();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Example: on a phone with settings width and height 0, width keeps the parent's spec and
    // height is fixed at 50 dp in pixels.
    int width = (settings != null && settings.width > 0)
        ? settings.width
        : defaultWidth;
    int height = (settings != null && settings.height > 0)
        ? settings.height
        : defaultHeight;
    if (width > 0) {
      widthMeasureSpec =
          MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
    }
    // Height is always exact, either from settings or from defaultHeight.
    heightMeasureSpec =
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onDestroy() {
    // No-op
  }

  @Override
  public void onPause() {
    // Setting paused first makes any refresh during the pause skip loading.
    paused = true;
    pauseWebViews(this);
    if (viewHandle != null) {
      viewHandle.pause(getChildAt(0));
    }
  }

  @Override
  public void onResume() {
    paused = false;
    // refresh runs before resuming, so a view with no banner starts loading, and an existing
    // banner is resumed through its handle.
    refresh();
    resumeWebViews(this);
    if (viewHandle != null) {
      viewHandle.resume(getChildAt(0));
    }
  }

  @Override
  public void onStart() {
    // No-op
  }

  @Override
  public void onStop() {
    // No-op
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // No-op
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // No-op
  }

  @Override
  public void setLayoutParams(ViewGroup.LayoutParams lp) {
    // Routing through applyMargins lets the settings margins override the incoming ones.
    applyMargins(lp);
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    // Any visibility other than VISIBLE makes this refresh release the banner; VISIBLE may start a
    // load.
    refresh();
  }

  /**
   * createView builds the child view, and destroy, pause and resume receive that child back from
   * the host.
   */
  public interface ViewLifecycle {
    View createView();

    void destroy(View v);

    void pause(View v);

    void resume(View v);
  }
}
