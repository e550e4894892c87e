/*
 * Acts only for the system Bluetooth package: when the target intent carries EXTRA_STREAM, it
 * removes EXTRA_TEXT and leaves the rest of the intent as it is.
 */
package share.handlers;

import android.content.Context;
import android.content.Intent;

import chooser.ShareActivity;

/** Bluetooth sends files: with a stream attached, the text is dropped (it would go as a second file). */
public class BluetoothShareHandler implements ShareActivity.ShareHandler {
    public static final String PACKAGE = "com.android.bluetooth";

    @Override
    public boolean tryHandle(Context context, String packageId, Intent originalIntent, Intent targetIntent) {
        if (PACKAGE.equals(packageId) && targetIntent.hasExtra(Intent.EXTRA_STREAM)) {
            targetIntent.removeExtra(Intent.EXTRA_TEXT);
        }
        // false means the share is not consumed here, so launching the changed intent stays with
        // the caller.
        return false;
    }
}
