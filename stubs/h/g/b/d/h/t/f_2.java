// Stand-in for Play Games' SnapshotMetadata (short name h.g.b.d.h.t.f_2).
package h.g.b.d.h.t;

public final class f_2 {
    public final String a;

    public f_2(String snapshotId) {
        a = snapshotId;
    }

    /** getSnapshotId */
    public String E1() {
        return a;
    }
}
