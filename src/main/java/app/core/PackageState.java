/*
 * setPackage loads or creates a per-install seed in the SDK preferences, and getInt turns that
 * seed into stable experiment variants. getInt reads the static seed, so before setPackage runs it
 * works from 0.
 */
package app.core;

import java.security.SecureRandom;
import java.util.Random;

/**
 * A random seed kept per install in the SDK preferences; experiment flags derive their variant
 * from it, so one install always gets the same variants.
 */
public final class PackageState {
    public enum Flag {
        CHECK_WAIT_TIME,
        CHECK_IMPRESSION_METHOD
    }

    public static volatile long seed;
    public static volatile String packageName;

    /** Reads the seed of this install, creating and storing it on first use. */
    public static void setPackage(PrefsReader prefs, String name) {
        long stored = prefs.getLong("seed", 0L);
        // Zero means the seed has not been stored yet. A generated seed of exactly zero would
        // therefore be replaced on the next call.
        if (stored == 0L) {
            stored = new SecureRandom().nextLong();
            PrefsEditor editor = new PrefsEditor(prefs);
            editor.putLong("seed", stored);
            SdkPrefs.applyEdit(editor);
        }
        seed = stored;
        packageName = name;
    }

    public static long getSeed() {
        return seed;
    }

    /** This install's variant of the flag, from 0 to count - 1. */
    public static int getInt(Flag flag, int count) {
        // Example: seed 2 and CHECK_IMPRESSION_METHOD (ordinal 1) give new
        // Random(63).nextInt(count), which returns the same value on every call. The
        // multiplication may wrap silently. count must be positive, or nextInt throws.
        return new Random(seed * 31 + flag.ordinal()).nextInt(count);
    }
}
