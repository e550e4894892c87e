/*
 * Continues the reveal once the overlay has grown. It sets the swap text on the overlay and
 * schedules a DelayedFadeRunnable 10 seconds later, keeping the original text for FadeEndListener
 * to restore.
 */
package app.ads;

import android.view.animation.Animation;

public class TextSwapListener implements Animation.AnimationListener {
  public final String originalText;
  public final String swapText;
  public final RevealOverlayClick outer;

  public TextSwapListener(RevealOverlayClick outer, String swapText, String originalText) {
    this.outer = outer;
    this.swapText = swapText;
    this.originalText = originalText;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    outer.overlayView.setText(swapText);
    outer.overlayView.postDelayed(new DelayedFadeRunnable(this), 10000L);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}
  
  @Override
  public void onAnimationStart(Animation animation) {}
}
