/*
 * Offers a gift booster dialog first and then, if it reports being shown, a rating prompt whose
 * button opens the app's store page. show wraps the caller's callback so that the first finishing
 * path alone delivers the result. That path is the gift dialog declining, the gift dialog closing,
 * or the rating prompt completing. The close hook is queued on the gift dialog before the dialog
 * is displayed.
 */
package h.c.m.prompts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.core.ResultCallback;

import app.board.view.BoosterDialog;
import app.game.AdController;
import app.game.GameController;
import app.game.level.Boosters;
import app.R;
import app.res.StringRes;
import app.ui.ActionQueue;
import app.ui.BaseUi;
import app.ui.PopupDialog;
import app.ui.PromptDialog;

public class RatePrompt implements Prompt {
    public final Activity activity;
    public final GameController session;

    public RatePrompt(GameController session, Activity activity) {
        this.session = session;
        this.activity = activity;
    }

    @Override
    public void show(final ResultCallback<Boolean> callback) {
        // Synchronized one-shot wrapper: it forwards only the first result and drops later ones.
        // This stops the close hook and the gift or rate paths from answering twice.
        final ResultCallback<Boolean> once = new ResultCallback<Boolean>() {
            private boolean done;

            public synchronized void accept(Boolean result) {
                if (!done) {
                    done = true;
                    callback.accept(result);
                }
            }
        };
        // False from the gift dialog answers false. True moves on to the rating prompt with the
        // same wrapper.
        PopupDialog dialog = BoosterDialog.createGift(session, Boosters.extraMoves, new ResultCallback<Boolean>() {
            public void accept(Boolean shown) {
                if (shown) {
                    showRatePrompt(once);
                } else {
                    once.accept(Boolean.FALSE);
                }
            }
        });
        Runnable onClose = new Runnable() {
            public void run() {
                once.accept(Boolean.FALSE);
            }
        };
        // Closing the booster dialog also reports false; only the first answer reaches the
        // caller.
        ActionQueue closeActions = dialog.closeActions;
        synchronized (closeActions) {
            closeActions.pending.a(onClose);
        }
        // The dialog is shown only after the close hook is queued, so closing it always triggers
        // the hook.
        session.currentScreen.showDialog(dialog);
    }

    /**
     * Opens a market: URI for this app's package. Any exception, such as ActivityNotFoundException
     * when nothing handles the URI, is printed and swallowed.
     */
    public void openStore() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=" + this.activity.getPackageName()));
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The rate button opens the store only on true. The caller's callback is the builder's
     * taskCallback, not onRate.
     */
    public void showRatePrompt(final ResultCallback<Boolean> callback) {
        ResultCallback<Boolean> onRate = new ResultCallback<Boolean>() {
            public void accept(Boolean shouldRate) {
                if (shouldRate.booleanValue()) {
                    openStore();
                }
            }
        };
        BaseUi ui = session.shaderHelper.getContext();
        PromptDialog.Builder builder = new PromptDialog.Builder(ui);
        builder.setTitle(StringRes.feedback_alert_title);
        // The message comes from Android resources through the host activity, so the host must be
        // an AdController.
        builder.message = ((AdController) session.currentScreen.host).activity.getString(R.string.feedback_simple_message);
        builder.setButton(StringRes.rate, onRate);
        builder.taskCallback = callback;
        builder.show();
    }
}
