/*
 * Defines a single tracker type with code 1, returned by c(); AppSection checks parsed type codes
 * against it.
 */
package app.catalog;

import h.g.e.o_2;

public enum TrackerType implements o_2.a {
    TRACKER_ACTIVE_APPS(1);

    public final int number;

    @Override
    public final int c() {
        return this.number;
    }

    TrackerType(int i) {
        this.number = i;
    }
}
