// Stand-in for libGDX's utils.Scaling (short name h.d.a.s.z).
package h.d.a.s;

import h.d.a.p.k_2;

public enum z {
    fit, fill, fillX, fillY, stretch, stretchX, stretchY, none;

    public static final k_2 a = new k_2();

    /** Scales the source size to the target size; the result is in {@link #a}. */
    public k_2 b(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
        switch (this) {
            case fit: {
                float scale = targetHeight / targetWidth > sourceHeight / sourceWidth ? targetWidth / sourceWidth : targetHeight / sourceHeight;
                a.a_4 = sourceWidth * scale; a.b = sourceHeight * scale; break;
            }
            case fill: {
                float scale = targetHeight / targetWidth < sourceHeight / sourceWidth ? targetWidth / sourceWidth : targetHeight / sourceHeight;
                a.a_4 = sourceWidth * scale; a.b = sourceHeight * scale; break;
            }
            case fillX: { float scale = targetWidth / sourceWidth; a.a_4 = sourceWidth * scale; a.b = sourceHeight * scale; break; }
            case fillY: { float scale = targetHeight / sourceHeight; a.a_4 = sourceWidth * scale; a.b = sourceHeight * scale; break; }
            case stretch: a.a_4 = targetWidth; a.b = targetHeight; break;
            case stretchX: a.a_4 = targetWidth; a.b = sourceHeight; break;
            case stretchY: a.a_4 = sourceWidth; a.b = targetHeight; break;
            default: a.a_4 = sourceWidth; a.b = sourceHeight;
        }
        return a;
    }
}
