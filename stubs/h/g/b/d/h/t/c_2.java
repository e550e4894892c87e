// Stand-in for Play Games' SnapshotContentsEntity (short name h.g.b.d.h.t.c_2): the bytes of a saved game.
package h.g.b.d.h.t;

public final class c_2 implements b {
    public byte[] a;

    public c_2(byte[] bytes) {
        a = bytes;
    }

    /** readFully */
    public byte[] I1() {
        return a.clone();
    }

    /** writeBytes */
    public boolean J1(byte[] bytes) {
        a = bytes.clone();
        return true;
    }
}
