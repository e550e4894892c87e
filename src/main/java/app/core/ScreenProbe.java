/*
 * Adds display-state information to the screen flags computed by the parent class. It picks the
 * default display if one is valid, otherwise the first valid display, turns that display's state
 * into an odd number and shifts it left by two before adding.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
public class ScreenProbe extends StorageProbe {

    @Override
    public int getScreenFlags(Context context) {
        int screenFlags = 0;
        try {
            DisplayManager displayManager =
                    (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display[] displays = displayManager.getDisplays();
            if (displays != null && displays.length > 0) {
                Display display = displays[0];
                // Starts from displays[0] and skips invalid entries; a valid default display ends
                // the search, and otherwise a valid display replaces an invalid current choice.
                for (int i = 1; i < displays.length; i++) {
                    if (!displays[i].isValid()) {
                        continue;
                    }
                    if (displays[i].getDisplayId() == Display.DEFAULT_DISPLAY) {
                        display = displays[i];
                        break;
                    } else if (!display.isValid()) {
                        display = displays[i];
                    }
                }
                // A state s becomes 2s+1, so any chosen display gives a nonzero odd value: state 2
                // gives 5, and 5 << 2 adds 20. No display, or a thrown error, leaves 0.
                screenFlags = (display.getState() * 2 + 1);
            }
        } catch (Throwable t) {
            AppBootstrap.warnThrowable("Problem getting screenflags", t);
        }
        return super.getScreenFlags(context) + (screenFlags << 2);
    }
}
