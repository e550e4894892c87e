/*
 * Asks the player whether to invite friends and shares a plain-text invitation when the button is
 * pressed. show builds a prompt dialog whose button calls onConfirm, which posts shareInvite to
 * the activity's UI thread. The caller's callback goes on the builder's taskCallback, apart from
 * the button path. shareInvite joins the invitation text and shareUrl and passes the result to the
 * host's shareIntent.
 */
package h.c.m.prompts;

import android.app.Activity;
import android.content.Intent;

import d.g.e.n_2;

import app.core.ResultCallback;

import app.res.StringRes;
import app.ui.BaseUi;
import app.ui.PromptDialog;
import app.game.AdController;

public class InvitePrompt implements Prompt {
    public Activity activity;
    public BaseUi parent;
    public final String shareUrl;

    public InvitePrompt(BaseUi parent, Activity activity, String shareUrl) {
        this.parent = parent;
        this.activity = activity;
        this.shareUrl = shareUrl;
    }

    @Override
    public void show(ResultCallback<Boolean> callback) {
        BaseUi ui = this.parent;
        PromptDialog.Builder builder = new PromptDialog.Builder(ui);
        builder.setTitle(StringRes.invite_ask_title);
        builder.setMessage(StringRes.invite_ask_message);
        builder.setButton(StringRes.ok, new ResultCallback<Boolean>() {
            public final void accept(Boolean shouldInvite) {
                onConfirm(shouldInvite);
            }
        });
        builder.taskCallback = callback;
        builder.show();
    }

    public void shareInvite() {
        // The invitation text and shareUrl are joined with three spaces. The host returned by
        // getHost must be an AdController, or the cast throws ClassCastException.
        n_2 shareBuilder = n_2.b(this.activity).d(this.parent.getText(StringRes.share_subject)).e(this.parent.getText(StringRes.invitation_message) + "   " + this.shareUrl).f("text/plain");
        ((AdController) this.parent.getHost()).shareIntent(shareBuilder.c());
    }

    /**
     * The flag is never inspected: every call posts shareInvite to the activity's UI thread.
     */
    public void onConfirm(Boolean shouldInvite) {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                shareInvite();
            }
        });
    }
}
