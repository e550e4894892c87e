/*
 * Keeps a state in step between a local file and a cloud snapshot, both exchanged as StateMessage
 * bytes that carry a version and the serialized payload. mergeWithLocal folds incoming bytes into
 * the local file and reports whether the local state changed. commitWithRetry writes bytes to the
 * snapshot after merging them with the cloud's copy, then repeats while that changes the local
 * state. Cloud work runs on one daemon thread, in submission order; when apiClient.l() returns
 * false or the cloud fails, results come from the local store.
 */
package app.sync;

import android.content.Context;

import app.core.ActivityUtils;
import app.core.AppMetadata;
import app.core.AppBootstrap;

import app.metrics.model.StateMessage;

import h.g.e.w;
import h.g.e.y;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SyncedStore<T extends w> extends StoreBase<T> {

    public static class MergeResult {
        // null means already synced
        public final byte[] merged;
        /**
         * The local state's bytes before merging, or null when no file exists.
         */
        public final byte[] local;

        public MergeResult(byte[] merged, byte[] local) {
            this.merged = merged;
            this.local = local;
        }
    }

    /**
     * The running app's versionCode, stamped on saved updates and on the local state when it is
     * wrapped for merging.
     */
    public final int version;
    public final MergingFileStore<T> localStore;
    public final CloudClient cloud;
    public final Context context;
    public final VersionedMerger<T> merger;
    public final y<T> serializer;
    public final ExecutorService executor;

    public SyncedStore(Context context, h.g.b.d.d.j.e_2 gmsclient, String cloudFilename, MergingFileStore<T> localStore, VersionedMerger<T> merger, y<T> serializer) {
        int version = AppMetadata.get().versionCode;

        this.context = context;
        this.localStore = localStore;
        this.merger = merger;
        this.serializer = serializer;
        this.version = version;

        BinaryMerger<byte[]> rawMerger = new ProtoMerger(this);
        this.cloud = new CloudClient(gmsclient, cloudFilename, rawMerger);

        // One thread runs the tasks one at a time in submission order; as a daemon it does not
        // keep the process alive.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = Executors.defaultThreadFactory().newThread(r);
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void load(Callback<T> callback) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                // When l() returns false the cloud is skipped and only the local file is read.
                if (!cloud.apiClient.l()) {
                    localStore.load(callback);
                    return;
                }
                try {
                    byte[] cloudBytes = cloud.readBytes();
                    MergeResult mergeResult = mergeWithLocal(cloudBytes);
                    // A null merged means the cloud matched the local state, which is delivered as
                    // is; otherwise the merged state is already on disk and is pushed back to the
                    // cloud, and commitWithRetry posts the callback.
                    if (mergeResult.merged == null) {
                        FieldHolder<T> parse = parseState(mergeResult.local);
                        postSuccess(callback, parse.value);
                    } else commitWithRetry(mergeResult.merged, callback, /*retries=*/0);
                    return;
                } catch (CloudClient.CancelledException e) {
                    localStore.load(callback);
                } catch (MergeConflictException e) {
                    if (e.notifyUser) {
                        ShowToastTask showToastTask = new ShowToastTask(SyncedStore.this, "Problems synchronizing state. Please update to the latest version.");
                        ActivityUtils.mainHandler.post(showToastTask);
                    }
                    localStore.load(callback);
                } catch (Exception e) {
                    AppBootstrap.warnThrowable("failure loading from cloud, loading from local disk instead.", e);
                    localStore.load(callback);
                }
            }
        });
    }

    /**
     * The update is wrapped in a StateMessage with this version and merged into the local file on
     * the caller's thread, so the file is written before save returns; only the cloud push runs on
     * the executor.
     */
    @Override
    public void save(T update, Callback<T> callback) {
        try {
            String message = "save called: " + update;
            int updateVersion = version;
            h.g.e.m_2.b builder = StateMessage.newBuilder();
            builder.m();
            StateMessage header = (StateMessage) builder.b_3;
            header.presenceBits |= 1;
            header.version_ = updateVersion;
            h.g.e.f_2 stateBytes = update.e();
            builder.m();
            StateMessage.setPayload((StateMessage) builder.b_3, (com.google.protobuf.ByteString) stateBytes);
            byte[] originalUpdate = ((StateMessage) builder.build()).toByteArray();
            MergeResult mergeResult = mergeWithLocal(originalUpdate);
            // When the update already equals the local state, nothing was merged and the original
            // bytes are pushed.
            byte[] toSave = mergeResult.merged == null ? originalUpdate : mergeResult.merged;

            executor.execute(new Runnable() {

                @Override
                public void run() {
                    // Offline, the callback receives the state just saved locally, parsed from
                    // toSave.
                    if (!cloud.apiClient.l()) {
                        postSuccess(callback, parseState(toSave).value);
                        return;
                    }
                    try {
                        commitWithRetry(toSave, callback, /*retries=*/0);
                        return;
                    } catch (IOException e) {
                    } catch (MergeConflictException e) {
                        if (e.notifyUser) {
                            ShowToastTask showToastTask = new ShowToastTask(SyncedStore.this, "Problems synchronizing state. Please update to the latest version.");
                            ActivityUtils.mainHandler.post(showToastTask);
                        } else {
                            AppBootstrap.warnThrowable("unexpected merge exception. continueing with local state", e);
                        }
                    } catch (Exception e) {
                        AppBootstrap.warnThrowable("saving to cloud failed, but state was saved locally. returning current local state.", e);
                    }
                    localStore.load(callback);
                }
            });

        } catch (IOException e) {
            postFailure(callback, e);
        } catch (MergeConflictException e) {
            postFailure(callback, e);
        }
    }

    // merged is null when the given bytes already match the local state
    public final synchronized MergeResult mergeWithLocal(byte[] cloudUpdateBytes) throws IOException, MergeConflictException {
        AppBootstrap.checkState(cloudUpdateBytes != null, null);

        T local = localStore.readFile();
        // The file holds only the payload, so it is wrapped with the running version to compare
        // against StateMessage bytes.
        FieldHolder<T> localPack = local == null ? null : new FieldHolder<>(version, local);
        byte[] localBytes = local == null ? null : localPack.toProto().toByteArray();

        // shortcut to avoid merging
        if (Arrays.equals(cloudUpdateBytes, localBytes)) {
            return new MergeResult(null, localBytes);
        }

        FieldHolder<T> cloud = parseState(cloudUpdateBytes);

        if (local != null) {
            // Local is the left argument and cloud the right; this throws MergeConflictException
            // when either version is newer than the app.
            cloud = merger.merge(localPack, cloud);
        }

        byte[] cloudResultBytes = cloud.toProto().toByteArray();
        // A merge that adds nothing to the local state returns null, so callers stop pushing.
        if (Arrays.equals(cloudResultBytes, localBytes)) {
            return new MergeResult(null, localBytes);
        } else {
            // MergingFileStore.writeFile merges once more with the file under its own lock before
            // writing.
            localStore.writeFile(cloud.value);
            return new MergeResult(cloudResultBytes, localBytes);
        }
    }

    public final FieldHolder<T> parseState(byte[] bytes) {
        try {
            return new FieldHolder<T>(h.g.e.m_2.y(StateMessage.DEFAULT_INSTANCE, bytes), serializer);
        } catch (h.g.e.p_2 e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Under the cloud lock, the cloud's current bytes are merged with the update through
     * ProtoMerger and committed. The result is then merged into the local file; if that changed
     * the local state, those bytes are committed again. retries counts from 0 and the call made
     * with retries 5 posts success regardless, so there are at most six commits.
     */
    public final void commitWithRetry(byte[] update, Callback<T> callback, int retries) throws IOException, MergeConflictException {
        synchronized (cloud) {
            AppBootstrap.checkState(update != null, null);
            h.g.b.d.h.t.k_2.b open = cloud.openResolved();
            byte[] cloudBytes = ((h.g.b.d.h.t.c_2) open.getSnapshot().B1()).I1();
            if (cloud.conflictResolver != null) {
                update = cloud.conflictResolver.merge(cloudBytes, update);
            }
            ((h.g.b.d.h.t.c_2) open.getSnapshot().B1()).J1(update);
            h.g.b.d.d.j.j_2 commitResult = (h.g.b.d.h.t.k_2.a) h.g.b.d.h.f_2.m.commitAndClose(cloud.apiClient, open.getSnapshot(),
                    h.g.b.d.h.t.g_2.Y).await();
            if (cloud.isCancelled(open)) {
                throw new CloudClient.CancelledException("Operation cancelled due to client disconnect or cancel");
            }
            if (!commitResult.getStatus().isSuccess()) {
                throw new IllegalStateException("failed to commit: " + commitResult.getStatus());
            }
        }
        // Runs outside the cloud lock but under this store's lock, since mergeWithLocal is
        // synchronized.
        byte[] commitSuccess = mergeWithLocal(update).merged;
        if (commitSuccess == null || retries >= 5) {
            if (commitSuccess != null) {
                AppBootstrap.warnMessage("Probably infinite save loop: " + retries);
            }
            // The callback receives the bytes last committed, parsed.
            FieldHolder<T> parse = parseState(update);
            postSuccess(callback, parse.value);
        } else {
            commitWithRetry(commitSuccess, callback, retries + 1);
        }
    }
}
