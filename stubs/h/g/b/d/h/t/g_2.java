// Stand-in for Play Games' SnapshotMetadataChange (short name h.g.b.d.h.t.g_2); Y is the empty change.
package h.g.b.d.h.t;

public final class g_2 {
    public static final g_2 Y = new g_2();
}
