/*
 * Reports the CPU count from the runtime and reads the WebView default user agent, falling back to
 * the superclass value.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.WebSettings;

@TargetApi(17)
public class ApiLevel17Compat extends ApiLevel16Compat {

    @Override
    public int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    @Override
    public String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable t) {
            // Any Throwable from the WebView call, not only exceptions, falls back to the
            // inherited user agent.
            return super.getUserAgent(context);
        }
    }
}
