/*
 * Lists the ad formats by wire number. forNumber returns null for a number it does not know, which
 * AdRequest's parser uses to keep such values as unknown fields.
 */
package app.comeback;

import h.g.e.o_2;

/** Ad formats the ad server is asked for. */
public enum AdFormat implements o_2.a {
    BANNER(0);

    public final int value;

    AdFormat(int value) {
        this.value = value;
    }

    public static AdFormat forNumber(int value) {
        for (AdFormat v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }

    @Override
    public final int c() {
        // c returns the same wire number that forNumber matches against.
        return value;
    }
}
