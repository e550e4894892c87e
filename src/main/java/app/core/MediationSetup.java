/*
 * Static hooks with empty bodies and no shared state. Calling any of them, in any order or from
 * any thread, returns at once and changes nothing, so a call site can be left in place without
 * effect.
 */
package app.core;

/**
 * Hooks the code calls at fixed points (before prefs access, network requests, fatal checks, SDK
 * start-up). Nothing is attached to them in this build, so each returns at once.
 */
public final class MediationSetup {
    public static void checkpoint() {}
    public static void checkThread() {}
    public static void configure() {}
    public static void ensureInitialized() {}
    public static void ensureReady() {}
    public static void init() {}
    public static void initialize() {}
    public static void notifyFatal() {}
    public static void onSdkInitialized() {}
    public static void prepare() {}
    public static void refresh() {}
    public static void reportMissingResource() {}
    public static void update() {}
    public static void verify() {}
}
