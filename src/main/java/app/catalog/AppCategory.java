/*
 * Enumerates six app categories, each carrying a fixed integer code returned by c(). forNumber
 * maps a code back to its constant, and AppInfo uses it to accept or set aside a parsed category.
 */
package app.catalog;

import h.g.e.o_2;

public enum AppCategory implements o_2.a {
    APPS(1),
    JOKES(2),
    GALLERY(3),
    HOT_APPS(4),
    ACTIVE_APPS(5),
    MATCH_GAME(6);

    public final int number;

    public static AppCategory forNumber(int i) {
        if (i == 1) {
            return APPS;
        }
        if (i == 2) {
            return JOKES;
        }
        if (i == 3) {
            return GALLERY;
        }
        if (i == 4) {
            return HOT_APPS;
        }
        if (i == 5) {
            return ACTIVE_APPS;
        }
        // Any code outside 1 to 6, for example 0, 7 or a negative value, yields null.
        if (i != 6) {
            return null;
        }
        return MATCH_GAME;
    }

    @Override
    public final int c() {
        return this.number;
    }

    AppCategory(int i) {
        this.number = i;
    }
}
