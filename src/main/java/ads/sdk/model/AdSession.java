/*
 * Tracks one ad verification session from creation through start. The constructor picks an HTML or
 * native SessionDriver from the AdSessionContext, registers the session in SessionRegistry, and
 * sends an init call with the owner settings through JsBridge to the driver's web view. start()
 * runs at most once per instance and adds the session to the active set. When it is the first
 * active session, start() also registers screen-state broadcasts, starts the SessionTimer if the
 * screen is on, and begins volume observation. It then pushes the current volume to the driver and
 * sends startSession with device, app, partner and verification-script data.
 */
package ads.sdk.model;

import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.sdk.driver.HtmlSessionDriver;
import ads.sdk.driver.NativeSessionDriver;
import ads.sdk.driver.SessionDriver;
import ads.sdk.events.VolumeObserver;
import ads.sdk.internal.ApplicationContextProvider;
import ads.sdk.internal.JsBridge;
import ads.sdk.internal.ScreenStateMonitor;
import ads.sdk.internal.ScreenStateReceiver;
import ads.sdk.internal.SessionManager;
import ads.sdk.internal.SessionRegistry;
import ads.sdk.timer.SessionTimer;
import ads.sdk.util.JsonUtils;
import ads.sdk.view.ViewReference;

/**
 * An active AdSession instance.
 */
public class AdSession extends SessionBase {


    /**
     * Owner settings that the constructor sends to the web view in the init call.
     */
    public final OwnersConfig config;

    /** session context */
    public final AdSessionContext context;

    /** view references */
    public final List<ViewReference> listeners;

    /** has this session been started */
    public boolean started;

    /** is session ready */
    public boolean ready;

    /** is session finished */
    public boolean finished;

    /** session id */
    public String sessionId;

    /** ad view reference */
    public ViewReference adViewRef;

    /** driver */
    public SessionDriver driver;

    /**
     * Construct an AdSession instance.
     */
    public AdSession(OwnersConfig config, AdSessionContext context) {
        // save state
        this.listeners = new ArrayList<ViewReference>();
        this.config = config;
        this.context = context;
        // A new session is neither started nor finished, so isRunning() stays false until start()
        // runs.
        this.started = false;
        this.finished = false;

        // this  session's  id,
        this.sessionId = UUID.randomUUID().toString();

        // set initial view references to null
        adViewRef = new ViewReference(null);

        // Create and initialize a session driver for this ad session
        // based on the driver type for this ad session.
        // For HTML driver, pass a web view, for native driver pass a list
        // of verification scripts.
        if ( context.adSessionType == AdSessionType.HTML ) {
            // HTML sessions reuse the caller's web view; AdSessionContext picks this type only
            // when no verification script list was given.
            driver = new HtmlSessionDriver(context.webView);
        } else {
            // Native sessions get a read-only view of the context's script list, together with the
            // content URL.
            driver = new NativeSessionDriver(
                    Collections.unmodifiableList(context.verificationScripts), context.contentUrl);
        }
        // The driver is initialized before this method asks it for its web view below.
        driver.initialize();

        // add ad session to registry.
        SessionRegistry.INSTANCE.sessions.add(this);

        // Initialize JS session at this point.
        SessionDriver sessionDriver = driver;
        JsBridge bridge = JsBridge.INSTANCE;
        WebView webView = sessionDriver.getWebView();
        // The video events owner is never null here, because OwnersConfig turns a null owner into
        // NONE.
        JSONObject initParams = new JSONObject();
        JsonUtils.put(initParams, "impressionOwner", config.impressionOwner);
        VerificationOwner videoEventsOwner = config.videoEventsOwner;
        // If a put throws, the key is simply left out and the init call still goes out.
        try {
            initParams.put("videoEventsOwner", videoEventsOwner);
        } catch (JSONException ignored) {}
        // Autoboxed from the config's primitive flag, so the value put is never null.
        Boolean isolateScripts = config.isolateScripts;
        try {
            initParams.put("isolateVerificationScripts", isolateScripts);
        } catch (JSONException ignored) {}
        // Sends the init call through the shared bridge to this session's driver web view.
        bridge.callMethod(webView, "init", initParams);
    }

    public View getAdView() {
        // Reads through the reference that the constructor creates around null.
        return adViewRef.get();
    }

    public boolean isRunning() {
        // True after start() has run while finished is still false.
        return started && !finished;
    }

