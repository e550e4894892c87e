/*
 * Ties each cell kind to wire number 1 to 4. forNumber reverses the mapping and returns null for
 * any other number, such as 0.
 */
package app.level.model;

/**
 * Protobuf enum {@code BallType}: what a cell holds.
 */
public enum BallType implements h.g.e.o_2.a {
    BALL(1),
    BLOCKER(2),
    BRICK(3),
    DIAMOND(4);

    public final int value;

    BallType(int value) {
        this.value = value;
    }

    /** The constant with this wire number, or null. */
    public static BallType forNumber(int value) {
        switch (value) {
            case 1: return BALL;
            case 2: return BLOCKER;
            case 3: return BRICK;
            case 4: return DIAMOND;
            default: return null;
        }
    }

    /**
     * Returns the same number forNumber accepts.
     */
    @Override
    public final int c() {
        return value;
    }
}
