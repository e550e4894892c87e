/*
 * Closes the given comeback prompt via ComebackUtils.close with false whenever the attached view
 * is clicked.
 */
package app.ads;

import android.view.View;

import app.comeback.ComebackPrompt;

public class ClickHandler implements View.OnClickListener {
    public final ComebackPrompt callback;

    public ClickHandler(ComebackPrompt callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ComebackUtils.close(callback, false);
    }
}
