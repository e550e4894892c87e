/*
 * Builds a new top-to-bottom linear gradient across the given colors on each resize, spanning the
 * full height, with colors evenly spaced and clamped at both ends.
 */
package app.ads;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Factory for making a resizable vertical gradient.
 */
public class GradientFactory extends ShapeDrawable.ShaderFactory {
    public final int[] colors;

    public GradientFactory(BannerFactory.Palette palette, int[] colors) {
        this.colors = colors;
    }

    @Override
    public Shader resize(int w, int h) {
        return new LinearGradient(0, 0, 0, h,
                colors, null,
                Shader.TileMode.CLAMP);
    }
}
