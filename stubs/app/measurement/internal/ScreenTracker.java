// Stand-in for the analytics measurement screen tracker: the screen shown now.
package app.measurement.internal;

public final class ScreenTracker {
    public ScreenInfo currentScreen;

    public ScreenInfo getCurrentScreen() {
        return currentScreen;
    }
}
