/*
 * Collects runnables until h.d.a.e_2.a_4 exists. At that point each runnable is handed to its p
 * method and the list is emptied, all while holding this object's lock.
 */
package app.ui;

public class ActionQueue {
  public final h.d.a.s.a<Runnable> pending;

  public ActionQueue() {
    pending = new h.d.a.s.a<Runnable>();
  }

  // Posts every pending runnable to the application
  public void runPending() {
    synchronized (this) {
      // While that field is null, nothing runs and the queued runnables are kept for a later call.
      if (h.d.a.e_2.a_4 != null) {
        for (Runnable runnable : pending) {
          h.d.a.e_2.a_4.p(runnable);
        }
        pending.clear();
      }
    }
  }
}
