// Stand-in for Play services' small utilities merged under one short name (h.g.b.d.d.o.c_2): the
// instant-app check, a null check, a platform-version check, a Status from a status code, and the
// ad SDK's two button-background builders that share the name (v, w).
package h.g.b.d.d.o;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

import com.google.android.gms.common.api.Status;

public final class c_2 {
    /** isInstantApp: the game is installed, never run as an instant app. */
    public static boolean Q(Context context) {
        return false;
    }

    public static <T> T f(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    /** isAtLeastJellyBeanMR1 */
    public static boolean H() {
        return Build.VERSION.SDK_INT >= 17;
    }

    public static Status z0(int statusCode) {
        return new Status(1, statusCode, null, null);
    }

    /** A rounded button: fillColor, or pressedColor while pressed, framed by a border strokeWidth px wide. */
    public static Drawable v(int borderColor, int fillColor, int pressedColor, int strokeWidth, float cornerRadius) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, button(borderColor, pressedColor, strokeWidth, cornerRadius));
        states.addState(new int[0], button(borderColor, fillColor, strokeWidth, cornerRadius));
        return states;
    }

    static GradientDrawable button(int borderColor, int color, int strokeWidth, float cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setStroke(strokeWidth, borderColor);
        shape.setCornerRadius(cornerRadius);
        return shape;
    }

    /** The drawable as it is, darkened while pressed. */
    public static Drawable w(Drawable drawable) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, new LayerDrawable(new Drawable[] {drawable, new ColorDrawable(0x40000000)}));
        states.addState(new int[0], drawable);
        return states;
    }
}
