/*
 * Second half of the overlay reveal: it fades the overlay from fully opaque to transparent over
 * 200 ms, then hands cleanup to a FadeEndListener.
 */
package app.ads;

import android.view.animation.AlphaAnimation;

public class DelayedFadeRunnable implements Runnable {
  public final TextSwapListener outer;

  public DelayedFadeRunnable(TextSwapListener outer) {
    this.outer = outer;
  }

  @Override
  public void run() {
    // Fades the overlay out before it is removed.
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(200L);
    animation.startNow();
    // When the fade ends, the listener restores the overlay's text and detaches it from the
    // container.
    animation.setAnimationListener(new FadeEndListener(DelayedFadeRunnable.this));
    // Reaches the overlay by following TextSwapListener back to its RevealOverlayClick.
    outer.outer.overlayView.startAnimation(animation);
  }
}
