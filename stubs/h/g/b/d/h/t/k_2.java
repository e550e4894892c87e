// Stand-in for Play Games' Snapshots client (short name h.g.b.d.h.t.k_2). The saved games live in the
// client's store (e_2.snapshots); a version in e_2.conflicts is reported as a conflict (status 4004)
// until it is resolved. A snapshot opened is kept in e_2.opened until it is committed or discarded.
// Needs a connected client.
package h.g.b.d.h.t;

import com.google.android.gms.common.api.Status;

import h.g.b.d.d.j.e_2;
import h.g.b.d.d.j.f_2;

public final class k_2 {
    /**
     * This stub ignores conflictPolicy: any entry in client.conflicts comes back as status 4004
     * for the caller to resolve. The real Snapshots API resolves conflicts itself under every
     * policy except the manual one.
     */
    public f_2<b> open(e_2 client, String name, boolean createIfNotFound, int conflictPolicy) {
        h.g.b.d.h.f_2.check(client);
        byte[] saved = client.snapshots.get(name);
        if (saved == null && !createIfNotFound) return new f_2<b>(new OpenResult(4000, null, null, null));
        if (saved == null) client.snapshots.put(name, saved = new byte[0]);
        byte[] other = client.conflicts.get(name);
        if (other == null) {
            h.g.b.d.h.t.a snapshot = new h.g.b.d.h.t.a(name, saved);
            client.opened.add(snapshot);
            return new f_2<b>(new OpenResult(0, snapshot, null, null));
        }
        return new f_2<b>(new OpenResult(4004, new h.g.b.d.h.t.a(name, saved), new h.g.b.d.h.t.a(name, other), name));
    }

    public f_2<b> resolveConflict(e_2 client, String conflictId, String snapshotId, g_2 change, h.g.b.d.h.t.b contents) {
        h.g.b.d.h.f_2.check(client);
        client.snapshots.put(snapshotId, ((c_2) contents).I1());
        client.conflicts.remove(conflictId);
        return open(client, snapshotId, true, -1);
    }

    /**
     * The metadata change is ignored here, unlike the real API, which applies it; only the
     * contents are written back.
     */
    public f_2<a> commitAndClose(e_2 client, h.g.b.d.h.t.a snapshot, g_2 change) {
        h.g.b.d.h.f_2.check(client);
        client.snapshots.put(snapshot.a.a, snapshot.b.I1());
        client.opened.remove(snapshot);
        Status status = new Status(1, 0, null, null);
        return new f_2<a>(() -> status);
    }

    public void discardAndClose(e_2 client, h.g.b.d.h.t.a snapshot) {
        h.g.b.d.h.f_2.check(client);
        client.opened.remove(snapshot);
    }

    /** CommitSnapshotResult. */
    public interface a extends h.g.b.d.d.j.j_2 {
    }

    /** OpenSnapshotResult. */
    public interface b extends h.g.b.d.d.j.j_2 {
        h.g.b.d.h.t.a getSnapshot();

        h.g.b.d.h.t.a getConflictingSnapshot();

        h.g.b.d.h.t.b getResolutionSnapshotContents();

        String getConflictId();
    }

    public static final class OpenResult implements b {
        public final Status a;
        public final h.g.b.d.h.t.a b;
        public final h.g.b.d.h.t.a c;
        public final String d;
        public final c_2 e;

        public OpenResult(int statusCode, h.g.b.d.h.t.a snapshot, h.g.b.d.h.t.a conflicting, String conflictId) {
            a = new Status(1, statusCode, null, null);
            b = snapshot;
            c = conflicting;
            d = conflictId;
            e = conflicting == null ? null : new c_2(conflicting.b.I1());
        }

        public Status getStatus() {
            return a;
        }

        public h.g.b.d.h.t.a getSnapshot() {
            return b;
        }

        public h.g.b.d.h.t.a getConflictingSnapshot() {
            return c;
        }

        public h.g.b.d.h.t.b getResolutionSnapshotContents() {
            return e;
        }

        public String getConflictId() {
            return d;
        }
    }
}
