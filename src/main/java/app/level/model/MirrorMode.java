package app.level.model;

/**
 * <p>
 * Protobuf enum {@code MirrorMode}
 */
public enum MirrorMode implements h.g.e.o_2.a {
    /**
     * <code>FIELD = 1;</code>
     */
    FIELD(1),
    /**
     * <pre>
     * 水平
     * </pre>
     * <p>
     * <code>HORIZONTAL = 2;</code>
     */
    HORIZONTAL(2),
    /**
     * <pre>
     * 垂直
     * </pre>
     * <p>
     * <code>VERTICAL = 3;</code>
     */
    VERTICAL(3),
    /**
     * <code>BOTH = 4;</code>
     */
    BOTH(4),
    ;

    /**
     * Wire number. Tile.symmetry stores this number, not the constant.
     */
    public final int value;

    MirrorMode(int value) {
        this.value = value;
    }

    /**
     * Accepts only 1 through 4 and returns null otherwise. There is no 0 value, so an unset field
     * holds 1 by default.
     */
    public static MirrorMode forNumber(int value) {
        switch (value) {
            case 1:
                return FIELD;
            case 2:
                return HORIZONTAL;
            case 3:
                return VERTICAL;
            case 4:
                return BOTH;
            default:
                return null;
        }
    }

    @Override
    public final int c() {
        return value;
    }

}
