/*
 * Passes run() straight through to the runnable given at construction.
 */
package app.level.map;

public class RunnableWrapper implements Runnable {
  public final Runnable runnable;

  public RunnableWrapper(HomeOverlay homeOverlay, Runnable runnable) {
    this.runnable = runnable;
  }

  @Override public void run() {
    runnable.run();
  }
}
