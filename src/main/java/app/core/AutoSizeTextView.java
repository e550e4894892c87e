/*
 * A TextView, single-line and end-ellipsized by default, that shrinks its text until it fits the
 * measured width, height and line limit. onMeasure measures once, then binary-searches a size
 * between 8dp and the caller's base size, testing each candidate with overflows, which lays the
 * text out in a StaticLayout. The chosen size is cached against the last width and text. The
 * max-lines and text-size setters reset lastWidth to -1 to force a fresh fit.
 */
package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoSizeTextView extends TextView {
    /**
     * Copy of the limit given to setMaxLines, used as the line bound in overflows.
     */
    public int maxLines;
    /**
     * Size in pixels that the caller asked for; it is the upper bound for fitting and is not
     * changed by the shrunken size applied in onMeasure.
     */
    public float baseTextSize;
    /**
     * Size chosen for lastWidth and lastText, reused while both stay the same.
     */
    public float cachedTextSize = -1.0f;
    /**
     * -1 never equals a positive measured width, so it forces the next onMeasure to recompute.
     */
    public int lastWidth = -1;
    public String lastText = "";

    public AutoSizeTextView(Context context) {
        super(context);
        // Goes through the override below, so the maxLines field also starts at 1.
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        baseTextSize = super.getTextSize();
    }

    // Returns true when the text at the given size needs more lines or more height than allowed.
    public static boolean overflows(float textSize, TextPaint paint, String text, int width, int height, int maxLines) {
        // The paint is mutated, so callers pass a copy rather than the view's own paint.
        paint.setTextSize(textSize);
        // Spacing multiplier 1.0, extra 0 and includepad false: the measured height is the plain
        // line height, without font padding.
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        return layout.getLineCount() > maxLines || layout.getHeight() > height;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        String text;
        int heightMode;
        int height;
        int cachedWidth;
        int cachedHeight;
        int compoundPaddingLeft;

        // Measure once, shrink the text size if needed, then measure again
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float targetSize = baseTextSize;
        // A width of 0 skips fitting and restores baseTextSize.
        if ((width = MeasureSpec.getSize(widthMeasureSpec)) > 0) {
            text = getText().toString();
            if (width == lastWidth && text.equals(lastText)) {    // Reuse the cached size unless text/width change
                targetSize = cachedTextSize;
            } else {
                lastWidth = width;
                lastText = text;
                heightMode = MeasureSpec.getMode(heightMeasureSpec);
                // With an UNSPECIFIED height mode, height is unbounded and only the line count can
                // cause overflow.
                height = (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) ?
                        MeasureSpec.getSize(heightMeasureSpec) : Integer.MAX_VALUE;
                compoundPaddingLeft = getCompoundPaddingLeft();
                // The extra pixel on each axis leaves one pixel of slack inside the padding.
                int horizontalPadding = compoundPaddingLeft + getCompoundPaddingRight() + 1;
                int availableWidth = width - horizontalPadding;
                int topPadding = getCompoundPaddingTop();
                int verticalPadding = topPadding + getCompoundPaddingBottom() + 1;
                int availableHeight = height - verticalPadding;
                if (availableWidth > 0) { // if our width is not set yet, you don't want to resize to a crazy small value.
                    cachedWidth = availableWidth;
                    cachedHeight = availableHeight;
                    text = getText().toString();
                    int lines = maxLines;
                    float fittingTextSize = baseTextSize;
                    TextPaint currentPaint = getPaint();
                    Typeface currentTypeface = getTypeface();
                    float minimumSize = DensityUtils.dpToPx(8.0f);
                    // The view's paint is copied so the trial sizes set in overflows never touch
                    // the size actually drawn.
                    Paint paintCopy = new Paint();
                    paintCopy.set(currentPaint);
                    TextPaint textPaint = new TextPaint(paintCopy);
                    textPaint.setTypeface(currentTypeface);
                    // The search runs only when the base size overflows; otherwise the base size
                    // is kept.
                    if (overflows(fittingTextSize, textPaint, text, cachedWidth, cachedHeight, lines)) {
                        float lower = minimumSize;
                        float higher = fittingTextSize;
                        // lower is taken to fit and higher overflows; halving stops once they are
                        // within 0.5px. If even 8dp overflows, the minimum is used and the
                        // ellipsis handles the rest.
                        while (higher - lower > 0.5f) {
                            float middle = (lower + higher) / 2.0f;
                            if (overflows(middle, textPaint, text, cachedWidth, cachedHeight, lines)) {
                                higher = middle;
                            } else {
                                lower = middle;
                            }
                        }
                        fittingTextSize = lower;
                    }
                    // Sizes of 10px or more are floored, so 23.7 becomes 23; smaller sizes keep
                    // their fraction.
                    targetSize = fittingTextSize >= 10.0f ? (float) Math.floor(fittingTextSize) : fittingTextSize;
                }
                cachedTextSize = targetSize;
            }
        }
        // The 0.1px tolerance avoids a redundant resize and second measure. super.setTextSize is
        // used so the overrides below do not reset baseTextSize or the cache.
        if (Math.abs(getTextSize() - targetSize) > 0.1f) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); // resize again at the new size
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        // Invalidates the cached fit, since the line limit changed.
        lastWidth = -1;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize is in pixels, so the base is stored in pixels whatever unit was passed.
        baseTextSize = getTextSize();
        lastWidth = -1;
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        baseTextSize = getTextSize();
        lastWidth = -1;
    }
}
