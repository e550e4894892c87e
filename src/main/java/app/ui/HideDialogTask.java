/*
 * Back-key action for PopupDialog. It calls hideAndFinish only when the config enables the close
 * button, so other dialogs ignore the back key.
 */
package app.ui;

public class HideDialogTask implements Runnable {
  public final PopupDialog dialog;
  public final PopupDialog.Config state;

  public HideDialogTask(PopupDialog dialog, PopupDialog.Config state) {
    this.dialog = dialog;
    this.state = state;
  }

  @Override
  public void run() {
    if (this.state.showCloseButton) {
      dialog.hideAndFinish();
    }
  }
}
