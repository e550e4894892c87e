/*
 * Lists where a showing came from, numbered 0 to 6 with 0 as UNKNOWN_SOURCE; forNumber scans
 * values() and returns null for any other number.
 */
package app.comeback;

import h.g.e.o_2;

/** Where an interstitial or offerwall showing came from. */
public enum Source implements o_2.a {
    UNKNOWN_SOURCE(0),
    DIRECT(1),
    SKIPPED_INTERSTITIAL(2),
    BANNER(3),
    NO_PLAY_STORE(4),
    USER_COMEBACK_INTERSTITIAL_EVENT(5),
    ACTIVITY_STARTED_INTERSTITIAL_EVENT(6);

    public final int value;

    Source(int value) {
        this.value = value;
    }

    public static Source forNumber(int value) {
        for (Source v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }

    @Override
    public final int c() {
        return value;
    }
}
