/*
 * Merges two serialized StateMessage byte arrays for CloudClient's conflict handling. Each side is
 * parsed into a FieldHolder with the store's serializer, the store's VersionedMerger combines
 * them, and the result is serialized back to bytes.
 */
package app.sync;

import app.metrics.model.StateMessage;

public class ProtoMerger implements BinaryMerger<byte[]> {

    final public SyncedStore store;

    public ProtoMerger(SyncedStore store) {
        this.store = store;
    }

    @Override
    public byte[] merge(byte[] leftSer, byte[] rightSer) throws MergeConflictException {
        FieldHolder left;
        try {
            left = new FieldHolder<>(h.g.e.m_2.y(StateMessage.DEFAULT_INSTANCE, leftSer), store.serializer);
        } catch (h.g.e.p_2 e) {
            throw new RuntimeException(e);
        }

        FieldHolder right;
        try {
            right = new FieldHolder<>(h.g.e.m_2.y(StateMessage.DEFAULT_INSTANCE, rightSer), store.serializer);
        } catch (h.g.e.p_2 e) {
            throw new RuntimeException(e);
        }

        // VersionedMerger throws MergeConflictException(true) when either side was written by a
        // newer app version.
        FieldHolder merged = (FieldHolder) store.merger.merge(left, right);
        return merged.toProto().toByteArray();
    }
}
