/*
 * Draws two copies of a V-shaped stroke in the palette's border color. The first path is built
 * once in the constructor. The second is a copy shifted down by the bounds height plus
 * bottomOffset, and it is rebuilt whenever the bounds change.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ChevronDrawable extends Drawable {
    public final int bottomOffset;
    public final BannerFactory.Palette style;
    public final int strokeWidth;
    public final int yOffset;
    public final int tipX;
    public final int tipY;
    public final int rightX;
    public final Path path = new Path();
    public final Path offsetPath = new Path();
    public final Paint paint = new Paint();

    public ChevronDrawable(BannerFactory.Palette style, int strokeWidth, int yOffset, int tipX, int tipY, int rightX, int bottomOffset) {
        this.style = style;
        this.strokeWidth = strokeWidth;
        this.yOffset = yOffset;
        this.tipX = tipX;
        this.tipY = tipY;
        this.rightX = rightX;
        this.bottomOffset = bottomOffset;

        this.paint.setColor(this.style.borderColor);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);

        // The open ends start strokeWidth beyond each side, so the mitered stroke reaches past the
        // edges. For example, strokeWidth 2, yOffset 3, tip (10,5) and rightX 20 give (-2,-3) to
        // (10,5) to (22,-3).
        this.path.moveTo(-strokeWidth, -yOffset);
        this.path.lineTo(tipX, tipY);
        this.path.lineTo(strokeWidth + rightX, -yOffset);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
        canvas.drawPath(this.offsetPath, this.paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Writes the shifted copy into offsetPath and leaves path unchanged, so repeated bound
        // changes do not accumulate. For example, height 40 plus bottomOffset 4 moves it down by
        // 44. Until bounds are first set, offsetPath is empty and only the upper chevron draws.
        this.path.offset(0.0f, (float) (this.bottomOffset + bounds.height()), this.offsetPath);
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
