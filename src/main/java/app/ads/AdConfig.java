/*
 * Static helpers for the SDK's ads: whether ads run, the remote show chance, starting the SDK's
 * interstitial activity, encoding analytics text, layering a loading view over a web view and
 * checking connectivity. The remote value is fetched through RemoteSettings on each call rather
 * than kept here.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.comeback.Source;
import app.core.SdkPrefs;

import com.appbrain.AppBrainActivity;

import platform.base.context.shared.Notifications;

/**
 * SDK-wide ad switches, and showing the SDK's own interstitial.
 */
public final class AdConfig {
  /**
   * Ads run once the SDK's preferences are initialized.
   */
  public static boolean isEnabled() {
    return SdkPrefs.instance.initState == SdkPrefs.InitState.INITIALIZED;
  }

  /**
   * The chance that an interstitial is shown when asked for, remote "intsam" (default 1).
   */
  public static double sampleRate() {
    return RemoteSettings.RemoteSettingsHolder.instance.getDouble("intsam", 1.0);
  }

  /** An interstitial to show and where it was asked for. */
  public static class Request {
    public final InterstitialRequest request;
    public final Source source;

    public Request(InterstitialRequest request, Source source) {
      this.request = request;
      this.source = source;
    }
  }

  /** Starts the SDK's own interstitial activity for the request; nothing without an activity. */
  public static void show(Activity activity, Request request) {
    if (activity == null) {
      return;
    }
    Intent intent = new Intent(activity, AppBrainActivity.class);
    // The request object goes into the intent as an extra under "intlop", and the source goes as
    // its enum number under "src".
    intent.putExtra("intlop", request.request);
    intent.putExtra("src", request.source.getNumber());
    activity.startActivity(intent);
  }

  /** The analytics text as a URL parameter value; null when there is none. */
  public static String toTag(String extras) {
    // Both empty and null give null; otherwise characters that are not safe in a URL are
    // percent-encoded, so "a b" becomes "a%20b".
    return TextUtils.isEmpty(extras) ? null : Uri.encode(extras);
  }

  /** The web view filling a frame, with the loading view centred on top of it. */
  public static View wrapWebView(WebView webView, View loading) {
    FrameLayout frame = new FrameLayout(webView.getContext());
    frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Added second, so the loading view is drawn above the web view.
    frame.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    return frame;
  }

  public static boolean hasInternet() {
    // A missing service and a missing active network both give false, and so does a network that
    // exists but is not connected.
    ConnectivityManager manager = (ConnectivityManager) Notifications.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
