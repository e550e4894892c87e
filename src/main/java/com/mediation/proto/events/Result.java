/*
 * Lists the result codes carried by Record, each with a fixed wire number from 0 to 5.
 */
package com.mediation.proto.events;

import h.g.e.o_2;

/** What an ad network did with a mediated request. */
public enum Result implements o_2.a {
    LOADED(0),
    SHOWN(1),
    ADAPTER_NOT_FOUND(2),
    NO_FILL(3),
    ERROR(4),
    TIMEOUT(5);

    public final int value;

    Result(int value) {
        this.value = value;
    }

    /**
     * Linear scan; null for a number with no constant, which Record's parser tests.
     */
    public static Result forNumber(int value) {
        for (Result v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }

    @Override
    public final int c() {
        return value;
    }
}
