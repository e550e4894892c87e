/*
 * Builds LinearLayout trees that arrange the views supplied in NativeAdLayouts.Views for a native
 * ad. One layout is a single centred column. The other has a header and media on top, with the
 * icon beside a text column below. Both layouts use createHeader for the top row and convert every
 * size and margin through DensityUtils.dp. Each call adds the given views to new parents. Android
 * allows a view only one parent, so a Views set can be laid out once unless its views are detached
 * first. isReusable always answers false.
 */
package app.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import app.core.DensityUtils;

/**
 * Creates view hierarchies for native ad views
 */
public class NativeAdLayoutFactory implements NativeAdLayouts.LayoutFactory {
    @Override
    public boolean isReusable() {
        return false;
    }

    /**
     * Stacks, top to bottom: the header, media, title, description, a fixed square icon, installs,
     * rating, button and disclaimer, inside 8 dp padding. Spacing separates the groups: 16 dp
     * under the header, 42 dp under the media, 16 dp under the description and the rating, and 16
     * dp above the disclaimer.
     */
    @Override
    public ViewGroup createVerticalLayout(Context context, NativeAdLayouts.Views buttonViews) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(DensityUtils.dp(8), DensityUtils.dp(8), DensityUtils.dp(8), DensityUtils.dp(8));

        LayoutParams headerWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headerWeight.bottomMargin = DensityUtils.dp(16);
        layout.addView(createHeader(context, buttonViews), headerWeight);

        LayoutParams adWeight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adWeight.bottomMargin = DensityUtils.dp(42);
        // Media keeps its own size, so the column's CENTER_HORIZONTAL gravity can centre it.
        layout.addView(buttonViews.media, adWeight);

        LayoutParams titleWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleWeight.setMargins(DensityUtils.dp(16), 0, DensityUtils.dp(16), 0);
        layout.addView(buttonViews.title, titleWeight);

        // Full-width children fill the column, so the parent's gravity cannot move their content;
        // setting gravity on the view itself centres it.
        buttonViews.title.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams textWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textWeight.setMargins(DensityUtils.dp(16), 0, DensityUtils.dp(16), DensityUtils.dp(16));
        layout.addView(buttonViews.description, textWeight);
        buttonViews.description.setGravity(Gravity.CENTER_HORIZONTAL);

        // The icon gets a fixed 112 dp square; the variable name does not match the view it sizes.
        LayoutParams videoWeight = new LinearLayout.LayoutParams(DensityUtils.dp(112), DensityUtils.dp(112));
        videoWeight.bottomMargin = DensityUtils.dp(16);
        layout.addView(buttonViews.icon, videoWeight);

        LayoutParams installsWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        installsWeight.setMargins(DensityUtils.dp(16), 0, DensityUtils.dp(16), 0);
        layout.addView(buttonViews.installs, installsWeight);

        buttonViews.installs.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams ratingWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ratingWeight.setMargins(DensityUtils.dp(16), 0, DensityUtils.dp(16), DensityUtils.dp(16));
        layout.addView(buttonViews.rating, ratingWeight);

        buttonViews.rating.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams buttonWeight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The button wraps its content, so it is centred by the column's gravity.
        layout.addView(buttonViews.button, buttonWeight);

        LayoutParams disclaimerWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        disclaimerWeight.topMargin = DensityUtils.dp(16);
        layout.addView(buttonViews.disclaimer, disclaimerWeight);
        buttonViews.disclaimer.setGravity(Gravity.CENTER_HORIZONTAL);

        return layout;
    }

    /**
     * Builds the top row: the badge on the left and the close button at the right edge. The 0x0
     * spacer with weight 1 takes all the leftover width; without it the close button would sit
     * right after the badge. This only works because both callers add the row at MATCH_PARENT
     * width.
     */
    public final ViewGroup createHeader(Context context, NativeAdLayouts.Views views) {
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        LayoutParams headerWeight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout.addView(views.badge, headerWeight);

        LayoutParams emptyWeight = new LayoutParams(0, 0);
        emptyWeight.weight = 1;
        layout.addView(new View(context), emptyWeight);

        LayoutParams chromeWeight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout.addView(views.closeButton, chromeWeight);

        return layout;
    }

    /**
     * Lays out the header, the centred media, a row holding the 112 dp icon with a vertical text
     * column beside it, and then the disclaimer. Spacing is tighter than in the vertical layout: 8
     * dp under the header, 34 dp under the media and 8 dp above the disclaimer.
     */
    @Override
    public ViewGroup createHorizontalLayout(Context context, NativeAdLayouts.Views views) {
        LinearLayout outerLayout = new LinearLayout(context);
        outerLayout.setOrientation(LinearLayout.VERTICAL);
        outerLayout.setPadding(DensityUtils.dp(8), DensityUtils.dp(8), DensityUtils.dp(8), DensityUtils.dp(8));

        LayoutParams headerWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headerWeight.bottomMargin = DensityUtils.dp(8);
        outerLayout.addView(createHeader(context, views), headerWeight);

        LayoutParams adWeight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adWeight.bottomMargin = DensityUtils.dp(34);
        adWeight.gravity = Gravity.CENTER_HORIZONTAL;
        outerLayout.addView(views.media, adWeight);

        LayoutParams bottomUnitWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        final LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams videoWeight = new LayoutParams(DensityUtils.dp(112), DensityUtils.dp(112));
        bottomLayout.addView(views.icon, videoWeight);

        // Inside the horizontal row, the MATCH_PARENT width lets the text column fill the space
        // left after the icon, minus the 8 dp gap.
        LayoutParams textWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textWeight.leftMargin = DensityUtils.dp(8);
        final LinearLayout textLayout = new LinearLayout(context);
        {
            textLayout.setOrientation(LinearLayout.VERTICAL);
            textLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutParams titleWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            titleWeight.setMargins(DensityUtils.dp(16), 0, DensityUtils.dp(16), 0);
            textLayout.addView(views.title, titleWeight);
            views.title.setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutParams descriptionWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            descriptionWeight.setMargins(DensityUtils.dp(16), 0, DensityUtils.dp(16), DensityUtils.dp(16));
            textLayout.addView(views.description, descriptionWeight);
            views.description.setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutParams installWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            installWeight.setMargins(DensityUtils.dp(16), 0, DensityUtils.dp(16), 0);
            textLayout.addView(views.installs, installWeight);
            views.installs.setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutParams ratingWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            ratingWeight.setMargins(DensityUtils.dp(16), 0, DensityUtils.dp(16), DensityUtils.dp(16));
            textLayout.addView(views.rating, ratingWeight);
            views.rating.setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutParams buttonWeight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textLayout.addView(views.button, buttonWeight);
        }

        bottomLayout.addView(textLayout, textWeight);
        // bottomUnitWeight was built earlier and makes the icon-and-text row span the full width.
        outerLayout.addView(bottomLayout, bottomUnitWeight);

        LayoutParams disclaimerWeight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        disclaimerWeight.topMargin = DensityUtils.dp(8);
        outerLayout.addView(views.disclaimer, disclaimerWeight);

        return outerLayout;
    }
}
