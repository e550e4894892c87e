/*
 * Builds a radial white glow for a ShapeDrawable, centred on the shape with a radius of half its
 * width, whose alpha falls from 0xA0 at the centre to zero at the edge through stops at 0.3, 0.56
 * and 0.82.
 */
package app.ads;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public class RadialShaderFactory extends ShapeDrawable.ShaderFactory {

    public RadialShaderFactory(AdController controller) {
    }

    @Override
    public Shader resize(int width, int height) {
        int[] colors = new int[]{
                0xA0FFFFFF,
                0x50FFFFFF,
                0x28FFFFFF,
                0x08FFFFFF,
                0x00FFFFFF
        };
        float[] stops = new float[]{0, 0.3f, 0.56f, 0.82f, 1.0f};
        return new RadialGradient(width / 2, height / 2, width / 2f, colors, stops, Shader.TileMode.CLAMP);
    }
}
