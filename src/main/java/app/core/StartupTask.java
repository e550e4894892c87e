/*
 * Runs SDK initialisation in a fixed order: it loads the SDK preferences and records the package
 * name in them, loads the internal and external preferences, initialises mediation, then marks the
 * owner initialised. After that it releases queued work: init-queue tasks run on the main thread
 * through one posted runnable, and background-queue tasks run on the current thread.
 */
package app.core;

import app.sdk.Notifications;

public class StartupTask implements Runnable {
    public final SdkPrefs owner;

    public StartupTask(SdkPrefs owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SdkPrefs.PrefsHolder.load(owner.sdkPrefsHolder);
        PackageState.setPackage(owner.sdkPrefsHolder.prefs,
                Notifications.getContext().getPackageName());
        SdkPrefs.PrefsHolder.load(owner.internalPrefsHolder);
        SdkPrefs.PrefsHolder.load(owner.externalPrefsHolder);
        MediationSetup.init();
        // Set only after every preference holder has loaded and before either queue is drained.
        owner.initState = SdkPrefs.InitState.INITIALIZED;
        Runnable initQueueTask = new Runnable() {
            @Override
            public void run() {
                for (Runnable task : SdkPrefs.PendingQueue.drain(owner.initQueue)) {
                    task.run();
                }
            }
        };
        // Posted instead of run here, so init-queue tasks run on the main thread while the
        // background queue drains below.
        ActivityUtils.mainHandler.post(initQueueTask);
        for (Runnable task : SdkPrefs.PendingQueue.drain(owner.backgroundQueue)) {
            task.run();
        }
    }
}
