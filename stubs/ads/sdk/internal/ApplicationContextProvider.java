// Stand-in for the open-measurement SDK's application context holder (ads.sdk.internal).
package ads.sdk.internal;

import android.content.Context;

public final class ApplicationContextProvider {
    public static final ApplicationContextProvider INSTANCE = new ApplicationContextProvider();
    public Context context;
}
