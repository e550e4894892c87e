/*
 * Copies the chooser's EXTRA_TITLE into EXTRA_SUBJECT when no subject is set yet and the chosen
 * package has an activity for a mailto: SENDTO. The share is never consumed.
 */
package share.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import chooser.ShareActivity;

/** Mail apps (those taking mailto:) show a subject: the chooser's title stands in when there is none. */
public class EmailShareHandler implements ShareActivity.ShareHandler {
    @Override
    public boolean tryHandle(Context context, String packageId, Intent originalIntent, Intent targetIntent) {
        // The probe intent is only resolved, never started; setPackage limits the match to the
        // chosen package.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).setPackage(packageId);
        // An existing subject always wins. The PackageManager query comes last, so it runs only
        // when both extra checks pass.
        if (!targetIntent.hasExtra(Intent.EXTRA_SUBJECT) && originalIntent.hasExtra(Intent.EXTRA_TITLE)
                && context.getPackageManager().resolveActivity(mail, 0) != null) {
            targetIntent.putExtra(Intent.EXTRA_SUBJECT, originalIntent.getCharSequenceExtra(Intent.EXTRA_TITLE));
        }
        return false;
    }
}
