/*
 * Gives each test a start like a fresh process. Two static instance fields are emptied so they are
 * rebuilt, and the package's first-install time is set to now before the application's own
 * onCreate runs.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import com.zalnonex.berrymatch.FruitMatchApplication;

/**
 * The game's application for a test that starts the game after another in the same JVM: clears
 * the once-per-process start guard and package facts first, and installs the app now, as a
 * device would (use with {@code @Config(application = Restart.class)}).
 */
public class Restart extends FruitMatchApplication {
    @Override
    public void onCreate() {
        app.game.board.AttributeResolver.instance = null;
        app.core.AppMetadata.instance = null;
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).firstInstallTime = System.currentTimeMillis();
        super.onCreate();
    }
}
