/*
 * A click first tries the guarded action through Notifications.tryRun and may then show a
 * follow-up prompt; when tryRun declines, it registers the billing listener, queues the cleanup
 * callback on the target dialog and opens the store dialog.
 */
package app.ui.widget.panel;

import app.game.GameController;
import h.c.m.store.StoreDialog;
import app.ui.PopupDialog;
import app.ui.PromptDialog;
import app.ui.ActionQueue;
import h.d.a.r.a.l.d_2;
import shared.core.base.alerts.Notifications;

public class GuardedClickListener extends d_2 {

    public final Runnable action;
    public final GameController game;
    public final Runnable listener;
    public final int messageId;
    public final String itemKey;
    public final int slot;
    public final PopupDialog target;
    public final Runnable callback;

    public GuardedClickListener(GameController game,
                                int slot,
                                String itemKey,
                                Runnable action,
                                Runnable listener,
                                PopupDialog target,
                                Runnable callback,
                                int messageId) {

        this.game = game;
        this.slot = slot;
        this.itemKey = itemKey;
        this.action = action;
        this.listener = listener;
        this.target = target;
        this.callback = callback;
        this.messageId = messageId;
    }

    /**
     * The store's billing listener does no work of its own; the dialog's hide actions take it off
     * the billing client again.
     */
    public static GuardedClickListener create(final GameController game, PopupDialog target, int cost,
                                              String itemKey, Runnable action, int messageId) {
        final Runnable listener = () -> { };
        // The cost argument is stored as slot and handed to tryRun on each click.
        return new GuardedClickListener(game, cost, itemKey, action, listener, target,
                () -> game.iab.listeners.remove(listener), messageId);
    }

    @Override
    public void b(d_2.a event, h.d.a.r.a.b actor) {
        if (Notifications.tryRun(game, slot, itemKey, action)) {
            // A messageId of 0 means no prompt follows a successful action.
            if (messageId != 0) {
                PromptDialog.Builder builder = new PromptDialog.Builder(game.shaderHelper.getContext());
                builder.setMessage(messageId);
                builder.show();
            }
            return;
        }
        // re-register the billing listener and the callback, then open the store
        game.iab.listeners.remove(listener);
        game.iab.listeners.add(listener);
        ActionQueue runnables = target.hideActions;
        // Both calls on the pending queue hold its lock and pass the same callback: o with true
        // first, then a.
        synchronized (runnables) {
            runnables.pending.o(callback, true);
        }
        runnables = target.hideActions;
        synchronized (runnables) {
            runnables.pending.a(callback);
        }
        // The store opens only on the path where tryRun returned false.
        game.currentScreen.showDialog(new StoreDialog(game));
    }
}
