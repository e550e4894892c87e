/*
 * Toggles a view between zero margins and a fixed set of margins on each click, animating the
 * change through MarginAnimator.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import app.ui.animation.MarginAnimator;

public class MarginToggleClick implements View.OnClickListener {
  public final View view;
  public final MarginAnimator animator;
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public MarginToggleClick(View view, MarginAnimator animator, int left, int top, int right, int bottom) {
    this.view = view;
    this.animator = animator;
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public void onClick(View v) {
    // A nonzero left margin is read as the expanded state, so the view collapses to all zeros;
    // otherwise it expands to the stored margins. For example, with left 12, the first click
    // animates to 12 and the next one back to 0.
    if (((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin != 0) {
      animator.animateMargins(view, 0, 0, 0, 0, null);
    } else {
      animator.animateMargins(view, left, top, right, bottom, null);
    }
  }
}
