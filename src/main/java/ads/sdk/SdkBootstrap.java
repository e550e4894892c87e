/*
 * Runs one-time SDK setup from a caller's Context. A flag in the shared BootstrapState lets only
 * the first call do any work. That call gives the session manager singleton a volume observer,
 * then stores the application context in the screen monitor and context provider singletons.
 */
package ads.sdk;

import android.content.Context;
import android.os.Handler;

import ads.sdk.events.VolumeObserver;
import ads.sdk.events.VolumeScaler;
import ads.sdk.internal.ApplicationContextProvider;
import ads.sdk.internal.ScreenStateMonitor;
import ads.sdk.internal.SessionManager;
import ads.sdk.util.JsonUtils;
import h.g.b.d.d.o.c_2;

public final class SdkBootstrap {

    public static BootstrapState state = new BootstrapState();

    public static boolean initialize(Context context) {
        BootstrapState state = SdkBootstrap.state;

        // Make sure we have non-null application context
        Context applicationContext = context.getApplicationContext();
        c_2.f(applicationContext, "Application Context cannot be null");

        if (!state.initialized) {
            state.initialized = true;

            // initialize session manager with a device volume observer.
            SessionManager sessionManager = SessionManager.getInstance();
            VolumeScaler scaler = new VolumeScaler();
            Handler handler = new Handler();
            // The no-argument Handler binds to the calling thread's Looper, and the session
            // manager also serves as the observer's listener.
            sessionManager.volumeObserver = new VolumeObserver(handler, applicationContext, scaler, sessionManager);

            // save context for the screen state monitor.
            ScreenStateMonitor.INSTANCE.context = applicationContext.getApplicationContext();

            JsonUtils.init(applicationContext);

            // save application context.
            ApplicationContextProvider.INSTANCE.context = applicationContext.getApplicationContext();
        }

        // Returns true whether or not setup ran on this call.
        return true;
    }

}
