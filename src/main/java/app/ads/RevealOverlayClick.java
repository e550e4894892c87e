/*
 * Shows an overlay over a text view when clicked. It places the overlay inside the container at
 * exactly the text view's bounds, then animates its margins to zero so it grows to fill the
 * container. When that animation ends, TextSwapListener swaps in localized text, and the overlay
 * is later faded out and removed.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.animation.MarginAnimator;

public class RevealOverlayClick implements View.OnClickListener {
  public final TextView overlayView;
  public final TextView textView;
  public final RelativeLayout container;
  public final MarginAnimator animator;

  public RevealOverlayClick(TextView overlayView, TextView textView, RelativeLayout container,
      MarginAnimator animator) {
    this.overlayView = overlayView;
    this.textView = textView;
    this.container = container;
    this.animator = animator;
  }

  @Override
  public void onClick(View v) {
    // An overlay that is still attached means a reveal is in progress, so repeat clicks are
    // ignored until FadeEndListener removes it.
    if (overlayView.getParent() != null) {
      return;
    }
    ViewGroup vg = (ViewGroup) textView.getParent();
    // Margins start as the text view's offsets within its parent: left and top from its position,
    // right and bottom as the gaps to the parent's far edges.
    int left = textView.getLeft();
    int top = textView.getTop();
    int right = vg.getWidth() - textView.getRight();
    int bottom = vg.getHeight() - textView.getBottom();
    // Adds each ancestor's offsets until the container is reached, converting the margins to
    // container coordinates. For example, a text view at left 10 inside a group at left 20 gives
    // leftMargin 30. The text view must be a descendant of the container, or the walk fails.
    while (vg != container) {
      ViewGroup nvg = (ViewGroup) vg.getParent();
      left += vg.getLeft();
      top += vg.getTop();
      right += nvg.getWidth() - vg.getRight();
      bottom += nvg.getHeight() - vg.getBottom();
      vg = nvg;
    }
    RelativeLayout.LayoutParams lp =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
            RelativeLayout.LayoutParams.FILL_PARENT);
    lp.leftMargin = left;
    lp.topMargin = top;
    lp.rightMargin = right;
    lp.bottomMargin = bottom;
    overlayView.setLayoutParams(lp);
    // Because its margins match the text view's bounds, the overlay first covers only the text
    // view.
    container.addView(overlayView);
    overlayView.requestLayout();

    String language = container.getResources().getConfiguration().locale.getLanguage();
    final String originalText = textView.getText().toString();
    // The text shown after the reveal comes from LocalizedStrings for the device's language.
    String altText = LocalizedStrings.get(17, language);
    // Animating all margins to zero grows the overlay to fill the container.
    animator.animateMargins(overlayView, 0, 0, 0, 0, 
        new TextSwapListener(this, altText, originalText));
  }
}
