/*
 * Opens the SDK's offerwall activity from a started game as a direct interstitial show, then
 * checks it against the stub server. The page URL carries a gzipped ClientRequest in URL-safe
 * Base64. The impression data given to the JavaScript bridge is a gzipped protobuf in standard
 * Base64. The bridge filters the offers and sends an "ai" impression on close or on a tracked
 * click, and the answer to that impression applies remote settings. openPage() must run before
 * offers(), because it sets webView and bridge.
 */
package app.ads;

import static app.ads.AdServerStub.field;
import static app.ads.AdServerStub.join;
import static app.ads.AdServerStub.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import app.Play;
import app.comeback.EventBatch;
import app.comeback.Impression;
import app.comeback.Source;
import app.comeback.StatInfo;
import app.interstitial.InterstitialListener;
import app.proto.client.ClientRequest;

import com.appbrain.AppBrainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The offerwall page as the SDK's activity shows it: its URL, the JS bridge and the impression ("ai"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = app.Restart.class)
public class OfferwallTest {
    static AdServerStub server;
    /**
     * game, page, webView and bridge are set by openPage() for each test.
     */
    Activity game;
    ActivityController<AppBrainActivity> page;
    WebView webView;
    OfferWallBridge bridge;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServerStub().start();
    }

    @After
    public void reset() throws Exception {
        server.calls.clear();
        // trusted: clears the applied settings, which outlive the test in the SDK's prefs
        RemoteSettings.RemoteSettingsHolder.instance.applyUpdate(
                (EventBatch) h.g.e.m_2.y(EventBatch.DEFAULT_INSTANCE, new byte[] {0x10, 1}));
    }

    /** The server's impression data as the page hands it to the bridge: gzipped, Base64. */
    static String impressionData(String status, String... offers) throws Exception {
        // Offers alternate package and image. Even positions go into field 1, odd ones into field
        // 5, and the status goes into field 8. For example, ("imp8", "com.example.game", "img")
        // gives field 1 "com.example.game", field 5 "img" and field 8 "imp8".
        ByteArrayOutputStream labels = new ByteArrayOutputStream();
        for (int i = 0; i < offers.length; i += 2) labels.write(field(1, offers[i]));
        for (int i = 1; i < offers.length; i += 2) labels.write(field(5, offers[i]));
        labels.write(field(8, status));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the gzip stream at the end of the try block writes its trailer, which must be
        // done before out's bytes are read.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(labels.toByteArray());
        }
        // NO_WRAP keeps the encoded text on one line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Shows the SDK's interstitial as InterstitialController does and opens the activity it starts. */
    void openPage() {
        Play play = new Play();
        play.start();
        game = play.controller.get();
        // Runs synchronously with a listener that does nothing. The activity it starts is recorded
        // by the shadow of game, where the next line picks it up.
        new ShowInterstitialTask(game, false, new InterstitialRequest(), new InterstitialListener() {
            public void onAdLoaded() {}
            public void onAdFailedToLoad(LoadError loadError) {}
            public void onAdShown() {}
            public void onAdClicked() {}
            public void onAdCompleted(boolean completed) {}
        }, null, 1.0, Source.DIRECT).run();
        Intent started = shadowOf(game).getNextStartedActivity();
        // setup() takes the activity through create, start, resume and visible.
        page = Robolectric.buildActivity(AppBrainActivity.class, started).setup();
        webView = ((OfferwallFragment) page.get().fragment).webView;
        // The bridge is fetched only after a URL has been loaded into the WebView.
        until(() -> shadowOf(webView).getLastLoadedUrl() != null);
        bridge = (OfferWallBridge) shadowOf(webView).getJavascriptInterface("adApi");
    }

    /** The page's offers after the bridge took the impression data, as the page asks for them. */
    String offers(String data) {
        // The bridge's offers field is set some time after the data is handed over, hence the
        // wait. The result is either an array of image names, such as ["img2"], or "false" when
        // the data could not be decoded.
        bridge.setImpressionParams(data);
        until(() -> bridge.offers != null);
        return bridge.getShowableOffers();
    }

    @Test
    public void pageUrlCarriesTheRequestAndClosingSendsTheImpressionWhoseSettingsApply() throws Exception {
        // Set before the page opens, so the answer to the impression carries "ophs" with the value
        // "55".
        server.settings = (EventBatch) h.g.e.m_2.y(EventBatch.DEFAULT_INSTANCE,
                field(5, join(field(1, "ophs"), field(2, "55"))));
        openPage();
        String url = shadowOf(webView).getLastLoadedUrl();
        String prefix = Endpoints.OFFERWALL_ROOT_BASE + "?data=";
        assertTrue(url, url.startsWith(prefix) && prefix.endsWith("/offerwall/?data="));
        // The URL uses the URL-safe Base64 alphabet, unlike the standard alphabet used for the
        // impression data.
        byte[] gzipped = java.util.Base64.getUrlDecoder().decode(url.substring(prefix.length()));
        ClientRequest request = ClientRequest.DEFAULT_INSTANCE.getParserForType()
                .parseFrom(new GZIPInputStream(new ByteArrayInputStream(gzipped)).readAllBytes());
        StatInfo info = StatInfo.DEFAULT_INSTANCE.getParserForType().parseFrom(request.payload);
        // The envelope's timezone field carries "ow" and the payload's fragmentUrl carries "full".
        // All four values are joined so that a mismatch shows them together.
        assertEquals("ow full " + Source.DIRECT.getNumber() + " " + game.getPackageName(),
                request.timezone + " " + info.fragmentUrl + " " + info.source + " " + info.appMetadata.packageName);

        // The game itself is installed, so only the other offer is shown.
        assertEquals("[\"img2\"]", offers(impressionData("imp7",
                game.getPackageName(), "img1", "com.example.offer", "img2")));
        // Closing finishes the activity. The lifecycle is then run down to destroy, and only after
        // that does the test wait for the impression.
        bridge.close();
        until(() -> page.get().isFinishing());
        page.pause().stop().destroy();
        // getInt returns 20 until the impression's answer has been applied, and 55 afterwards.
        until(() -> !server.received("ai").isEmpty()
                && RemoteSettings.RemoteSettingsHolder.instance.getInt("ophs", 20) == 55);
        Impression impression = server.<Impression>received("ai").get(0);
        // Only the offer that is not installed is listed. installedCount counts the game itself,
        // and closed is true because the page was closed rather than clicked.
        assertEquals("imp7 [com.example.offer] 1 true", impression.status + " " + impression.packageNames
                + " " + impression.installedCount + " " + impression.closed);
    }

    @Test
    public void trackedClickSendsTheImpressionAndRecordsThePackage() throws Exception {
        openPage();
        offers(impressionData("imp8", "com.example.game", "img"));
        bridge.appClicked("com.example.game", "https://click.example/c", "tag", "c1", 0);
        until(() -> !server.received("ai").isEmpty());
        // The same click tracker that InstallTrackingTest watches now has an entry for the clicked
        // package.
        assertTrue(EventLogger.getInstance().clickTracker.entries.containsKey("com.example.game"));
        // The click URL is opened as the data of the next activity started from the page.
        assertEquals("https://click.example/c", shadowOf(page.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void undecodableImpressionDataShowsAllOffersAndSendsNothing() throws Exception {
        openPage();
        assertEquals("false", offers("not base64 gzip"));
        bridge.appClicked("com.example.game", "https://click.example/c", "tag", "c2", 0);
        shadowOf(Looper.getMainLooper()).idle();
        page.pause().stop().destroy();
        // No impression was sent, because the data never decoded.
        assertEquals(0, server.received("ai").size());
        // Instead of the given click URL, the click opens a market details link for the package,
        // with the tag as referrer. "utm_source=tag" appears URL-encoded as utm_source%3Dtag.
        assertEquals("market://details?id=com.example.game&referrer=utm_source%3Dtag",
                shadowOf(page.get()).getNextStartedActivity().getDataString());
    }
}
