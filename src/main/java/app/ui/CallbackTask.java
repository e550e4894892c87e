/*
 * Runnable that reports false to a stored result callback when run.
 */
package app.ui;

import app.core.ResultCallback;

public class CallbackTask implements Runnable {
  public final ResultCallback<Boolean> callback;

  public CallbackTask(PromptDialog dialog,
               ResultCallback<Boolean> callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    // A null callback throws a NullPointerException here rather than in the constructor.
    callback.accept(false);
  }
}
