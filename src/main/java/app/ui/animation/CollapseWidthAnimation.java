/*
 * Shrinks a view's width linearly from startWidth to zero. At the end it hides the view and sets
 * its width back to wrap content.
 */
package app.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CollapseWidthAnimation extends Animation {
  public final View view;
  public final int startWidth;

  public CollapseWidthAnimation(MarginAnimator animator, View view, int startWidth) {
    this.view = view;
    this.startWidth = startWidth;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    if (interpolatedTime >= 1) {
      view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
      view.setVisibility(View.GONE);
    } else {
      // For example, startWidth 200 at time 0.25 gives 150. When the product truncates to 0, for
      // example 200 at 0.996, the view is hidden at once, just as on the final frame.
      int newWidth = (int) ((1.0f - interpolatedTime) * startWidth);
      if (newWidth != 0) {
        view.getLayoutParams().width = newWidth;
        view.requestLayout();
      } else {
        view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
