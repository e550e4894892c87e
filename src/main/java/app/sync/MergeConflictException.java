/*
 * Signals a failed merge; notifyUser tells SyncedStore whether to show the user a toast.
 */
package app.sync;

public class MergeConflictException extends Exception {
    public final boolean notifyUser;

    public MergeConflictException(boolean notifyUser) {
        this.notifyUser = notifyUser;
    }
}
