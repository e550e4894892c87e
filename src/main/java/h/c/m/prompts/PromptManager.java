/*
 * Decides after a level which prompt, if any, to show: a rating prompt, a friend-invite prompt or
 * an in-app ad. Each choice is rate-limited through actions recorded in the session's ActionStore.
 * maybeShow reads recent action counts and the latest pending life event, then takes exactly one
 * branch. Each branch either answers the callback itself or hands it to the chosen prompt or ad
 * task. Both prompts are built once in the constructor and reused.
 */
package h.c.m.prompts;

import android.app.Activity;

import com.zalnonex.match.MainActivityWithAds;

import app.core.ResultCallback;

import app.stats.merge.ProgressManager;
import app.board.view.UiFactory;
import app.game.AdController;
import app.game.AdPromptTask;
import app.game.GameController;
import app.game.level.ActionStore;
import app.level.model.PendingLifeEvent;

import ad.Analytics;

import java.util.List;

public class PromptManager {
    public final Prompt invitePrompt;
    public final Prompt ratePrompt;
    public final GameController session;

    public PromptManager(GameController session, Activity activity) {
        this.session = session;
        this.ratePrompt = new RatePrompt(session, activity);
        UiFactory ui = this.session.shaderHelper;
        this.invitePrompt = new InvitePrompt(ui.getContext(), activity, session.shareUrl);
    }

    public void maybeShow(final ResultCallback<Boolean> callback) {
        ActionStore store = this.session.adsHelper;
        // Any "dialog" action counted within the 180 window suppresses every prompt, and the
        // callback gets false at once.
        if (store.countRecent("dialog", 180) != 0) {
            callback.accept(Boolean.FALSE);
            return;
        }
        boolean shouldVote = false;
        boolean shouldShowDialog = false;
        ProgressManager progress = this.session.gameData;
        List<PendingLifeEvent> events;
        // Only fetching the list reference is synchronized; its size and last element are read
        // after the lock is released.
        synchronized (progress) {
            events = progress.pendingEvents;
        }
        // A dialog qualifies only if the latest pending event is a win, "dialog" passes its 86400
        // limit check, and getLastUnlocked is at least 5. An empty event list rules it out.
        if (events.size() > 0 && ((PendingLifeEvent) events.get(events.size() - 1)).won) {
            if (store.isUnderLimit("dialog", 1, 86400)) {
                if (this.session.settings.getLastUnlocked() >= 5) {
                    shouldShowDialog = true;
                }
            }
        }
        if (shouldShowDialog) {
            // Rating is preferred over inviting when "vote" is under its limit and no "voted"
            // action falls in the 60*60*24*60 = 5,184,000 window.
            if (store.isUnderLimit("vote", 1, 432000)) {
                if (store.countRecent("voted", 60*60*24*60) == 0) {
                    shouldVote = true;
                }
            }
        }
        if (shouldVote) {
            // Throws NullPointerException when the current screen has no host.
            if (((AdController) this.session.currentScreen.host) == null) {
                throw null;
            }
            Analytics.sendEvent("alert", "vote", "", 1L);
            this.ratePrompt.show(callback);
            // The vote is recorded after the prompt is shown, so later calls see it in the "vote"
            // and "dialog" limits.
            store.recordAction("vote", "dialog");
        } else if (!shouldShowDialog || !store.isUnderLimit("friend_invite", 1, 259200)) {
            MainActivityWithAds host = ((AdController) this.session.currentScreen.host).host;
            if (host.inAppAd != null) {
                host.runOnUiThread(new AdPromptTask(host, callback, true));
            } else {
                callback.accept(Boolean.FALSE);
            }
        } else {
            if (((AdController) this.session.currentScreen.host) == null) {
                throw null;
            }
            Analytics.sendEvent("alert", "invite", "", 1L);
            this.invitePrompt.show(new ResultCallback<Boolean>() {
                public void accept(Boolean shouldInvite) {
                    // A confirmed invite is recorded as "voted", which also keeps the rating
                    // prompt away for the whole "voted" window.
                    if (shouldInvite) {
                        session.adsHelper.recordAction("voted");
                    }
                    callback.accept(shouldInvite);
                }
            });
            store.recordAction("friend_invite", "dialog");
        }
    }
}
