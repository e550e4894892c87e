/*
 * Contract for activities that report whether they were restored, route key presses, hold
 * ForceUpgradeHelper listeners, and load and save their settings through SharedPreferences.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.KeyEvent;

/** An activity that forwards its lifecycle to listeners and keeps its settings in preferences. */
public interface ManagedActivity {
    boolean isRestored();

    boolean handleKeyDown(int keyCode, KeyEvent event);

    void addListener(ForceUpgradeHelper.ActivityListener listener);

    void removeListener(ForceUpgradeHelper.ActivityListener listener);

    void loadPreferences(SharedPreferences prefs);

    boolean savePreferences(SharedPreferences.Editor editor);

    SharedPreferences getAppPreferences();

    int getErrorIcon();
}
