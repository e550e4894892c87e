/*
 * When the original intent has an img_replacement_url and the target intent a stream that no
 * activity resolves for, turns the share into plain text. The stream is removed and the URL is
 * added to any existing text; the share is never consumed.
 */
package share.handlers;

import android.content.Context;
import android.content.Intent;

import chooser.ShareActivity;

/**
 * A target that takes no image of this type (e.g. a display item) gets the text with the
 * "img_replacement_url" in place of the image; the activity then starts it.
 */
public class DefaultShareHandler implements ShareActivity.ShareHandler {
    @Override
    public boolean tryHandle(Context context, String packageId, Intent originalIntent, Intent targetIntent) {
        String url = originalIntent.getStringExtra("img_replacement_url");
        // resolveActivity is asked about the target intent as it stands, with its stream and type,
        // and it runs only after the two cheap checks pass.
        if (url != null && targetIntent.hasExtra(Intent.EXTRA_STREAM)
                && context.getPackageManager().resolveActivity(targetIntent, 0) == null) {
            CharSequence text = targetIntent.getCharSequenceExtra(Intent.EXTRA_TEXT);
            targetIntent.removeExtra(Intent.EXTRA_STREAM);
            targetIntent.setType("text/plain");
            // Example: text Look and url U give Look U; with no text, the extra is just U.
            targetIntent.putExtra(Intent.EXTRA_TEXT, text == null ? url : text + " " + url);
        }
        return false;
    }
}
