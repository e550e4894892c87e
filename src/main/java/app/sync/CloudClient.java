/*
 * Opens one named snapshot through apiClient with policy -1 and handles conflicts itself. On the
 * conflict status it merges the two snapshots' bytes with conflictResolver and submits them
 * through resolveConflict, allowing at most five rounds. readBytes returns the resolved bytes and
 * discards the snapshot; SyncedStore.commitWithRetry uses openResolved and isCancelled to write.
 * Failures surface as CancelledException, StatusException or IllegalStateException.
 */
package app.sync;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import app.core.AppBootstrap;

import java.io.IOException;

// reads the raw snapshot bytes from the cloud; conflicting snapshots are merged with the given resolver
public class CloudClient {

    /**
     * Unchecked, so it passes through callers that only declare IOException and
     * MergeConflictException; getMessage reports the two values copied from the Status.
     */
    public static class StatusException extends RuntimeException {

        public final int statusCode;
        public final String statusMessage;

        public StatusException(Status status) {
            this.statusCode = status.b;
            this.statusMessage = status.c;
        }

        @Override
        public String getMessage() {
            return "Unexpected status code: " + statusCode + ", statusMessage: " + statusMessage;
        }
    }

    /**
     * Being an IOException, it is also caught by handlers written for IOException, as in
     * SyncedStore.save.
     */
    public static class CancelledException extends IOException {
        public CancelledException(String msg) {
            super(msg);
        }
    }

    public final String snapshotName;
    public final h.g.b.d.d.j.e_2 apiClient;
    public final BinaryMerger<byte[]> conflictResolver;
    public final int conflictPolicy;

    public CloudClient(h.g.b.d.d.j.e_2 apiClient,
                       String snapshotName,
                       BinaryMerger<byte[]> conflictResolver) {
        // A resolver and a non-empty snapshot name are required before any field is set.
        AppBootstrap.checkState(conflictResolver != null, null);
        AppBootstrap.checkState(snapshotName != null && snapshotName.length() > 0, null);
        this.snapshotName = snapshotName;
        this.apiClient = apiClient;
        this.conflictResolver = conflictResolver;

        // NOTE: WE USE RESOLUTION_POLICY_MANUAL (-1) and implement our own callback
        if (conflictResolver == null) {
            throw new NullPointerException();
        }
        this.conflictPolicy = -1;
    }

    public final h.g.b.d.h.t.k_2.b openResolved() throws CancelledException, MergeConflictException {
        h.g.b.d.h.t.k_2.b open = (h.g.b.d.h.t.k_2.b) h.g.b.d.h.f_2.m.open(apiClient, snapshotName, true, conflictPolicy).await();

        // i counts resolution rounds: up to five resolveConflict calls are made, and a sixth
        // failing status breaks out with i equal to 6.
        int i = 0;
        while (!open.getStatus().isSuccess()) {
            if (++i > 5) {
                break;
            }
            // Cancellation is checked before the status code, so a cancelled open raises
            // CancelledException rather than StatusException.
            if (isCancelled(open)) {
                throw new CancelledException("Operation cancelled due to client disconnect or cancel");
            }
            // Status 4004 takes the conflict path; any other failing status ends at once with
            // StatusException.
            if (open.getStatus().b == 4004) {
                if (conflictResolver == null)
                    throw new IllegalStateException("Conflict despite automatic conflict resolution");

                // State resolution
                h.g.b.d.h.t.b resolutionSnapshot = open.getResolutionSnapshotContents();

                AppBootstrap.checkState(conflictResolver != null, null);
                // The snapshot's bytes go in as the left argument and the conflicting snapshot's
                // as the right; the merge result is placed in the resolution contents that
                // resolveConflict later submits.
                byte[] cloudBytes = ((h.g.b.d.h.t.c_2) open.getSnapshot().B1()).I1();
                byte[] localBytes = ((h.g.b.d.h.t.c_2) open.getConflictingSnapshot().B1()).I1();
                byte[] mergedBytes = conflictResolver.merge(cloudBytes, localBytes);
                ((h.g.b.d.h.t.c_2) resolutionSnapshot).J1(mergedBytes);

                String snapshotId = open.getSnapshot().b0().E1();
                // Both snapshots must yield the same value here; it is passed to resolveConflict
                // as the snapshot id.
                AppBootstrap.checkState(open.getConflictingSnapshot()
                        .b0()
                        .E1()
                        .equals(snapshotId), null);

                // The reply replaces open, so the loop checks the new status: another conflict
                // starts another round.
                open = (h.g.b.d.h.t.k_2.b) h.g.b.d.h.f_2.m.resolveConflict(apiClient, open.getConflictId(), snapshotId,
                        h.g.b.d.h.t.g_2.Y, open.getResolutionSnapshotContents()).await();
            } else {
                throw new StatusException(open.getStatus());
            }
        }

        // Reached on success or after the break; a still-failing status raises
        // IllegalStateException reporting the round count.
        if (!open.getStatus().isSuccess()) {
            if (isCancelled(open)) {
                throw new CancelledException("Operation cancelled due to client disconnect or cancel");
            }
            throw new IllegalStateException("Couldn't resolve conflicts: retries: " + i + ", status: " + open.getStatus().b + "/" + open.getStatus().c);
        }

        return open;
    }

    /**
     * Synchronized on this client, the same monitor commitWithRetry takes with synchronized
     * (cloud), so a read and a commit never overlap.
     */
    synchronized public byte[] readBytes() throws CancelledException, MergeConflictException {
        h.g.b.d.h.t.k_2.b openAndResolvedResult = openResolved();

        byte[] bytes = ((h.g.b.d.h.t.c_2) openAndResolvedResult.getSnapshot().B1()).I1();
        // Only read: the snapshot is closed unchanged, so later opens find it free.
        h.g.b.d.h.f_2.m.discardAndClose(apiClient, openAndResolvedResult.getSnapshot());
        return bytes;
    }

    /**
     * Treats both CANCELED and INTERRUPTED from CommonStatusCodes as cancellation.
     */
    public final boolean isCancelled(h.g.b.d.h.t.k_2.b open) {
        return open.getStatus().b == CommonStatusCodes.CANCELED || open.getStatus().b == CommonStatusCodes.INTERRUPTED;
    }
}
