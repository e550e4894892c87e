/*
 * Checks which rewarded video network the activity picks from remote weights, and whether the
 * in-app interstitial keeps its pauses. Each test first pushes settings with remote(), which
 * hand-encodes a batch and applies it to the process-wide RemoteSettings holder. Only then does it
 * call start(), so the new activity reads those settings. network() strips the guarding and
 * logging wrappers so the picked class can be asserted. The interstitial tests move
 * last_interstitial and ForceUpgradeHelper.sessionStartTime back to place the previous show and
 * the session start in the past.
 */
package com.zalnonex.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ads.interstitial.AdMobProvider;
import ads.interstitial.Interstitials;
import ads.rewarded.ChartboostRewardedAdapter;
import app.Play;
import app.ads.RemoteSettings;
import app.comeback.EventBatch;
import app.game.AdPromptTask;
import app.game.LoggingVideoAd;
import engine.core.ads.AdProvider;
import engine.core.ads.AdmobAdProvider;
import engine.core.ads.GuardedAdProvider;
import engine.core.ads.NullAdProvider;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rewarded video network pick and reward, and the in-app interstitial's frequency rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = app.Restart.class)
public class AdsTest {

    /** Applies remote settings as the ad server sends them (all earlier ones cleared). */
    static void remote(String... keyValues) throws Exception {
        // The arguments must alternate key and value; an odd count throws at keyValues[i + 1].
        ByteArrayOutputStream batch = new ByteArrayOutputStream();
        batch.write(new byte[] {0x08, 1}); // dismissed: clears the earlier settings
        for (int i = 0; i < keyValues.length; i += 2) {
            ByteArrayOutputStream item = new ByteArrayOutputStream();
            for (int f = 0; f < 2; f++) {
                byte[] text = keyValues[i + f].getBytes(StandardCharsets.UTF_8);
                // Each text is written as a tag byte (0x0a for the key, 0x0a + 8 = 0x12 for the
                // value), one length byte and its UTF-8 bytes, so every key and value must fit in
                // one length byte.
                item.write(0x0a + 8 * f);
                item.write(text.length);
                item.write(text);
            }
            // Every pair is wrapped as a 0x22 entry with its own one-byte length.
            batch.write(0x22);
            batch.write(item.size());
            item.writeTo(batch);
        }
        RemoteSettings.RemoteSettingsHolder.instance.applyUpdate(
                (EventBatch) h.g.e.m_2.y(EventBatch.DEFAULT_INSTANCE, batch.toByteArray()));
    }

    /** The network inside the logging and guarding wrappers. */
    static AdProvider network(AdProvider provider) {
        // Unwraps wrappers in any order and depth; an inner provider that is null matches neither
        // check and is returned as null.
        while (true) {
            if (provider instanceof GuardedAdProvider) provider = ((GuardedAdProvider) provider).provider;
            else if (provider instanceof LoggingVideoAd) provider = ((LoggingVideoAd) provider).adProvider;
            else return provider;
        }
    }

    static Play start() {
        Play game = new Play();
        game.start();
        return game;
    }

    @Test
    public void rewardedVideoFromWeightedNetworkAddsTenCoins() throws Exception {
        // Admob's weight of 2 is the only nonzero one, so admob is the only network that can be
        // picked.
        remote("video_ads", "1", "chartboost_ads", "0", "unity_ads", "0", "rewarded_admob_ads", "2");
        Play game = start();
        MainActivityWithAds activity = game.controller.get();
        assertTrue(network(activity.adProvider) instanceof AdmobAdProvider);
        assertTrue(c.a.b.a.Notifications.isVideoAvailable(activity.gameController));
        int coins = activity.syncManager.getBalance();

        c.a.b.a.Notifications.showVideo(activity.gameController);
        // Gives the video its game time to end and pay out before the balance is read again.
        game.waitFor(1);

        assertEquals(coins + 10, activity.syncManager.getBalance());
        assertNotNull(game.find(game.ui().stage.d, "Title coins added"));
    }

    @Test
    public void weightsPickTheOnlyWeightedNetworkAndChanceZeroOffersNone() throws Exception {
        remote("video_ads", "1", "chartboost_ads", "3", "unity_ads", "0", "rewarded_admob_ads", "0");
        MainActivityWithAds activity = start().controller.get();
        AdProvider picked = network(activity.adProvider);
        assertTrue(picked instanceof ChartboostRewardedAdapter);
        assertTrue(((ChartboostRewardedAdapter) picked).enabled);
        assertTrue(c.a.b.a.Notifications.isVideoAvailable(activity.gameController));

        // video_ads 0 wins over the nonzero weights: a fresh start gets NullAdProvider and offers
        // no video.
        remote("video_ads", "0", "chartboost_ads", "3", "unity_ads", "1", "rewarded_admob_ads", "1");
        activity = start().controller.get();
        assertTrue(network(activity.adProvider) instanceof NullAdProvider);
        assertFalse(c.a.b.a.Notifications.isVideoAvailable(activity.gameController));
    }

    @Test
    public void inAppInterstitialKeepsTheRemotePauseBetweenShows() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("interstitial_in_app", "admob/test-unit").commit();
        Interstitials.creators = null; // networks are read once per process
        // The pause is compared against millisecond offsets below. Moving the last show 90 000 ms
        // back blocks the second prompt, and 100 000 ms back lets the third through, which matches
        // a pause of 100 s.
        remote("interstitial_pause", "100");
        Play game = start();
        MainActivityWithAds activity = game.controller.get();
        assertTrue(activity.inAppAd instanceof AdMobProvider.AdMobAd);
        // 60 s since the session start exceeds the 50 s that half of the 100 s pause asks for.
        app.core.ForceUpgradeHelper.sessionStartTime -= 60_000; // half the pause must pass since the session began

        List<Boolean> shown = new ArrayList<>();
        new AdPromptTask(activity, shown::add, true).run();
        game.waitFor(1);
        // Read after the first show, which set it; each later edit counts back from that time.
        long last = prefs.getLong("last_interstitial", 0);
        prefs.edit().putLong("last_interstitial", last - 90_000).commit();
        new AdPromptTask(activity, shown::add, true).run();
        game.waitFor(1);
        prefs.edit().putLong("last_interstitial", last - 100_000).commit();
        new AdPromptTask(activity, shown::add, true).run();
        game.waitFor(1);

        assertEquals(List.of(true, false, true), shown);
        // After its show the ad is ready again for the next prompt.
        assertEquals(Interstitials.State.READY, activity.inAppAd.state);
    }

    @Test
    public void interstitialGapShrinksWithDaysSinceFirstUse() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        Play game = start();
        MainActivityWithAds activity = game.controller.get();
        // Ten minutes of session keeps the session-age rule from blocking either task.
        app.core.ForceUpgradeHelper.sessionStartTime -= 600_000;
        List<Object> shown = new ArrayList<>();
        long now = System.currentTimeMillis();

        // 4 minutes since the last show is under a new player's 5, so the first task shows
        // nothing.
        prefs.edit().putLong("last_interstitial", now - 240_000).commit(); // a new player: 5 minutes
        new app.game.InterstitialTask(activity, shown::add, true).run();
        game.waitFor(1);
        // With first use 10 days back, the same 4 minutes exceed the 2-minute gap, so the second
        // task shows.
        app.game.AdController.updateAdSettings(activity, true, now - 10 * 24 * 3600_000L); // 10 days on: 2 minutes
        new app.game.InterstitialTask(activity, shown::add, true).run();
        game.waitFor(1);

        assertEquals(List.of(false, true), shown);
    }
}
