/*
 * Click handler that hides a PopupDialog and then runs its closeActions. Because hide runs
 * hideActions first, hideActions always run before closeActions.
 */
package app.ui;

public class DialogClickListener extends h.d.a.r.a.l.d_2 {
  public final PopupDialog dialog;

  public DialogClickListener(PopupDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
    this.dialog.hide();
    this.dialog.closeActions.runPending();
  }
}
