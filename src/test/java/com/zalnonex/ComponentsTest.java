/*
 * Delivers broadcasts, alarms, backup data and crash reports to the app's manifest components
 * through Robolectric, the way the system would, and checks their visible effects: notifications,
 * started activities, preferences and posted reports. A single AdServerStub is started once for
 * the class and shared by all tests. The last test adds a /crash handler to it so that reports
 * sent over HTTP can be read back. broadcast and fireAlarm both idle the main looper after
 * dispatching, so receivers have run before the asserts.
 */
package com.zalnonex;

import static app.ads.AdServerStub.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.backup.BackupDataInput;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.Play;
import app.ads.AdServerStub;
import app.core.AppBootstrap;
import app.core.CrashLogs;
import app.game.GameController;
import app.ids.Ids;
import app.interstitial.StartupReceiver;
import app.level.model.Timer;
import app.res.StringRes;
import chooser.ShareActivity;
import chooser.ShareExperiment$ShareReceiver;
import cmn.ExCatchActivity;
import cmn.ExCatchLogActivity;
import com.zalnonex.game.notifications.ReengagementNotificationsReceiver;
import com.zalnonex.match.BackupAgent;
import com.zalnonex.match.MainActivityWithAds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** The manifest's receivers, backup agent and crash report screens, started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = app.Restart.class)
public class ComponentsTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by every test in the class; started before the first test and stopped after the last.
     */
    static AdServerStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServerStub().start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * sendBroadcast only queues delivery. Idling the main looper runs the matching receivers
     * before this method returns.
     */
    void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Fires the alarm scheduled with this request code, as the alarm manager would. */
    void fireAlarm(int requestCode) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm found = null;
        // Scans every scheduled alarm and keeps the last one whose PendingIntent carries this
        // request code. If none matches, the test fails before anything fires.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
                found = alarm;
            }
        }
        assertNotNull("alarm " + requestCode, found);
        alarms.fireAlarm(found);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reengagementPostedOnlyWhileGameHiddenTapOpensGameResumeCancels() throws Exception {
        Play game = new Play();
        game.start();
        broadcast(new Intent(app, ReengagementNotificationsReceiver.class).putExtra("ren.request_code", 1));
        // Sent directly while the game is in the foreground, the reminder posts nothing.
        assertEquals(0, shadowOf(notifications()).size());

        // Once the game is paused, firing the alarm with request code 1 posts notification 1337.
        game.controller.pause();
        fireAlarm(1);
        Notification posted = shadowOf(notifications()).getNotification(1337);
        assertNotNull(posted);

        // Earlier starts are cleared so the next captured intent is the one the notification's
        // contentIntent launches.
        shadowOf(app).clearNextStartedActivities();
        posted.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivityWithAds.class.getName(), started.getComponent().getClassName());

        game.controller.resume(); // back in the game: shown notifications and alarms are cancelled
        assertEquals(0, shadowOf(notifications()).size());
        // After resume, both the notification and every scheduled alarm are gone.
        assertEquals(0, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    @Test
    public void livesRefilledAndUnlockBarrierScheduledOnPauseAndPosted() {
        Play game = new Play();
        game.start();
        GameController controller = game.controller.get().gameController;
        for (int level = 1; level <= 20; level++) { // 20 stars, 40 open the barrier
            Timer result = Timer.newBuilder().setCount(1).setIndex(1000).build();
            // Each level is recorded with one star and 1000 points, and the completion callback
            // does nothing.
            controller.gameData.addGameResult(controller.levelManager.getLevel(level), result, 0.5f, false, () -> { });
        }
        // A lost life leaves the lives below full before pausing, which the lives-refilled
        // notification fired below depends on.
        controller.gameData.loseLife();
        game.controller.pause();
        // Request code 4 leads to the lives-refilled notification under id 1337, and code 3 to the
        // unlock-barrier one under id 1339.
        fireAlarm(4);
        assertEquals(app.getString(StringRes.notification_lives_refilled_title),
                shadowOf(shadowOf(notifications()).getNotification(1337)).getContentTitle());
        fireAlarm(3);
        assertEquals(app.getString(StringRes.reengagement_unlock_barrier_title),
                shadowOf(shadowOf(notifications()).getNotification(1339)).getContentTitle());
        // Posting the barrier reminder also records 1 in pref_unlock_barrier; the default of 0
        // would fail if nothing was written.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("pref_unlock_barrier", 0));
    }

    @Test
    public void startupAndShareReceiversTakeTheirBroadcasts() {
        Intent startup = new Intent(app, StartupReceiver.class);
        // Checks that the manifest declares exactly one receiver for the startup intent before
        // sending it. The broadcast itself only has to run without throwing.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(startup, 0).size());
        broadcast(startup);

        List<String> chosen = new ArrayList<>();
        // The listener records the package of the chosen component. ShareActivity.receivers is
        // static, so it is cleared right after the broadcast to keep the listener out of later
        // tests.
        ShareActivity.receivers.add((packageName, extra) -> chosen.add(packageName));
        broadcast(new Intent(app, ShareExperiment$ShareReceiver.class)
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.chat", "com.example.chat.Send")));
        ShareActivity.receivers.clear();
        assertEquals(Collections.singletonList("com.example.chat"), chosen);
    }

    @Test
    public void trackReceiverRefusesUnexportedActivityAndSendsOldBuildsToStore() {
        // An ExCatchLogActivity target is refused, so nothing starts.
        broadcast(new Intent(app, TrackActivityReceiver.class)
                .putExtra(Intent.EXTRA_INTENT, new Intent(app, ExCatchLogActivity.class)));
        assertNull(shadowOf(app).getNextStartedActivity());

        broadcast(new Intent(app, TrackActivityReceiver.class)
                .putExtra(Intent.EXTRA_INTENT, new Intent(app, MainActivityWithAds.class)));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivityWithAds.class.getName(), started.getComponent().getClassName());
        // Started from a receiver, outside any activity, the intent has to carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        broadcast(new Intent(app, TrackActivityReceiver.class)
                .putExtra(Intent.EXTRA_INTENT, new Intent(app, MainActivityWithAds.class))
                .putExtra("min_version", 100000));
        // With min_version 100000 the installed build counts as too old, so the player gets a
        // market link instead, along with a toast.
        started = shadowOf(app).getNextStartedActivity();
        assertEquals("market", started.getData().getScheme());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void upgradeNotifiesOncePerVersion() {
        broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // The first package-replaced broadcast posts notification 1337. After cancelling, the same
        // broadcast posts nothing, since the notice is given once per version.
        assertNotNull(shadowOf(notifications()).getNotification(1337));

        notifications().cancelAll();
        broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void referrerStoredOnce() {
        broadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=first"));
        // The second referrer is ignored; only the first value ever reaches cmn.refkey.
        broadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=second"));
        assertEquals("utm_source=first",
                PreferenceManager.getDefaultSharedPreferences(app).getString("cmn.refkey", null));
    }

    @Test
    public void backupRestoresOnlyWhenNoProgressFileExists() throws Exception {
        // The restored entity's key is primaryFilePath after the gamefile: prefix, which is the
        // key the agent looks for.
        BackupAgent agent = Robolectric.setupBackupAgent(BackupAgent.class);
        ParcelFileDescriptor state = ParcelFileDescriptor.open(new File(app.getCacheDir(), "state"),
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        BackupDataInput data = BackupDataInputBuilder.newBuilder()
                .addEntity(BackupDataEntity.create("gamefile:" + agent.primaryFilePath, "progress")).build();
        agent.onRestore(data, 235, state);
        // With no progress file the agent consumes the entity, so no header remains.
        assertFalse("the entity was read", data.readNextHeader());

        // Writing one byte to secondaryFilePath under the files dir makes that file exist, after
        // which the same entity is left unread.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), agent.secondaryFilePath))) {
            out.write(1);
        }
        data = BackupDataInputBuilder.newBuilder()
                .addEntity(BackupDataEntity.create("gamefile:" + agent.primaryFilePath, "progress")).build();
        agent.onRestore(data, 235, state);
        assertTrue("the entity was left unread", data.readNextHeader());
        state.close();
    }

    @Test
    public void crashDialogLinksToReportAndCancelDropsIt() {
        // A saved crash log gives the dialog a report to show and link to.
        CrashLogs.save("boom at line 7");
        ExCatchActivity dialog = Robolectric.buildActivity(ExCatchActivity.class).setup().get();
        TextView message = dialog.findViewById(Ids.excatch_dialog_message);
        Spanned shown = (Spanned) message.getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        // The first clickable span must cover exactly the text Show report.
        assertEquals("Show report", shown.subSequence(shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());
        links[0].onClick(message);
        Intent log = shadowOf(dialog).getNextStartedActivity();
        // The log screen is built from the intent the link started, as the system would build it.
        ActivityController<ExCatchLogActivity> logScreen = Robolectric.buildActivity(ExCatchLogActivity.class, log).setup();
        TextView text = logScreen.get().findViewById(Ids.excatch_log_text);
        // Idles the main looper until the text view becomes visible or five seconds pass, since
        // the log text only appears after setup returns.
        for (long end = System.currentTimeMillis() + 5000; text.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("boom at line 7", text.getText().toString());

        ((CheckBox) dialog.findViewById(Ids.excatch_remember_box)).setChecked(true);
        dialog.findViewById(Ids.excatch_cancel_button).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(0, CrashLogs.sortedFiles().length);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("excatch_autosend", true));
    }

    @Test
    public void caughtProblemOpensCrashDialogAndOnceAutoSendIsRememberedIsPosted() {
        // A thread-safe list, because the server's handler thread adds to it while the test thread
        // polls it.
        List<String> posted = new CopyOnWriteArrayList<>();
        server.server.createContext("/crash", exchange -> {
            byte[] report = exchange.getRequestBody().readAllBytes();
            for (int i = 0; i < report.length; i++) {
                // Every byte is flipped with 0xff before the report is read as text.
                report[i] ^= (byte) 0xff;
            }
            posted.add(new String(report));
            // Answers 200 with a length of -1, meaning no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        new Play().start();
        // A start with no problem leaves no report and opens no dialog.
        assertEquals("a normal start keeps no report", 0, CrashLogs.sortedFiles().length);
        assertNull(shadowOf(app).getNextStartedActivity());

        // With no choice remembered yet, the first warning opens the crash dialog as a new-task
        // activity.
        AppBootstrap.warnMessage("first problem");
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(ExCatchActivity.class.getName(), asked.getComponent().getClassName());
        assertTrue((asked.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ExCatchActivity dialog = Robolectric.buildActivity(ExCatchActivity.class, asked).setup().get();
        ((CheckBox) dialog.findViewById(Ids.excatch_remember_box)).setChecked(true);
        dialog.findViewById(Ids.excatch_send_button).performClick();
        // Sending happens in the background, so until waits for one posted report and for the
        // saved files to be gone.
        until(() -> posted.size() == 1 && CrashLogs.sortedFiles().length == 0);

        AppBootstrap.warnMessage("second problem");
        // With automatic sending remembered, a second warning is posted without any dialog, and
        // its text contains the message.
        until(() -> posted.size() == 2 && CrashLogs.sortedFiles().length == 0);
        assertTrue(posted.get(1), posted.get(1).contains("second problem"));
        assertNull("sent without asking", shadowOf(app).getNextStartedActivity());
    }
}
