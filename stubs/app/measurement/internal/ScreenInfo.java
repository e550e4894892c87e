// Stand-in for the analytics measurement screen record: the screen shown while an event happens.
package app.measurement.internal;

public final class ScreenInfo {
    public final String name;
    public final String className;

    public ScreenInfo(String name, String className) {
        this.name = name;
        this.className = className;
    }

    public String toString() {
        return name + " (" + className + ")";
    }
}
