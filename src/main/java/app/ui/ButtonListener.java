/*
 * Click handler for a PromptDialog. A click on the action button passes true to buttonCallback,
 * and a click on the extra view passes false to extraCallback. Every click then hides the dialog.
 */
package app.ui;

import app.core.ResultCallback;

public class ButtonListener extends h.d.a.r.a.l.d_2 {
  public final PromptDialog owner;
  public final PromptDialog.Builder config;

  public ButtonListener(PromptDialog owner, PromptDialog.Builder config) {
    this.owner = owner;
    this.config = config;
  }

  @Override
  public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
    ResultCallback<Boolean> callback;
    // If buttonCallback is null, a click on the action button reaches neither callback, but the
    // dialog is still hidden.
    if (actor == owner.actionButton && (callback = this.config.buttonCallback) != null) {
      callback.accept(true);
    } else if (actor == owner.extraView) {
      callback = this.config.extraCallback;
      if (callback != null) {
        callback.accept(false);
      }
    }
    owner.hide();
  }
}
