/*
 * Grows a view's width linearly from at least 1 pixel up to targetWidth. The view is shown from
 * the first frame, and its width is left as wrap content at the end.
 */
package app.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandWidthAnimation extends Animation {
  public final View view;
  public final int targetWidth;
  
  public ExpandWidthAnimation(MarginAnimator animator, View view, int targetWidth) {
    this.view = view;
    this.targetWidth = targetWidth;
  }
  
  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    view.setVisibility(View.VISIBLE);
    if (interpolatedTime >= 1) {
      view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
    } else {
      // For example, targetWidth 200 gives 1 at time 0 because of the minimum, and 100 at time
      // 0.5.
      view.getLayoutParams().width = Math.max(1, (int) (targetWidth * interpolatedTime));
    }
    view.requestLayout();
  }
  
  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
