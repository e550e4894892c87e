/*
 * Gives each board feature a fixed wire number from 1 to 5. forNumber maps a number back, and any
 * number outside 1 to 5, such as 0, yields null, so callers must check.
 */
package app.level.model;

/**
 * Protobuf enum {@code Feature}: a board feature a level introduces.
 */
public enum Feature implements h.g.e.o_2.a {
    FEATURE_BLASTER(1),
    FEATURE_SLIME(2),
    FEATURE_DOUBLE_SLIME(3),
    FEATURE_BLOCKER(4),
    FEATURE_DOUBLE_BLOCKER(5);

    public final int value;

    Feature(int value) {
        this.value = value;
    }

    /** The constant with this wire number, or null. */
    public static Feature forNumber(int value) {
        switch (value) {
            case 1: return FEATURE_BLASTER;
            case 2: return FEATURE_SLIME;
            case 3: return FEATURE_DOUBLE_SLIME;
            case 4: return FEATURE_BLOCKER;
            case 5: return FEATURE_DOUBLE_BLOCKER;
            default: return null;
        }
    }

    /**
     * Returns the constant's wire number, the same value forNumber accepts.
     */
    @Override
    public final int c() {
        return value;
    }
}
