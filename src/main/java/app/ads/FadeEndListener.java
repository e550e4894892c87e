/*
 * Finishes the overlay fade. Once the alpha animation ends, it puts back the text captured before
 * the swap and detaches the overlay from the container, ready for the next reveal.
 */
package app.ads;

import android.view.animation.Animation;

public class FadeEndListener implements Animation.AnimationListener {
  public final DelayedFadeRunnable outer;

  public FadeEndListener(DelayedFadeRunnable outer) {
    this.outer = outer;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    outer.outer.outer.overlayView.setText(outer.outer.originalText);
    // Removing the overlay clears its parent, which is what RevealOverlayClick checks before it
    // will show the overlay again.
    outer.outer.outer.container.removeView(outer.outer.outer.overlayView);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}
  
  @Override
  public void onAnimationStart(Animation animation) {}
}
