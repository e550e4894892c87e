/*
 * Builds the two dialog layouts from views the caller has already created in DialogViews; this
 * class adds only containers, a spacer and layout params. Both layouts start with the row from
 * buildHeader, then add image, title, message, the thumbnail/heading/subheading/caption group and
 * a centered footer, in that order. The side-by-side form puts the thumbnail next to a column of
 * heading, subheading and caption, while the stacked form lists them one under another. All sizes
 * are written in dp and converted to pixels by DensityUtils.dp.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.DensityUtils;
import app.support.StringFormatter;

public class DialogLayoutFactory implements DialogLayouts.LayoutFactory {
    @Override
    public ViewGroup createSideBySideLayout(Context context, DialogLayouts.DialogViews dialogViews) {
        LinearLayout root = StringFormatter.createLinearLayout(context, 1);
        // 8 dp of padding on all four sides frames every child here; the stacked layout pads only
        // top and bottom and gives the header and footer their own side margins instead.
        int dialogPadding = DensityUtils.dp(8.0f);
        root.setPadding(dialogPadding, dialogPadding, dialogPadding, dialogPadding);

        ViewGroup header = this.buildHeader(context, dialogViews);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width but is
        // only as tall as its children.
        root.addView(header, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        imageLayoutParams.bottomMargin = DensityUtils.dp(26.0f);
        // Gravity 1 is CENTER_HORIZONTAL, which centers the wrap-content image inside the wider
        // root.
        imageLayoutParams.gravity = 1;
        root.addView(dialogViews.image, imageLayoutParams);

        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        int marginPx = DensityUtils.dp(16.0f);
        // With the root's 8 dp padding, these 16 dp side margins start the title text 24 dp from
        // the dialog edge (8 + 16).
        titleLayoutParams.setMargins(marginPx, 0, marginPx, 0);
        root.addView(dialogViews.title, titleLayoutParams);

        LinearLayout.LayoutParams messageLayoutParams = StringFormatter.createParams(dialogViews.title, 1, -1, -2);
        marginPx = DensityUtils.dp(16.0f);
        messageLayoutParams.setMargins(marginPx, 0, marginPx, DensityUtils.dp(16.0f));
        root.addView(dialogViews.message, messageLayoutParams);

        LinearLayout.LayoutParams contentLayoutParams = StringFormatter.createParams(dialogViews.message, 1, -1, -2);

        LinearLayout content = StringFormatter.createLinearLayout(context, 0);

        // The thumbnail and the right column both have width 0 and weight 1, so they share the
        // row's free width evenly; the column's 8 dp left margin is taken out before the split.
        LinearLayout.LayoutParams thumbnailLayoutParams = new LinearLayout.LayoutParams(0, -2);
        thumbnailLayoutParams.weight = 1.0f;
        content.addView(dialogViews.thumbnail, thumbnailLayoutParams);

        LinearLayout.LayoutParams rightColumnLayoutParams = new LinearLayout.LayoutParams(0, -2);
        rightColumnLayoutParams.leftMargin = DensityUtils.dp(8.0f);
        rightColumnLayoutParams.weight = 1.0f;

        LinearLayout rightColumn = StringFormatter.createLinearLayout(context, 1);

        LinearLayout.LayoutParams headingLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        rightColumn.addView(dialogViews.heading, headingLayoutParams);

        LinearLayout.LayoutParams subheadingLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        rightColumn.addView(dialogViews.subheading, subheadingLayoutParams);

        LinearLayout.LayoutParams captionLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        captionLayoutParams.topMargin = DensityUtils.dp(16.0f);
        rightColumn.addView(dialogViews.caption, captionLayoutParams);

        // The right column is filled before it is added, and content joins root only after the
        // message, so the on-screen order is header, image, title, message, content, footer.
        content.addView(rightColumn, rightColumnLayoutParams);
        root.addView(content, contentLayoutParams);

        LinearLayout.LayoutParams footerLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        footerLayoutParams.topMargin = DensityUtils.dp(8.0f);
        root.addView(dialogViews.footer, footerLayoutParams);
        // The footer's params make it full width, and setGravity(1) then centers its own content
        // horizontally within that width.
        dialogViews.footer.setGravity(1);
        return root;
    }

    @Override
    public ViewGroup createStackedLayout(Context context, DialogLayouts.DialogViews dialogViews) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(1);
        // Gravity 1 on the vertical root centers every child horizontally, so wrap-content views
        // such as the image sit in the middle without any per-view gravity.
        root.setGravity(1);
        int padding = DensityUtils.dp(8.0f);
        root.setPadding(0, padding, 0, padding);
        ViewGroup header = this.buildHeader(context, dialogViews);
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        // Because this root has no side padding, the header gets 8 dp side insets here, plus a 16
        // dp gap below it.
        headerLayoutParams.setMargins(DensityUtils.dp(8.0f), 0, DensityUtils.dp(8.0f), DensityUtils.dp(16.0f));

        root.addView(header, headerLayoutParams);
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        // The stacked image gets a 42 dp gap below it, compared with 26 dp in the side-by-side
        // form.
        imageLayoutParams.bottomMargin = DensityUtils.dp(42.0f);
        root.addView(dialogViews.image, imageLayoutParams);

        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        int marginPx = DensityUtils.dp(16.0f);
        titleLayoutParams.setMargins(marginPx, 0, marginPx, 0);
        root.addView(dialogViews.title, titleLayoutParams);

        LinearLayout.LayoutParams messageLayoutParams = StringFormatter.createParams(dialogViews.title, 1, -1, -2);
        marginPx = DensityUtils.dp(16.0f);
        messageLayoutParams.setMargins(marginPx, 0, marginPx, DensityUtils.dp(16.0f));
        root.addView(dialogViews.message, messageLayoutParams);

        LinearLayout.LayoutParams thumbnailLayoutParams = StringFormatter.createParams(dialogViews.message, 1, -1, -2);
        thumbnailLayoutParams.bottomMargin = DensityUtils.dp(16.0f);
        root.addView(dialogViews.thumbnail, thumbnailLayoutParams);

        LinearLayout.LayoutParams headingLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        marginPx = DensityUtils.dp(16.0f);
        headingLayoutParams.setMargins(marginPx, 0, marginPx, 0);
        root.addView(dialogViews.heading, headingLayoutParams);

        LinearLayout.LayoutParams subheadingLayoutParams = StringFormatter.createParams(dialogViews.heading, 1, -1, -2);
        marginPx = DensityUtils.dp(16.0f);
        subheadingLayoutParams.setMargins(marginPx, 0, marginPx, DensityUtils.dp(16.0f));
        root.addView(dialogViews.subheading, subheadingLayoutParams);

        LinearLayout.LayoutParams captionLayoutParams = StringFormatter.createParams(dialogViews.subheading, 1, -2, -2);
        root.addView(dialogViews.caption, captionLayoutParams);

        LinearLayout.LayoutParams footerLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        int sidePadding = DensityUtils.dp(8.0f);
        // The 8 dp side margins match the header's insets, and the 16 dp top margin separates the
        // footer from the caption.
        footerLayoutParams.setMargins(sidePadding, DensityUtils.dp(16.0f), sidePadding, 0);
        root.addView(dialogViews.footer, footerLayoutParams);
        dialogViews.footer.setGravity(1);
        return root;
    }

    /**
     * Places the start view first, then a zero-size spacer with weight 1 that takes all free space
     * and pushes the end view to the far end. Each call creates a new row, so each layout gets its
     * own header.
     */
    public final ViewGroup buildHeader(Context context, DialogLayouts.DialogViews dialogViews) {
        LinearLayout headerRow = StringFormatter.createLinearLayout(context, 0);
        LinearLayout.LayoutParams startLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        headerRow.addView(dialogViews.start, startLayoutParams);
        LinearLayout.LayoutParams spacingLayoutParams = new LinearLayout.LayoutParams(0, 0);
        spacingLayoutParams.weight = 1.0f;
        View spacer = new View(context);
        headerRow.addView(spacer, spacingLayoutParams);
        LinearLayout.LayoutParams endLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        headerRow.addView(dialogViews.end, endLayoutParams);
        return headerRow;
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
