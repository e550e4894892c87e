/*
 * Five constants numbered 1 to 5. c returns a constant's number, and there is no reverse lookup.
 */
package app.catalog;

import h.g.e.o_2;

public enum TimingKind
        implements o_2.a {
    TIME(1),
    PREF_SIZE(2),
    TRACKING_MAP_SIZE(3),
    BUILD_TIME(4),
    MAX_WAIT_TIME(5);

    public final int value;

    TimingKind(int value) {
        this.value = value;
    }

    @Override
    public final int c() {
        return value;
    }
}
