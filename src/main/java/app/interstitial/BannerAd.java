package app.interstitial;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The SDK's own banner view. Each dimension is STANDARD, LARGE, RESPONSIVE (STANDARD on phones,
 * LARGE on tablets) or MATCH_PARENT; load asks for its ad once the view is laid out.
 */
public class BannerAd extends FrameLayout {
    public enum Size {
        STANDARD,
        LARGE,
        RESPONSIVE,
        MATCH_PARENT
    }

    public AdId adId;
    public Size horizontalSize = Size.RESPONSIVE;
    public Size verticalSize = Size.RESPONSIVE;
    public boolean loadRequested;

    public BannerAd(Context context) {
        super(context);
    }

    public void setAdId(AdId adId) {
        this.adId = adId;
    }

    public void setSize(Size horizontal, Size vertical) {
        this.horizontalSize = horizontal;
        this.verticalSize = vertical;
        requestLayout();
    }

    public void load() {
        loadRequested = true;
        requestLayout();
    }

    /**
     * Measures a view with exact specs.
     */
    public static void measureView(View view, int widthMeasureSpec, int heightMeasureSpec) {
        view.measure(widthMeasureSpec, heightMeasureSpec);
    }
}
