/*
 * Maps level objectives to the numbers they carry on the wire; forNumber turns a read number back
 * into a constant and c hands the number out.
 */
package app.level.model;

/**
 * Protobuf enum {@code Objective}: what a level asks for. The order is used by ordinal in LevelEngine (0 points, 1 slime, 2 diamonds, 3 bricks).
 */
public enum Objective implements h.g.e.o_2.a {
    POINTS(1),
    CLEAR_SLIME(2),
    DIAMONDS(3),
    BRICKS(4);

    /**
     * The wire number, always one above the ordinal: POINTS has ordinal 0 and number 1.
     */
    public final int value;

    Objective(int value) {
        this.value = value;
    }

    /** The constant with this wire number, or null. */
    public static Objective forNumber(int value) {
        switch (value) {
            case 1: return POINTS;
            case 2: return CLEAR_SLIME;
            case 3: return DIAMONDS;
            case 4: return BRICKS;
            default: return null;
        }
    }

    @Override
    public final int c() {
        return value;
    }
}
