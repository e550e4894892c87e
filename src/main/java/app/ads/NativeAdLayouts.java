/*
 * Declares the bundle of views a native ad dialog is made of and the factory contract that puts
 * that bundle into either a vertical or a horizontal root layout. Callers fill the public Views
 * fields and pass them to the factory.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The views of a native ad dialog and the factory that arranges them.
 */
public final class NativeAdLayouts {
  public interface LayoutFactory {
    boolean isReusable();

    ViewGroup createVerticalLayout(Context context, Views views);

    ViewGroup createHorizontalLayout(Context context, Views views);
  }

  public static class Views {
    public View badge;
    public View closeButton;
    public View media;
    public View icon;
    public View button;
    public TextView title;
    public TextView description;
    public TextView installs;
    public TextView rating;
    public TextView disclaimer;
  }
}
