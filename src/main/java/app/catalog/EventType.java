/*
 * Lists eighteen event kinds numbered 1 to 18 in declaration order. forNumber turns a number back
 * into its constant and returns null outside that range, which EventRecord's parse uses to divert
 * unknown numbers. The value field and c both give a constant's number.
 */
package app.catalog;

import h.g.e.o_2;

public enum EventType
        implements o_2.a {
    UNDEFINED(1),
    SDK_EVENT(2),
    PRECONDITION_DEBUG(3),
    PRECONDITION_WARN(4),
    PRECONDITION_FATAL(5),
    CRASH(6),
    USER_INPUT(7),
    APP_BOOTUP(8),
    APP_EXIT(9),
    APP_SPECIFIC(10),
    DEBUG(11),
    PROBLEM(12),
    OFFERWALL_EVENT(13),
    UI(14),
    REDIRECT_EVENT(15),
    INTERSTITIAL_EVENT(16),
    INSTALL_TRACKING(17),
    APPHANDLING(18);

    public final int value;

    EventType(int value) {
        this.value = value;
    }

    /**
     * A switch maps each number to its constant, so 0, negatives, or 19 and above yield null
     * rather than an exception; for example, 13 gives OFFERWALL_EVENT.
     */
    public static EventType forNumber(int value) {
        switch (value) {
            case 1:
                return UNDEFINED;
            case 2:
                return SDK_EVENT;
            case 3:
                return PRECONDITION_DEBUG;
            case 4:
                return PRECONDITION_WARN;
            case 5:
                return PRECONDITION_FATAL;
            case 6:
                return CRASH;
            case 7:
                return USER_INPUT;
            case 8:
                return APP_BOOTUP;
            case 9:
                return APP_EXIT;
            case 10:
                return APP_SPECIFIC;
            case 11:
                return DEBUG;
            case 12:
                return PROBLEM;
            case 13:
                return OFFERWALL_EVENT;
            case 14:
                return UI;
            case 15:
                return REDIRECT_EVENT;
            case 16:
                return INTERSTITIAL_EVENT;
            case 17:
                return INSTALL_TRACKING;
            case 18:
                return APPHANDLING;
            default:
                return null;
        }
    }

    @Override
    public final int c() {
        return value;
    }
}
