/*
 * Consumes the share for the clipboard pseudo package. It copies the target intent's EXTRA_TEXT
 * under the label share and reports the share handled. Any other package passes through untouched
 * with false.
 */
package share.handlers;

import android.content.Context;
import android.content.Intent;

import app.core.CompatBase;

import chooser.ShareActivity;

/** The "clipboard" pseudo target (a display item): copies the shared text instead of starting an app. */
public class ClipboardShareHandler implements ShareActivity.ShareHandler {
    public static final String PACKAGE = "clipboard";

    @Override
    public boolean tryHandle(Context context, String packageId, Intent originalIntent, Intent targetIntent) {
        if (!PACKAGE.equals(packageId)) {
            return false;
        }
        // String.valueOf turns a missing extra into the text null rather than throwing.
        CompatBase.getInstance().copyToClipboard(context, "share",
                String.valueOf(targetIntent.getCharSequenceExtra(Intent.EXTRA_TEXT)));
        // true tells the caller the share is done, so nothing is launched for this package.
        return true;
    }
}
