/*
 * Picks an AlertDialog theme from the brightness of the current theme's text color, returning the
 * builder and its themed context together in a DialogStyle.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

@TargetApi(14)
public class ApiLevel14Compat extends ApiLevel13Compat {

    @Override
    public CompatBase.DialogStyle getDialogStyle(Context context) {
        CompatBase.DialogStyle style = new CompatBase.DialogStyle();
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();

        boolean darkTextColor;
        if (theme.resolveAttribute(android.R.attr.textColor, typedValue, true)) {
            float[] hsv = new float[3];
            int color = typedValue.data;
            Color.colorToHSV(color, hsv);
            // A color whose HSV value is below 0.5 counts as dark text; a gray of 0x333333 has
            // value 0.2 and is dark, while white has value 1.0 and is not.
            darkTextColor = hsv[2] < 0.5f;
        } else {
            // If the theme does not resolve a text color, it is treated as light text.
            darkTextColor = false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, darkTextColor ? 5 : 4);
        style.builder = builder;
        // The builder's context carries the chosen theme, so views made from it match the dialog.
        style.context = builder.getContext();

        return style;
    }
}
