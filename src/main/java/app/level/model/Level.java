/*
 * Lists two numbered constants, START_LEVEL as 1 and FINISH_LEVEL as 2; getNumber returns the
 * number given to each.
 */
package app.level.model;

import com.google.protobuf.Internal;

public enum Level implements Internal.EnumLite {

    START_LEVEL(1),

    FINISH_LEVEL(2);

    public final int number;

    Level(int number) {
        this.number = number;
    }

    /**
     * @return The number of this enum.
     */
    @Override
    public final int getNumber() {
        return number;
    }
}
