/*
 * Tints itself from its state: onStateChange applies a translucent black SRC_ATOP filter when
 * pressed, a translucent white one when focused or selected, and clears the filter otherwise.
 * Pressed is checked first, so it wins over focus.
 */
package ui.drawable;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;

/**
 * 包含按下和获取焦点状态的渐变drawable
 */
public class PressFeedbackGradientDrawable extends GradientDrawable {

  public PressFeedbackGradientDrawable(Orientation orientation, int[] colors) {
    super(orientation, colors);
  }

  @Override public boolean onStateChange(int[] stateSet) {
    boolean pressed = false;
    for (int state : stateSet) {
      if (state == android.R.attr.state_pressed) {
        pressed = true;
        break;
      }
    }
    if (pressed) {
      setColorFilter(0x44000000, PorterDuff.Mode.SRC_ATOP);
    } else {
      boolean focus = false;
      for (int state : stateSet) {
        if (state == android.R.attr.state_focused
            || state == android.R.attr.state_selected) {
          focus = true;
          break;
        }
      }

      if (focus) {
        setColorFilter(0x44FFFFFF, PorterDuff.Mode.SRC_ATOP);
      } else {
        setColorFilter(null);
      }
    }
    return super.onStateChange(stateSet);
  }

  /**
   * Views pass state changes to a drawable only when it reports itself stateful, so returning true
   * is what lets onStateChange apply the tints.
   */
  @Override public boolean isStateful() {
    return true;
  }
}
