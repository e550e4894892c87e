/*
 * Two small static helpers: a LinearLayout of the given orientation, and string-plus-int
 * concatenation.
 */
package h.a.c.a;

import android.content.Context;
import android.widget.LinearLayout;

/** Small helpers the shrinker drew out of repeated code under one short name. */
public final class a {
    public static LinearLayout D(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    public static String h(String text, int value) {
        // Same result as StringFormatter.formatInt: h("x", 5) gives "x5".
        return text + value;
    }
}
