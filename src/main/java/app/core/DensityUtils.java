/*
 * Holds one density for the whole process. It starts from the system display metrics, and init
 * replaces it with the value from the given context's resources.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

/** Converts between dp and pixels with the display density. */
public final class DensityUtils {
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static void initialize(Context context) {
        init(context);
    }

    public static int dp(float dp) {
        return Math.round(dp * density);
    }

    public static int dpToPx(float dp) {
        return dp(dp);
    }

    public static int toPixels(float dp) {
        return dp(dp);
    }

    public static int pxToDp(float px) {
        // Rounding in each direction can shift a value: at density 2.0, dp(10.5) gives 21 and
        // pxToDp(21) gives 11.
        return Math.round(px / density);
    }
}
