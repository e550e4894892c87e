// Stand-in for Play Games' Snapshot (short name h.g.b.d.h.t.a): a named saved game and its contents.
package h.g.b.d.h.t;

public final class a {
    public final f_2 a;
    public final c_2 b;

    public a(String name, byte[] bytes) {
        this.a = new f_2(name);
        this.b = new c_2(bytes);
    }

    /** getSnapshotContents */
    public b B1() {
        return b;
    }

    /** getMetadata */
    public f_2 b0() {
        return a;
    }
}
