// Stand-in for Play Games' SnapshotContents (short name h.g.b.d.h.t.b).
package h.g.b.d.h.t;

public interface b {
}
