/*
 * Builds a radial shadow shader that keeps a constant dark colour out to a fixed pixel distance
 * from the edge, then fades to transparent.
 */
package app.ads;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public class ShadowShaderFactory extends ShapeDrawable.ShaderFactory {

    public final int radius;

    public ShadowShaderFactory(AdController controller, int radius) {
        this.radius = radius;
    }

    @Override
    public Shader resize(int width, int height) {
        int[] colors = new int[]{0x90000000, 0x90000000, 0x00000000};
        // The fade band is radius pixels wide; e.g. width 200 and radius 20 give 1 - 20/100 = 0.8.
        float offset = 1f - radius / (width / 2f);
        float[] stops = new float[]{0, offset, 1.0f};
        return new RadialGradient(width / 2, height / 2, width / 2f, colors, stops, Shader.TileMode.CLAMP);
    }
}
