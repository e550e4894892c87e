/*
 * Runs the game's update check against an HTTP server on a free local port. The server answers
 * every request with the fixed ANSWER and records each request path in requests. The server's host
 * and port go into the update.server and update.port system properties before any test starts the
 * game. awaitCheck polls IntentFactory.checking to know when a check has finished. Moving
 * lastUpdateCheck back in the default shared preferences forces a second check on a later resume.
 */
package com.zalnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.Play;
import app.core.IntentFactory;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check in BaseActivity.onResume, answered by a stand-in server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    static final String ANSWER = "<updates><keyvalue key=\"minver\" value=\"300\"/>"
            + "<info package=\"com.zalnonex.berrymatch\" currentVersion=\"236\" text=\"Fresh fruit\" updateId=\"1\""
            + " update=\"market://details?id=com.zalnonex.berrymatch\"/></updates>";
    /**
     * Handlers run on the server's dispatcher thread while the test thread reads the list, hence a
     * thread-safe list.
     */
    static final List<String> requests = new CopyOnWriteArrayList<>();
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 makes the system choose a free port, which is read back below for update.port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] body = ANSWER.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("update.server", "http://127.0.0.1");
        System.setProperty("update.port", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Lets the main looper run until the started check has reported back. */
    static void awaitCheck() {
        // Idles the main looper so posted results can run, for at most 10 s; the assertion after
        // the loop fails if checking is still true by then.
        for (long end = System.currentTimeMillis() + 10000; IntentFactory.checking && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(IntentFactory.checking);
    }

    @Test
    public void checksOnceADayAndAMinimumVersionAboveTheAppsForcesTheUpgrade() {
        Play game = new Play();
        game.start();
        awaitCheck();
        assertEquals(1, requests.size());
        // Only the path prefix is checked; anything after nid=0 may vary.
        assertTrue(requests.get(0), requests.get(0).startsWith("/com.zalnonex.berrymatch.xml?silent=1&nid=0"));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Fresh fruit", shadowOf(update).getMessage().toString());

        game.controller.pause().resume();
        assertFalse("checked once today", IntentFactory.checking);
        AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This app is outdated. Please update to the latest version.", shadowOf(upgrade).getMessage().toString());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // 86 400 001 ms is one day plus one millisecond, so the next resume sees the last check as
        // more than a day old and checks again.
        prefs.edit().putLong("lastUpdateCheck", System.currentTimeMillis() - 86400001L).commit();
        game.controller.pause().resume();
        awaitCheck();
        assertEquals(2, requests.size());

        // Accepting the upgrade must open the market link and finish the activity.
        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market", store.getData().getScheme());
        assertTrue(game.controller.get().isFinishing());
    }
}
