/*
 * Hosts a banner inside a FrameLayout and hands loading, measuring and window visibility to the
 * one BannerPresenter it creates. The view itself only stores the request options in public fields
 * and switches its own visibility. onMeasure does no measuring of its own, and measureView is the
 * public way to run the ordinary FrameLayout measure.
 */
package app.interstitial;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.BannerPresenter;
import app.ads.BannerView;

/**
 * The SDK's own banner view. Each dimension is STANDARD, LARGE, RESPONSIVE (STANDARD on phones,
 * LARGE on tablets) or MATCH_PARENT. Its BannerPresenter fetches and renders the ad and sizes it;
 * the view hands it load, measure, pause and resume.
 */
public class BannerAd extends FrameLayout {
    public enum Size {
        STANDARD,
        LARGE,
        RESPONSIVE,
        MATCH_PARENT
    }

    public AdId adId;
    /**
     * Both dimensions start as RESPONSIVE, and setSize always replaces them together.
     */
    public Size horizontalSize = Size.RESPONSIVE;
    public Size verticalSize = Size.RESPONSIVE;
    /**
     * Set by load() and never cleared anywhere in this class.
     */
    public boolean loadRequested;
    /** Where the banner shows, sent with the ad request. */
    public String placement;
    /** Set when a mediation adapter shows the banner; it is then sampled by "bmedsample". */
    public boolean medium;
    /** Analytics text sent as the ad's tag. */
    public String extras;
    /** The design, an index into BannerFactory's templates; out of range picks one at random. */
    public int preferredRenderer = -1;
    /** The colour scheme, an index into BannerFactory.PALETTES. */
    public int slot;
    /**
     * Field initializers run after super(context) and before the constructor body ends, so the
     * presenter exists before any measure or visibility callback can reach this view.
     */
    public final BannerPresenter presenter = new BannerPresenter(new BannerView.Host(this), this);

    public BannerAd(Context context) {
        super(context);
    }

    public void setAdId(AdId adId) {
        this.adId = adId;
    }

    public void setSize(Size horizontal, Size vertical) {
        this.horizontalSize = horizontal;
        this.verticalSize = vertical;
        // Sizes only take effect during measurement, so a new layout pass is requested to apply
        // them.
        requestLayout();
    }

    public void load() {
        // The flag is set first, so it already reads true while presenter.load() runs.
        loadRequested = true;
        presenter.load();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called here. The measured size must be set on another path, such
        // as measureView, because Android throws if onMeasure returns without it.
        presenter.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Measures the view as a plain FrameLayout with the specs the presenter resolved.
     */
    public static void measureView(BannerAd view, int widthMeasureSpec, int heightMeasureSpec) {
        // Public static entry for code in other packages. It reaches FrameLayout's onMeasure
        // through measureFrame, skipping the override above, which would pass the call straight
        // back to the presenter.
        view.measureFrame(widthMeasureSpec, heightMeasureSpec);
    }

    void measureFrame(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The base class runs first. A visible window then resumes the presenter before refreshing
        // it, while INVISIBLE and GONE both pause it.
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            presenter.resume();
            presenter.refresh();
        } else {
            presenter.pause();
        }
    }

    /** Without an ad the slot takes no room. */
    public void onLoadFinished(boolean loaded) {
        setVisibility(loaded ? VISIBLE : GONE);
    }

    /** The ad itself asked to go (an HTML banner's close, or its click-through). */
    public void close() {
        setVisibility(GONE);
    }
}
