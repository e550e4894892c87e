/*
 * Lists install event kinds with wire numbers 1 to 5; forNumber scans values() and returns null
 * for any other number, which the parser uses to set unknown numbers aside.
 */
package app.comeback;

import h.g.e.o_2;

/** Kinds of install tracking events. */
public enum InstallEventType implements o_2.a {
    CLICK(1),
    CANCELED_CLICK(2),
    INSTALL(3),
    UNINSTALL(4),
    FINAL_CHECK(5);

    public final int value;

    InstallEventType(int value) {
        this.value = value;
    }

    public static InstallEventType forNumber(int value) {
        for (InstallEventType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }

    @Override
    public final int c() {
        return value;
    }
}
