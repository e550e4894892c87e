/*
 * Adds screen-size lookup through the window service's default display on top of the API 11
 * behaviour.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

@TargetApi(13)
public class ApiLevel13Compat extends ApiLevel11Compat {

    @Override
    public Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // When the window manager or its display is unavailable, the returned point stays at (0,
        // 0).
        Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
        Point screenSize = new Point();
        if (display != null) {
            display.getSize(screenSize);
        }
        return screenSize;
    }
}
