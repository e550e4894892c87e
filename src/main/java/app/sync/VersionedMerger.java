/*
 * Wraps a Merger with a version guard: each input carries an index, and merging refuses when
 * either is newer than the running app. With version 12, inputs indexed 10 and 12 merge into a
 * holder indexed 12, while inputs 12 and 13 fail.
 */
package app.sync;

import app.core.AppMetadata;

import h.g.e.w;

public class VersionedMerger<T extends w> implements BinaryMerger<FieldHolder<T>> {

    public final int version;
    public final Merger<T> merger;

    public VersionedMerger(Merger<T> merger) {
        this.version = AppMetadata.get().versionCode;
        this.merger = merger;
    }

    @Override
    public FieldHolder<T> merge(FieldHolder<T> left, FieldHolder<T> right) throws MergeConflictException {
        // states written by a newer version can't be merged
        boolean ifPrior = version >= left.index && version >= right.index;
        if (!ifPrior) {
            // true asks SyncedStore to show the user the update toast.
            throw new MergeConflictException(true);
        }
        T merge = merger.merge(left.value, right.value);
        // The result is stamped with the running version, whatever the inputs' indexes were.
        return new FieldHolder<>(version, merge);
    }
}
