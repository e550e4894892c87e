/*
 * The dialog is dismissed before the callback hears the outcome, so the callback never sees it
 * still open.
 */
package app.ads;

import app.comeback.ComebackPrompt;

/** Closes ad prompts. */
public final class ComebackUtils {
    private ComebackUtils() {
    }

    /** Dismisses the prompt's dialog and tells its callback whether the ad was taken up. */
    public static void close(ComebackPrompt prompt, boolean success) {
        prompt.dialog.dismiss();
        prompt.callback.onClose(prompt.ad, success);
    }
}