    /**
     * Starts the AdSession.
     */
    @Override
    public void start() {
        // Guards against a second start, so the session enters the active set and sends
        // startSession at most once.
        if ( started ) {
            return;
        }

        started = true;


        // check global active state before adding this session.
        SessionRegistry registry = SessionRegistry.INSTANCE;
        // Captured before this session is added, so the shared monitors below are set up only when
        // the count goes from no active sessions to one.
        boolean activeBefore = registry.hasActiveSessions();

        // add this session to global active session registry.
        registry.activeSessions.add(this);

        // Enable ScreenStateMonitor.
        if ( !activeBefore ) {
            SessionManager sessionManager = SessionManager.getInstance();
            ScreenStateMonitor monitor = ScreenStateMonitor.INSTANCE;
            // The session manager receives screen state changes from the monitor.
            monitor.listener = sessionManager;
            monitor.receiver = new ScreenStateReceiver(monitor);
            // Screen off, screen on and user unlock broadcasts drive the monitor's screen state.
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_OFF");
            filter.addAction("android.intent.action.SCREEN_ON");
            filter.addAction("android.intent.action.USER_PRESENT");
            // Uses the context stored by SdkBootstrap.initialize, so that call must come before
            // any session starts.
            monitor.context.registerReceiver(monitor.receiver, filter);
            monitor.registered = true;
            monitor.notifyState();
            // The timer starts only when the monitor does not report the screen as off.
            if ( !ScreenStateMonitor.INSTANCE.screenOff ) {
                SessionTimer.INSTANCE.start();
            }

            // Start observing the device volume.
            VolumeObserver volumeObserver = sessionManager.volumeObserver;
            // Seeding lastVolume first means onChange broadcasts only a real change. For example,
            // stream volume 5 of max 15 gives 0.333, and a max of 0 gives 0.
            volumeObserver.lastVolume = volumeObserver.computeVolume();
            volumeObserver.broadcastVolume();
            // Observes the system settings URI and its descendants, because the second argument is
            // true. Each change calls onChange, which recomputes the volume and rebroadcasts only
            // when it differs.
            volumeObserver.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
        }

        // Update the volume immediately.
        float volume = SessionManager.getInstance().volume;
        // Runs on every start, not only the first, so a session started while others are active
        // still gets the last broadcast volume.
        driver.setVolume(volume);

        // Now start the JS session.
        SessionDriver sessionDriver = driver;
        AdSessionContext sessionContext = this.context;
        String id = this.sessionId;
        JSONObject sessionParams = new JSONObject();
        JsonUtils.put(sessionParams, "environment", "app");
        AdSessionType adSessionType = sessionContext.adSessionType;
        try {
            sessionParams.put("adSessionType", adSessionType);
        } catch (JSONException ignored) {}
        JSONObject deviceInfo = new JSONObject();
        // Manufacturer and model joined by a semicolon and a space.
        JsonUtils.put(deviceInfo, "deviceType", Build.MANUFACTURER + "; " + Build.MODEL);
        // API level as a decimal string; for example, level 30 becomes "30".
        String osVersion = Integer.toString(Build.VERSION.SDK_INT);
        try {
            deviceInfo.put("osVersion", osVersion);
        } catch (JSONException ignored) {}
        try {
            deviceInfo.put("os", "Android");
        } catch (JSONException ignored) {}
        try {
            sessionParams.put("deviceInfo", deviceInfo);
        } catch (JSONException ignored) {}
        // Two fixed capability tokens are listed in the supports array.
        JSONArray supports = new JSONArray();
        supports.put("clid");
        supports.put("vlid");
        try {
            sessionParams.put("supports", supports);
        } catch (JSONException ignored) {}
        JSONObject nativeInfo = new JSONObject();
        String partnerName = sessionContext.partner.partnerName;
        try {
            nativeInfo.put("partnerName", partnerName);
        } catch (JSONException ignored) {}
        String partnerVersion = sessionContext.partner.partnerVersion;
        try {
            nativeInfo.put("partnerVersion", partnerVersion);
        } catch (JSONException ignored) {}
        try {
            sessionParams.put("omidNativeInfo", nativeInfo);
        } catch (JSONException ignored) {}
        JSONObject appInfo = new JSONObject();
        try {
            // A fixed library version string, sent alongside the app's package name.
            appInfo.put("libraryVersion", "1.2.19-Inmobi");
        } catch (JSONException ignored) {}
        // Relies on ApplicationContextProvider having been filled by SdkBootstrap.initialize.
        String packageName = ApplicationContextProvider.INSTANCE.context.getApplicationContext().getPackageName();
        try {
            appInfo.put("appId", packageName);
        } catch (JSONException ignored) {}
        try {
            sessionParams.put("app", appInfo);
        } catch (JSONException ignored) {}
        String customReferenceData = sessionContext.customReferenceData;
        // When no custom data was given, the key is left out instead of being sent as null.
        if ( customReferenceData != null ) {
            try {
                sessionParams.put("customReferenceData", customReferenceData);
            } catch (JSONException ignored) {}
        }
        // maps each verification script's vendor key to its parameters
        JSONObject verificationParams = new JSONObject();
        // Adds one entry per script, keyed by vendor key. A repeated vendor key keeps only the
        // last script's parameters. HTML sessions, whose context list stays empty, send an empty
        // object.
        for ( VerificationScript script : Collections.unmodifiableList(sessionContext.verificationScripts) ) {
            String vendorKey = script.vendorKey;
            String parameters = script.parameters;
            try {
                verificationParams.put(vendorKey, parameters);
            } catch (JSONException ignored) {}
        }
        // Sends the session id, the session parameters and the verification map, in that order.
        JsBridge.INSTANCE.callMethod(sessionDriver.getWebView(), "startSession", id, sessionParams, verificationParams);
    }
}
