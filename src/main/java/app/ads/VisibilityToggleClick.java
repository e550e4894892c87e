/*
 * Expands or collapses a text view's width on click, using 200 ms width animations. A GONE view is
 * made visible, set to a width of 1 and animated up to its measured width. In any other state, the
 * collapse animation runs from the measured width.
 */
package app.ads;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import app.ui.animation.CollapseWidthAnimation;
import app.ui.animation.ExpandWidthAnimation;
import app.ui.animation.MarginAnimator;

public class VisibilityToggleClick implements View.OnClickListener {
  public final TextView view;
  public final MarginAnimator animator;

  public VisibilityToggleClick(TextView view, MarginAnimator animator) {
    this.view = view;
    this.animator = animator;
  }

  @Override
  public void onClick(View v) {
    if (view.getVisibility() == View.GONE) {
      // A new width animation only starts once the previous one has ended.
      if (view.getAnimation() == null || view.getAnimation().hasEnded()) {
        // measure(0, 0) passes unspecified size specs, so measuredWidth is the width the text
        // wants with no limit, which becomes the expansion target.
        view.measure(0, 0);
        int measuredWidth = view.getMeasuredWidth();
        Animation animation = new ExpandWidthAnimation(animator, view, measuredWidth);
        view.setVisibility(View.VISIBLE);
        // Starts the layout width at 1 pixel so the expansion grows from almost nothing rather
        // than from the view's wrapped width.
        view.getLayoutParams().width = 1;
        view.requestLayout();
        animation.setDuration(200L);
        view.startAnimation(animation);
      }
    } else {
      if (view.getAnimation() == null || view.getAnimation().hasEnded()) {
        view.measure(0, 0);
        int measuredWidth = view.getMeasuredWidth();
        Animation animation = new CollapseWidthAnimation(animator, view, measuredWidth);
        // Set to VISIBLE before collapsing so the view is drawn while the animation runs.
        view.setVisibility(View.VISIBLE);
        animation.setDuration(200L);
        view.startAnimation(animation);
      }
    }
  }
}
