package app.level.model;

/**
 * <p>
 * Protobuf enum {@code PowerType}
 */
public enum PowerType implements h.g.e.o_2.a {
    /**
     * <pre>
     * 额外步数
     * </pre>
     * <p>
     * <code>ADDITIONAL_MOVES = 0;</code>
     */
    ADDITIONAL_MOVES(0),
    /**
     * <code>BLASTER = 1;</code>
     */
    BLASTER(1),
    /**
     * <code>REMOVE_COLOR = 2;</code>
     */
    REMOVE_COLOR(2),
    /**
     * <pre>
     * 清理周围格子
     * </pre>
     * <p>
     * <code>CLEAR_NEIGHBORS = 3;</code>
     */
    CLEAR_NEIGHBORS(3),
    /**
     * <code>JOKER_COLOR = 4;</code>
     */
    JOKER_COLOR(4),
    /**
     * <code>CONNECT_TWO_COLORS = 5;</code>
     */
    CONNECT_TWO_COLORS(5),
    /**
     * <code>DELETE_ONE = 6;</code>
     */
    DELETE_ONE(6),
    /**
     * <pre>
     * 洗牌
     * </pre>
     * <p>
     * <code>SHUFFLE = 7;</code>
     */
    SHUFFLE(7),
    ;

    /**
     * The wire number, which must stay equal to the number that forNumber maps back to this
     * constant.
     */
    public final int value;

    PowerType(int value) {
        this.value = value;
    }

    /**
     * Maps wire numbers 0 through 7 to constants and returns null for anything else. Callers treat
     * null as unknown and store the raw number in unknown fields instead of failing.
     */
    public static PowerType forNumber(int value) {
        switch (value) {
            case 0:
                return ADDITIONAL_MOVES;
            case 1:
                return BLASTER;
            case 2:
                return REMOVE_COLOR;
            case 3:
                return CLEAR_NEIGHBORS;
            case 4:
                return JOKER_COLOR;
            case 5:
                return CONNECT_TWO_COLORS;
            case 6:
                return DELETE_ONE;
            case 7:
                return SHUFFLE;
            default:
                return null;
        }
    }

    @Override
    public final int c() {
        return value;
    }

}
