/*
 * One static java.util.Random shared by all callers. nextInt throws when bound is not positive.
 */
package app.core;

import java.util.Random;

/** The SDK's shared random source. */
public final class RandomUtils {
    public static final Random random = new Random();

    /** A number from 0 to bound - 1. */
    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
