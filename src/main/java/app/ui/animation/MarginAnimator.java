/*
 * Animates all four margins of a view from their current values to the given ones over 200 ms. The
 * view's layout params must be MarginLayoutParams. The start values are captured once, when the
 * animation is built, and each frame interpolates between them and the targets.
 */
package app.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MarginAnimator {
  public ViewGroup parent;
  public MarginAnimator(ViewGroup parent) {
    this.parent = parent;
  }
  
  public void animateMargins(final View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin, Animation.AnimationListener listener) {
    // A call made while the view's current animation is still running is ignored, so neither its
    // targets nor its listener take effect.
    if (view.getAnimation() == null || view.getAnimation().hasEnded()) {
      final int left = leftMargin;
      final int right = rightMargin;
      final int top = topMargin;
      final int bottom = bottomMargin;
      // Throws ClassCastException when the view's layout params are not MarginLayoutParams.
      final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      final int startLeft = lp.leftMargin;
      final int startRight = lp.rightMargin;
      final int startTop = lp.topMargin;
      final int startBottom = lp.bottomMargin;
      // Deltas may be negative; for example, a left margin going from 10 to 40 has a delta of 30
      // and reaches 25 at time 0.5.
      final int deltaLeft = left - startLeft;
      final int deltaRight = right - startRight;
      final int deltaTop = top - startTop;
      final int deltaBottom = bottom - startBottom;
      Animation a = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
          ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
          // The final frame sets the exact targets, since the truncating int cast on earlier
          // frames can stop short of them.
          if (interpolatedTime >= 1) {
            lp.leftMargin = left;
            lp.rightMargin = right;
            lp.topMargin = top;
            lp.bottomMargin = bottom;
          } else {
            lp.leftMargin = startLeft + (int)(deltaLeft * interpolatedTime);
            lp.rightMargin = startRight + (int)(deltaRight * interpolatedTime);
            lp.topMargin = startTop + (int)(deltaTop * interpolatedTime);
            lp.bottomMargin = startBottom + (int)(deltaBottom * interpolatedTime);
          }
          // Margins only take effect after a new layout pass, so one is requested on every frame.
          view.requestLayout();
        }
        
        @Override
        public boolean willChangeBounds() {
          return true;
        }
      };
      a.setDuration(200);
      if (listener != null) {
        a.setAnimationListener(listener);
      }
      view.startAnimation(a);
    }
  }
  
}
