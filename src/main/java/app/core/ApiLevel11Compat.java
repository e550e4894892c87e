/*
 * Implements the CompatBase operations using calls available from API level 11: copying plain text
 * to the system clipboard, giving a view a software layer, setting a window flag on an activity,
 * and pausing or resuming a WebView. Each higher-level compat class extends this one, so these
 * overrides are inherited unless a later level replaces them.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

@TargetApi(11)
public class ApiLevel11Compat extends CompatBase {

    @Override
    public void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboardManager.setPrimaryClip(clip);
    }

    @Override
    public void setSoftwareLayer(View view) {
        // A null paint gives the layer the default paint.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void enableHardwareAcceleration(Activity activity) {
        Window window = activity.getWindow();
        // Passing the same value as both flags and mask sets only those bits and leaves the
        // window's other flags unchanged.
        window.setFlags(0x1000000, 0x1000000);
    }

    @Override
    public void pauseWebView(WebView webView) {
        webView.onPause();
    }

    @Override
    public void resumeWebView(WebView webView) {
        webView.onResume();
    }
}
