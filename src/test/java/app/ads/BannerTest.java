/*
 * Runs the started game against a local AdServerStub and checks what the game's banner slot shows
 * for each answer to "ba". An app ad shows its texts, an HTML ad shows in a WebView whose bridge
 * call opens the SDK activity, and no fill shows the default banner. Each test first makes every
 * banner fetched and then writes the slot config before the game starts. After each test the
 * server's records, the stored banners, the ad caches and the applied settings are reset, so the
 * next start fetches again.
 */
package app.ads;

import static app.ads.AdServerStub.field;
import static app.ads.AdServerStub.join;
import static app.ads.AdServerStub.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.Play;
import app.comeback.EventBatch;
import app.comeback.Labels;
import app.comeback.AdFormat;
import app.comeback.AdRequest;
import app.comeback.Source;
import app.interstitial.BannerAd;

import com.appbrain.AppBrainActivity;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK's banner in the game's banner slot: "ba" request, app ad, HTML ad, default banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = app.Restart.class)
public class BannerTest {
    static AdServerStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServerStub().start();
    }

    @After
    public void reset() throws Exception {
        server.calls.clear();
        server.banners.clear();
        // the fetched ads and the slot's provider are kept in static caches that outlive the test
        AdCache.instance = null;
        ad.BannerView.providerCache.clear();
        // The settings applied by fetchAll() are also replaced with a fixed update, so the next
        // test starts without them.
        RemoteSettings.RemoteSettingsHolder.instance.applyUpdate(
                (EventBatch) h.g.e.m_2.y(EventBatch.DEFAULT_INSTANCE, new byte[] {0x10, 1}));
    }

    /** Starts the game with the SDK's banner b5 set as the slot's config, as a config update writes it. */
    BannerAd banner() {
        // commit() returns only once the value is stored, so the slot's config is in place before
        // the game below starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("scmpconf", "{\"type\":\"appbrain_banner\",\"id\":\"b5\"}").commit();
        Play play = new Play();
        play.start();
        ad.BannerView slot = (ad.BannerView) play.controller.get().bannerView;
        // Waits until the slot holds a child and that child, cast to BannerAd, holds content of
        // its own. Only then does the ad show something to check.
        until(() -> slot.getChildCount() > 0 && ((BannerAd) slot.getChildAt(0)).getChildCount() > 0);
        return (BannerAd) slot.getChildAt(0);
    }

    /** Every banner is fetched from the server (remote "nbp", the share of fetched banners). */
    static void fetchAll() throws Exception {
        // Built with the stub's field() helper: field 5 wraps a pair whose field 1 is the name
        // "nbp" and whose field 2 is the value "1".
        RemoteSettings.RemoteSettingsHolder.instance.applyUpdate((EventBatch) h.g.e.m_2.y(EventBatch.DEFAULT_INSTANCE,
                field(5, join(field(1, "nbp"), field(2, "1")))));
    }

    /**
     * Walks the view tree depth-first and joins every TextView's text, each followed by "; ", for
     * example "Berry Quest; Pick berries; ". A view that is neither a TextView nor a ViewGroup
     * adds nothing.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "; ";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void appAdAnsweredToTheBannerRequestShowsInTheGameSlot() throws Exception {
        fetchAll();
        // The bytes 7 << 3 followed by 1 are field 7 with wire type 0, as a varint set to 1,
        // placed between the string fields.
        server.banners.put("", (Labels) h.g.e.m_2.y(Labels.DEFAULT_INSTANCE, join(field(1, "com.example.app"),
                new byte[] {7 << 3, 1}, field(2, "Berry Quest"), field(14, "Pick berries"))));
        BannerAd banner = banner();
        AdRequest request = server.<AdRequest>received("ba").get(0);
        // Format and zone are joined into one string so that a mismatch shows both values.
        assertEquals(AdFormat.BANNER.getNumber() + " 5", request.format + " " + request.zoneId);
        assertTrue(texts(banner), texts(banner).contains("Berry Quest") && texts(banner).contains("Pick berries"));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void htmlAdLoadsItsPageAndItsClickOpensTheBannerInterstitialAndCloses() throws Exception {
        fetchAll();
        server.banners.put("", (Labels) h.g.e.m_2.y(Labels.DEFAULT_INSTANCE,
                join(field(8, "https://ads.example/b?"), field(12, "<p>ad</p>"))));
        BannerAd banner = banner();
        WebView page = (WebView) banner.getChildAt(0);
        // The HTML from field 12 is loaded into the WebView as data, and getLastLoadData returns
        // exactly that text.
        assertEquals("<p>ad</p>", shadowOf(page).getLastLoadData().data);
        ((OfferWallBridge) shadowOf(page).getJavascriptInterface("appbrain")).showOfferWall();
        // Runs whatever the bridge call queued on the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The "src" extra falls back to -1 when it is missing, so a missing extra fails against
        // the BANNER number.
        assertEquals(AppBrainActivity.class.getName() + " " + Source.BANNER.getNumber(),
                started.getComponent().getClassName() + " " + started.getIntExtra("src", -1));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void noFillShowsTheDefaultBanner() throws Exception {
        fetchAll();
        BannerAd banner = banner();
        // With nothing stored in banners the stub answers an empty body. Exactly one request is
        // made, and the default banner's text fills the slot.
        assertEquals(1, server.received("ba").size());
        assertTrue(texts(banner), texts(banner).contains("Banner default title"));
    }
}
