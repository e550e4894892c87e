/*
 * Label that displays an integer count. setCount rewrites the text only when the value changes and
 * reports whether it did.
 */
package app.ui;

public class CounterLabel extends h.d.a.r.a.k.h_2 {
  public int count;
  public final boolean updatable = true;

  public CounterLabel(h.d.a.r.a.k.h_2.a style) {
    // The text starts as null and is set to "0" straight away by updateText.
    super(null, style);
    updateText();
  }

  public boolean setCount(int newCount) {
    if (count != newCount) {
      count = newCount;
      updateText();
      return true;
    }
    return false;
  }

  public final void updateText() {
    m0(Integer.toString(count));
    if (updatable) {
      // updatable is always true, so every text change calls Y with n() and c(), and then calls p.
      Y(n(), c());
      p();
    }
  }
}
