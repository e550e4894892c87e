/*
 * Handles the home screen's share icon. It logs a "share" event, then builds an InvitePrompt from
 * the game's context, activity and share URL. shareInvite is posted to that activity's UI thread,
 * and an "android_share" event is logged after it.
 */
package app.level.map;

import ad.Analytics;
import h.c.m.prompts.InvitePrompt;
import h.d.a.r.a.b;
import h.d.a.r.a.l.d_2;

public class ShareClickListener extends d_2 {
  public final HomeScreen scene;

  public ShareClickListener(HomeScreen scene) {
    this.scene = scene;
  }

  @Override public void b(d_2.a event, b actor) {
    String contentType = "home";
    String itemId = "button";
    String itemName = "share";
    Analytics.logEvent(contentType, itemId, itemName, 1L);
    InvitePrompt invitePrompt = new InvitePrompt(
        scene.game.shaderHelper.getContext(),
        scene.game.activity,
        scene.game.shareUrl
    );
    invitePrompt.activity.runOnUiThread(invitePrompt::shareInvite);
    // This second event is logged right after posting, without waiting on or checking the share
    // itself.
    contentType = "home";
    itemId = "button";
    itemName = "android_share";
    Analytics.logEvent(contentType, itemId, itemName, 1L);
  }
}
