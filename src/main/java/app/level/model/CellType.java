package app.level.model;

/**
 * <p>
 * Protobuf enum {@code CellType}
 */
public enum CellType implements h.g.e.o_2.a {
    /**
     * <code>NORMAL = 1;</code>
     */
    NORMAL(1),
    /**
     * <pre>
     * 墙
     * </pre>
     * <p>
     * <code>WALL = 2;</code>
     */
    WALL(2),
    ;

    /**
     * Wire numbers start at 1. There is no 0 value and no forNumber, so decoding is done inline in
     * CellSpec.
     */
    public final int value;

    CellType(int value) {
        this.value = value;
    }

    @Override
    public final int c() {
        return value;
    }

}
