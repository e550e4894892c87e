package app.level.model;

/**
 * <p>
 * Protobuf enum {@code Difficulty}
 */
public enum Difficulty implements h.g.e.o_2.a {
    /**
     * <pre>
     * 简单
     * </pre>
     * <p>
     * <code>EASY = 1;</code>
     */
    EASY(1),
    /**
     * <pre>
     * 普通
     * </pre>
     * <p>
     * <code>MEDIUM = 2;</code>
     */
    MEDIUM(2),
    /**
     * <pre>
     * 困难
     * </pre>
     * <p>
     * <code>HARD = 3;</code>
     */
    HARD(3),
    ;

    /**
     * Wire number, which must match the case labels in forNumber.
     */
    public final int value;

    Difficulty(int value) {
        this.value = value;
    }

    /**
     * Accepts only 1 through 3. Any other number, including 0, returns null, and callers must
     * handle that.
     */
    public static Difficulty forNumber(int value) {
        switch (value) {
            case 1:
                return EASY;
            case 2:
                return MEDIUM;
            case 3:
                return HARD;
            default:
                return null;
        }
    }

    @Override
    public final int c() {
        return value;
    }

}
