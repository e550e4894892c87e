/*
 * Key listener that runs a stored runnable for keycode 4 or 131. It then marks the event's f flag
 * and returns true, and returns false for any other key.
 */
package app.ui;

public class BackKeyListener extends h.d.a.r.a.g_2 {
  public final Runnable runnable;

  public BackKeyListener(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public boolean d(h.d.a.r.a.f_2 event, int keycode) {
    // Back or escape key
    if (keycode == 4 || keycode == 131) {
      runnable.run();
      event.f = true;
      return true;
    }
    return false;
  }

}
