/*
 * Starts the game under Robolectric with the Play services stub client, which always fails to
 * connect until a test sets its connected flag. The tests then drive sign-in through the
 * leaderboard icon or a direct onConnected, and seed or read the stub's saved-games maps to check
 * what is kept on the device, what is merged and what is written back.
 */
package app.social.signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.Play;
import app.level.model.Level2;
import app.level.model.Summary;
import app.level.model.Timer;
import app.sync.FieldHolder;
import app.sync.SyncedStore;
import com.zalnonex.match.MainActivityWithAds;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

/** Sign-in that fails keeps progress on the device; a pending action waits; snapshots merge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = app.Restart.class)
public class SignInTest {
    Play game;
    MainActivityWithAds activity;
    SignInManager signIn;
    /**
     * The stub client built for the game. Tests toggle its connected flag and seed or read its
     * snapshots, conflicts and opened collections directly.
     */
    h.g.b.d.d.j.e_2 client;

    void start() {
        game = new Play();
        game.start();
        activity = game.controller.get();
        signIn = (SignInManager) activity.gameHelper;
        client = signIn.getApiClient();
    }

    void tapLeaderboard() {
        h.d.a.r.a.b button = game.find(game.ui().stage.d, "icon-leaderboard");
        game.touch(Play.stageX(button) + button.k_4 / 2, Play.stageY(button) + button.l / 2);
        game.waitFor(1);
    }

    SyncedStore<Level2> store() {
        return (SyncedStore<Level2>) activity.syncManager.remoteStore;
    }

    /** Lets the store's background work finish and its results reach the main thread. */
    void settle() throws Exception {
        // Relies on the executor running tasks in submission order, so get() returns only after
        // all store work submitted earlier.
        store().executor.submit(() -> { }).get();
        game.waitFor(1);
    }

    static Level2 solved(int level, int stars) {
        // One solved row: kind is the level, count is the stars and index is 100 per star, so
        // solved(1, 3) has count 3 and index 300.
        Summary row = Summary.newBuilder().setKind(level)
                .setInfo(Timer.newBuilder().setCount(stars).setIndex(100 * stars).build()).build();
        return Level2.newBuilder().addAllRows(Collections.singletonList(row)).build();
    }

    byte[] snapshot(Level2 state, int version) {
        // Serialises the state with a version number the way the store does, so tests can seed the
        // saved games with a matching or a newer version.
        return new FieldHolder<>(version, state).toProto().toByteArray();
    }

    @Test
    public void failedSignInKeepsProgressOnTheDeviceAndOffersRetry() throws Exception {
        start();
        // The tap needs a signed-in player, and the stub client's connect reports
        // SIGN_IN_REQUIRED, so sign-in fails here.
        tapLeaderboard();
        activity.rewardedVideoCallback.run(); // progress made after the failure: 10 coins
        settle();

        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(retry);
        assertTrue(retry.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(signIn.isSignedIn());
        assertTrue(client.snapshots.isEmpty());
        // The state, including the coins earned after the failure, was written to the local file.
        assertEquals(activity.syncManager.buildState(), store().localStore.readFile());
    }

    @Test
    public void pendingLeaderboardWaitsForSignIn() throws Exception {
        start();
        tapLeaderboard();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Setting the flag calls no onConnected. The positive retry button is what resumes the
        // pending leaderboard.
        client.connected = true; // the player signs in on retry
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        game.waitFor(1);

        ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(shown);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shown.intent.getAction());
        assertNull(signIn.pendingAction);
    }

    @Test
    public void signInMergesLocalProgressWithBothSnapshotVersions() throws Exception {
        start();
        activity.rewardedVideoCallback.run(); // local progress: 10 coins
        game.waitFor(1);
        settle();
        int coins = activity.syncManager.getBalance();
        int version = store().version;
        // Both versions equal the store's, so both can be merged: the main snapshot has level 1 at
        // three stars, and the conflicting one has level 2 at two stars.
        client.snapshots.put("prod_syncedstate", snapshot(solved(1, 3), version));
        client.conflicts.put("prod_syncedstate", snapshot(solved(2, 2), version));

        client.connected = true;
        // Called by hand, because the stub client never notifies its connection callbacks.
        signIn.gameHelper.onConnected(null);
        settle();

        assertEquals(3, activity.syncManager.getSolvedLevel(1).count);
        assertEquals(2, activity.syncManager.getSolvedLevel(2).count);
        assertEquals(coins, activity.syncManager.getBalance());
        // The conflict was resolved, and resolving it in the Snapshots stub removes this entry.
        assertTrue(client.conflicts.isEmpty());
        Level2 saved = store().parseState(client.snapshots.get("prod_syncedstate")).value;
        assertEquals(2, saved.rows.size());
        assertEquals(store().localStore.readFile(), saved);
    }

    @Test
    public void snapshotFromANewerVersionIsNotMerged() throws Exception {
        start();
        // One version above the store's, which this build must not read.
        byte[] newer = snapshot(solved(1, 3), store().version + 1);
        client.snapshots.put("prod_syncedstate", newer);

        client.connected = true;
        signIn.gameHelper.onConnected(null);
        settle();

        assertNull(activity.syncManager.getSolvedLevel(1));
        assertEquals("Problems synchronizing state. Please update to the latest version.",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The newer snapshot's bytes are left as they were, not overwritten with local state.
        assertArrayEquals(newer, client.snapshots.get("prod_syncedstate"));
        assertTrue(client.opened.isEmpty()); // the snapshot read is closed again
    }
}
