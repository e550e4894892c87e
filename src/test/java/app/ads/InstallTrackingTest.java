/*
 * Checks the SDK's click and install tracking against the stub server and the package manager
 * shadow. A recorded click is sent as a CLICK event. An install or uninstall that follows is
 * noticed at the next periodic check and sent as INSTALL or UNINSTALL. A second click before any
 * install sends CANCELED_CLICK ahead of the new CLICK. Tests keep in step with the tracker by
 * waiting until its handler has a future task and then advancing the main looper 30 seconds,
 * reading events back from the decoded "ev" messages.
 */
package app.ads;

import static app.ads.AdServerStub.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;

import app.Play;
import app.comeback.InstallEvent;
import app.comeback.InstallEventType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Install tracking after an ad click: the install checks and the events ("ev") they send. */
@RunWith(RobolectricTestRunner.class)
@Config(application = app.Restart.class)
public class InstallTrackingTest {
    static AdServerStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServerStub().start();
    }

    @After
    public void reset() {
        server.calls.clear();
    }

    /** The events the server received for a package, as "TYPE label value" each. */
    static List<String> events(String packageName) {
        List<String> events = new ArrayList<>();
        for (InstallEvent event : server.<InstallEvent>received("ev")) {
            if (event.name.equals(packageName)) {
                // InstallEventType.forNumber turns the wire number back into the enum, whose name
                // starts each entry, for example "CLICK tag".
                events.add(InstallEventType.forNumber(event.type) + " " + event.label);
            }
        }
        return events;
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // A fixed install time, so the INSTALL event's installTime can be compared exactly.
        info.firstInstallTime = 1234567L;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** True once the sent events have scheduled the next install check on the tracker's thread. */
    static boolean checkScheduled() {
        // A next task time later than the current uptime means a delayed check is waiting on
        // ClickFlusher's handler. Without a future task the time is not after now, so this returns
        // false.
        return shadowOf(ClickFlusher.handler.getLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis();
    }

    /** Clicks an ad for the app, as the offerwall records it, and waits until the click is sent. */
    static void click(String packageName) {
        new Play().start();
        EventLogger.getInstance().recordClick(packageName, "tag", "c1");
        // Waits for both the CLICK reaching the server and the follow-up check being scheduled, so
        // that nextCheck() has a pending task to advance to.
        until(() -> events(packageName).contains("CLICK tag") && checkScheduled());
    }

    /** Runs the next install check, 30 s after the last one while the click is young. */
    static void nextCheck() {
        until(InstallTrackingTest::checkScheduled);
        // Advancing the simulated clock by 30 seconds makes the tracker's scheduled check due, so
        // it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    @Test
    public void installAfterTheClickIsSentAtTheNextCheck() {
        click("com.example.berries");
        install("com.example.berries");
        nextCheck();
        until(() -> events("com.example.berries").size() == 2);
        assertEquals("[CLICK tag, INSTALL tag]", events("com.example.berries").toString());
        InstallEvent installed = server.<InstallEvent>received("ev").get(1);
        // The second "ev" message is the INSTALL. It carries the time set in install().
        assertEquals(1234567L, installed.installTime);
        // Once the install has been sent, the click entry's state reads 1.
        assertEquals(1, EventLogger.getInstance().clickTracker.entries.get("com.example.berries").state);
    }

    @Test
    public void uninstallOfAReportedInstallIsSentAtTheCheckAfter() {
        click("com.example.melons");
        install("com.example.melons");
        nextCheck();
        until(() -> events("com.example.melons").size() == 2);
        // The package disappears, so the check after the next one sees that the reported install
        // is gone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.melons");
        nextCheck();
        until(() -> events("com.example.melons").size() == 3);
        assertEquals("[CLICK tag, INSTALL tag, UNINSTALL tag]", events("com.example.melons").toString());
        // After the uninstall is sent, the entry's state reads 2.
        assertEquals(2, EventLogger.getInstance().clickTracker.entries.get("com.example.melons").state);
    }

    @Test
    public void newClickBeforeAnInstallCancelsTheEarlierOne() {
        click("com.example.plums");
        // A second click for the same package before any install. The earlier click goes out as
        // canceled, ahead of the new one.
        EventLogger.getInstance().recordClick("com.example.plums", "tag2", "c2");
        until(() -> events("com.example.plums").size() == 3);
        assertEquals("[CLICK tag, CANCELED_CLICK tag, CLICK tag2]", events("com.example.plums").toString());
    }
}
