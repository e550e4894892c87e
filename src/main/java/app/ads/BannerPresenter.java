/*
 * Drives a banner view through its host. It decides between a server-fetched ad and a default
 * renderer, sizes the banner from its configured size classes, and builds a placement view for the
 * host at the current pixel size. load makes that decision once per presenter: it checks
 * host.isAttached() and connectivity, and otherwise runs a background device-score sample, then
 * either fetches through the shared AdCache or uses DefaultBannerRenderer. measure sets fixed
 * sizes and then rebuilds the placement, either at once or through refreshTask posted to the view.
 * finishLoad reports a one-time sample and tells config whether an ad view exists.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.core.ActivityUtils;
import app.core.CompatBase;
import app.core.AppBootstrap;
import app.core.MediationSetup;
import app.core.ResultCallback;
import app.comeback.AdFormat;
import app.interstitial.AdId;
import app.interstitial.BannerAd;

public class BannerPresenter implements BannerView {

    public final BannerView.Host host;
    public final BannerAd config;

    /**
     * Set on the first load and never cleared, so later loads skip the decision and only finish.
     */
    public boolean started;
    /**
     * Stops loads from overlapping; cleared at the end of finishLoad.
     */
    public boolean loading;

    public AdSizer adView;
    /**
     * The last host size seen by checkSize, used for the placement and its layout params.
     */
    public int widthPx;
    public int heightPx;
    /**
     * Set once the sample has been reported, so reportSample fires at most once per presenter.
     */
    public boolean loaded;
    public AdSizer.Placement adInfo;

    public BannerPresenter(BannerView.Host host, BannerAd config) {
        this.host = host;
        this.config = config;

        if (host.isAttached()) {
            app.core.DensityUtils.init(host.getContext());
        }
    }

    /**
     * Posted from measure when the host is not attached, so the size and sample checks run after
     * layout.
     */
    public final Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            checkSize();
            reportSample();
        }
    };

    /** Load the promo if not already fetching. */
    @Override
    public void load() {
        if (loading) {
            return;
        }
        loading = true;

        // A load after the first one has started only re-reports and notifies config again; it
        // never fetches again.
        if (started) {
            finishLoad();
            return;
        }
        started = true;

        final ResultCallback<Boolean> checkCallback = new ResultCallback<Boolean>() {

            @Override
            public void accept(Boolean result) {
                if (result) {
                    // Sampling needs a host that is not attached and a random draw below the
                    // remote "nbp" value, which defaults to 0.05, a 5 percent chance.
                    boolean sample = !host.isAttached() && Math.random() < RemoteSettings.RemoteSettingsHolder.instance.getDouble("nbp", 0.05);
                    final Context context = ActivityUtils.unwrap(host.getContext());
                    if (sample) {
                        AdId adId = config.adId;
                        Integer zoneId = adId != null ? adId.id : null;
                        // The shared cache is created on first use.
                        if (AdCache.instance == null) {
                            AdCache.instance = new AdCache();
                        }
                        // fetchCallback is handed to WebViewLoadCallback together with the context
                        // and config.
                        AdCache.instance.fetch(AdFormat.BANNER, zoneId, config.placement, new WebViewLoadCallback(fetchCallback, context, config));
                    } else {
                        adView = new DefaultBannerRenderer(context, config);
                        updateAdView();
                        finishLoad();
                    }

                } else {
                    // A negative check leaves no ad: the host view is cleared and config is told
                    // the load produced nothing.
                    adView = null;
                    updateAdView();
                    finishLoad();
                }
            }

        };

        // An attached host or an available connection skips the device check.
        if (host.isAttached() || AdConfig.hasInternet()) {
            checkCallback.accept(true);

        } else {
            MediationSetup.initialize();
            // A state of -1 counts as unsupported, and the score task does not run.
            if (CompatBase.state.get().intValue() == -1) {
                checkCallback.accept(false);
            } else {
                // Otherwise SampleTask scores the device in the background and answers
                // checkCallback.
                new SampleTask(this, checkCallback).execute();
            }
        }
    }

    /** Report the sample if already started, otherwise start loading once shown. */
    @Override
    public void refresh() {
        if (started) {
            reportSample();
        } else if (host.isShown() || host.isAttached()) {
            load();
        }
    }

    public final void reportSample() {
        // Every condition must hold: an ad view with a placement, a host that is shown, and a host
        // that is not attached.
        if (!loaded && adView != null && adInfo != null && host.isShown() && !host.isAttached()) {
            loaded = true;
            String tag = adInfo.label;
            ThrottledLogger.primary.report(tag, "bcsample", 3);
        }
    }

    public final void finishLoad() {
        // The sample is reported before config is notified, and loading is cleared only after that
        // notification.
        reportSample();
        config.onLoadFinished(adView != null);
        loading = false;
    }

    public final void updateAdView() {
        // The placement is built for the current widthPx and heightPx; both stay 0 until checkSize
        // has seen a real size.
        adInfo = adView == null ? null : adView.createPlacement(widthPx, heightPx);
        if (adInfo == null) {
            host.updateView(null, null);
        } else {
            host.updateView(adInfo.view, new FrameLayout.LayoutParams(widthPx, heightPx));
        }
    }

    public final ResultCallback<AdSizer> fetchCallback = new ResultCallback<AdSizer>() {

        @Override
        public void accept(AdSizer result) {
            // A null result falls back to the default renderer, so this path always ends with an
            // ad view.
            if (result == null) {
                result = new DefaultBannerRenderer(host.getContext(), config);
            }

            adView = result;
            updateAdView();

            finishLoad();
        }
    };

    public final void checkSize() {
        int width = host.getWidth();
        int height = host.getHeight();
        // The placement is rebuilt only when the host's size has actually changed.
        if (widthPx != width || heightPx != height) {
            widthPx = width;
            heightPx = height;
            updateAdView();
        }
    }

    /**
     * Adjust the measured size for the specified spec.
     *
     * @param widthMeasureSpec   Horizontal space requirements as imposed by the
     *                           parent
     * @param heightMeasureSpec   Vertical space requirements as imposed by the
     *                           parent
     */
    @Override
    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        // 320 dp is also the width kept when the size class matches no case.
        int widthSize = app.core.DensityUtils.dpToPx(320);

        Context context = host.getContext();
        BannerAd.Size horizontal = config.horizontalSize;
        // RESPONSIVE becomes LARGE on tablets and STANDARD elsewhere before the switch on the
        // ordinal.
        BannerAd.Size widthType = horizontal == BannerAd.Size.RESPONSIVE
                ? (ActivityUtils.isTablet(context) ? BannerAd.Size.LARGE : BannerAd.Size.STANDARD)
                : horizontal;
        // Ordinal 0 gives 320 dp, 1 gives 480 dp and 3 gives ten times 480 dp (4800 dp); any other
        // ordinal logs an error and keeps 320 dp.
        switch (widthType.ordinal()) {
            case 0:
                widthSize = app.core.DensityUtils.dpToPx(320);
                break;
            case 1:
                widthSize = app.core.DensityUtils.dpToPx(480);
                break;
            case 3:
                widthSize = app.core.DensityUtils.dpToPx(480) * 10;
                break;
            default:
                AppBootstrap.logError("Non resolved banner size: " + horizontal);
                break;
        }

        widthSize = resolveSize(widthMeasureSpec, widthSize);

        int heightSize = app.core.DensityUtils.dpToPx(50);
        Context heightContext = host.getContext();
        BannerAd.Size vertical = config.verticalSize;
        BannerAd.Size refSize = vertical == BannerAd.Size.RESPONSIVE
                ? (ActivityUtils.isTablet(heightContext) ? BannerAd.Size.LARGE : BannerAd.Size.STANDARD)
                : vertical;
        // Heights follow the same scheme: 0 gives 50 dp, 1 gives 90 dp and 3 gives 900 dp; any
        // other ordinal logs an error and keeps 50 dp.
        switch (refSize.ordinal()) {
            case 0:
                heightSize = app.core.DensityUtils.dpToPx(50);
                break;
            case 1:
                heightSize = app.core.DensityUtils.dpToPx(90);
                break;
            case 3:
                heightSize = app.core.DensityUtils.dpToPx(90) * 10;
                break;
            default:
                AppBootstrap.logError("Non resolved banner size: " + vertical);
                break;
        }

        heightSize = resolveSize(heightMeasureSpec, heightSize);

        // Both sizes are passed on as EXACTLY, so the view takes them as final.
        int widthMeasure = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
        int heightMeasure = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
        BannerAd.measureView(host.view, widthMeasure, heightMeasure);

        if (host.isAttached()) {
            checkSize();
        } else {
            // wait for layout
            host.runFromView(refreshTask);
        }
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the default at that size, and UNSPECIFIED
     * keeps the default; e.g. AT_MOST 300 px with a default of 320 px gives 300.
     */
    public static int resolveSize(int measureSpec, int defaultSize) {
        int size = defaultSize;

        int mode = View.MeasureSpec.getMode(measureSpec);
        int spec = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            size = spec;
        } else if (mode == View.MeasureSpec.AT_MOST) {
            size = Math.min(spec, defaultSize);
        }
        return size;
    }

    /** Notify about the view onPause event. */
    @Override
    public void pause() {
        // Does nothing until a placement exists.
        if (adInfo != null) {
            adInfo.hide();
        }
    }

    /** Notify about the view onResume event. */
    @Override
    public void resume() {
        if (adInfo != null) {
            adInfo.show();
        }
    }
}
