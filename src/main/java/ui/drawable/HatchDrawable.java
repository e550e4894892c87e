/*
 * Fills its bounds with a repeating tile of diagonal lines on a solid background. The constructor
 * paints one small square bitmap and wraps it in a repeating shader, and draw just fills
 * getBounds() with that paint.
 */
package ui.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.core.DensityUtils;

/**
 * 在背景色上平铺绘制斜线纹理的Drawable
 */
public class HatchDrawable extends Drawable {

  public Paint paint;

  public HatchDrawable(int bgColor, int lineColor) {
    super();
    int cell = DensityUtils.dpToPx(4.0F);
    Bitmap srcBitmap = Bitmap.createBitmap(cell, cell, Bitmap.Config.ARGB_8888);
    Paint paint2 = new Paint();
    paint2.setColor(lineColor);
    paint2.setStrokeWidth(cell / 5f);
    Canvas canvas = new Canvas(srcBitmap);
    canvas.drawColor(bgColor);
    canvas.drawLine(0, cell, cell, 0, paint2);
    // The two extra lines, shifted one cell toward the top-left and bottom-right, draw the
    // stroke's overflow at the tile corners, so neighbouring tiles join into continuous diagonals.
    canvas.drawLine(-cell, cell, cell, -cell, paint2);
    canvas.drawLine(0, cell * 2, cell * 2, 0, paint2);
    this.paint = new Paint();
    BitmapShader bitmapShader =
        new BitmapShader(srcBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    paint.setShader(bitmapShader);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawRect(getBounds(), paint);
  }

  @Override
  public void setAlpha(int alpha) {

  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {

  }

  @Override
  public int getOpacity() {
    return PixelFormat.OPAQUE;
  }
}
