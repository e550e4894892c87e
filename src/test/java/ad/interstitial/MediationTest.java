package ad.interstitial;

import static app.ads.AdServerStub.field;
import static app.ads.AdServerStub.join;
import static app.ads.AdServerStub.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import ads.interstitial.AppBrainProvider;
import ads.interstitial.Interstitials;
import app.Play;
import app.ads.AdServerStub;
import app.ads.EventLogger;
import app.ads.RemoteSettings;
import app.chartboost.ChartboostRegistry;
import app.comeback.EventBatch;
import app.comeback.Impression;
import app.comeback.InstallEvent;
import app.comeback.InstallEventType;
import app.comeback.ReferrerResponse;
import app.interstitial.AdId;
import app.interstitial.InterstitialListener;
import app.stats.Point2;
import app.stats.Route;
import app.stats.Summary;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.mediation.proto.events.Record;
import com.mediation.proto.events.Result;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sdk.model.mediation.stats.ConfigRequest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mediation waterfall with its timeouts, the "stat"/"ai"/"ev" uploads and remote settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = app.Restart.class)
public class MediationTest {
    static final String CHARTBOOST = "{\"appId\":\"a\",\"appSignature\":\"s\",\"location\":\"L\"}";
    static final String INMOBI = "{\"accountId\":\"acc\",\"placementId\":\"42\"}";
    /**
     * Static, so the stub is started once for the class. Only its call log is cleared between
     * tests, and configs put by earlier tests stay, which is why each test uses an ad id of its
     * own (7 to 11).
     */
    static AdServerStub server;
    /**
     * Callback names in the order the listener got them, such as "[loaded]" or "[failed NO_FILL]".
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    final List<String> heard = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServerStub().start();
    }

    @After
    public void reset() throws Exception {
        Chartboost.delegate = null;
        Chartboost.appId = null;
        Chartboost.interstitials.clear();
        ChartboostRegistry.delegates.clear();
        server.calls.clear();
        // trusted: clears the applied settings, which outlive the test in the SDK's prefs
        RemoteSettings.RemoteSettingsHolder.instance.applyUpdate(
                (EventBatch) h.g.e.m_2.y(EventBatch.DEFAULT_INSTANCE, new byte[] {0x10, 1}));
    }

    /** A "conf" answer: network, credentials and weight per adapter, valid for an hour. */
    static Summary conf(Object... entries) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Entries come in triples of name, credentials JSON and weight. The weight must be a Float
        // (1f, not 1.0) or the cast throws, and a length that is not a multiple of three runs past
        // the array.
        for (int i = 0; i < entries.length; i += 3) {
            String name = (String) entries[i];
            out.write(field(2, join(field(1, name), field(2, name), field(3, (String) entries[i + 1]))));
            int bits = Float.floatToIntBits((Float) entries[i + 2]);
            // Writes the weight as field 3 with a fixed 32-bit value, its float bits least
            // significant byte first. For 1f the bits are 0x3f800000, giving the bytes 00 00 80
            // 3f.
            out.write(new byte[] {3 << 3 | 5, (byte) bits, (byte) (bits >> 8), (byte) (bits >> 16), (byte) (bits >> 24)});
        }
        out.write(new byte[] {4 << 3, (byte) 0x90, 0x1c}); // 3600 s
        return Summary.parseFrom(out.toByteArray());
    }

    /** The server sends this setting back, as a new sync, in the answer to an impression, which the offerwall applies. */
    static void remote(String key, String value) throws Exception {
        server.settings = (EventBatch) h.g.e.m_2.y(EventBatch.DEFAULT_INSTANCE,
                join(new byte[] {3 << 3, 1}, field(5, join(field(1, key), field(2, value)))));
        ReferrerResponse answer = (ReferrerResponse) h.g.e.m_2.y(ReferrerResponse.DEFAULT,
                server.answer("ai", Impression.DEFAULT_INSTANCE));
        // The settings arrive inside the response's referrer and are applied here at once, so they
        // are in force before the test's first load.
        RemoteSettings.RemoteSettingsHolder.instance.applyUpdate(answer.getReferrer());
    }

    /** Makes the Chartboost stand-in drop every request, so its loads never answer. */
    static void chartboostNeverAnswers() {
        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public boolean shouldRequestInterstitial(String location) {
                // Refusing every location keeps the load pending until the mediation timeout ends
                // it.
                return false;
            }
        });
    }

    static void advance(long millis) {
        // Robolectric runs only the main-looper tasks that fall due within this span, so a timeout
        // set to T fires on the advance that takes the total past T.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Activity game() {
        Play game = new Play();
        game.start();
        return game.controller.get();
    }

    /** Asks for the config of ad id n and starts the waterfall, as InterstitialController does. */
    InterstitialLoader load(int n) {
        InterstitialLoader loader = InterstitialLoader.create(game(), new AdId(n, true), new InterstitialListener() {
            public void onAdLoaded() { heard.add("loaded"); }
            public void onAdFailedToLoad(LoadError loadError) { heard.add("failed " + loadError); }
            public void onAdShown() { heard.add("shown"); }
            public void onAdClicked() { heard.add("clicked"); }
            public void onAdCompleted(boolean completed) { heard.add("completed"); }
        });
        new InterstitialRequestTask(loader).run();
        // Waits until the first adapter is queued or a callback has fired. The second case covers
        // a conf with no adapters, which fails with NO_FILL.
        until(() -> !loader.queue.loaders.isEmpty() || !heard.isEmpty());
        return loader;
    }

    static String records(List<Record> records) {
        StringBuilder text = new StringBuilder();
        for (Record record : records) {
            // Each record reads as its source and result name followed by "; ", so a two-step
            // waterfall gives "chartboost ERROR; inmobi LOADED; ".
            text.append(record.source.toStringUtf8()).append(' ').append(Result.forNumber(record.result)).append("; ");
        }
        return text.toString();
    }

    static String records(InterstitialLoader loader) {
        return records(((Point2) MediationEventStore.getInstance().findEvent(loader.placementId).builder.build()).records);
    }

    @Test
    public void failingAdapterFallsThroughToTheNextByConfWeight() throws Exception {
        // Chartboost has weight 1 and broken credentials, and InMobi has weight 0, so Chartboost
        // is tried first, errors, and InMobi fills.
        server.configs.put("INTERSTITIAL/7", conf("chartboost", "not json", 1f, "inmobi", INMOBI, 0f));
        InterstitialLoader loader = load(7);
        until(() -> !heard.isEmpty());
        assertEquals("[loaded]", heard.toString());
        assertEquals("inmobi", loader.queue.current.config.getName());
        assertEquals("chartboost ERROR; inmobi LOADED; ", records(loader));
    }

    @Test
    public void loadTimeoutFromRemoteSettingsMovesOnToTheNextAdapter() throws Exception {
        remote("medinloti", "1000");
        chartboostNeverAnswers();
        server.configs.put("INTERSTITIAL/8", conf("chartboost", CHARTBOOST, 1f, "inmobi", INMOBI, 0f));
        InterstitialLoader loader = load(8);
        // At 900 ms Chartboost is still the only queued loader. The next 200 ms pass the 1000 ms
        // limit set by medinloti, so InMobi is queued and loads.
        advance(900);
        assertEquals(1, loader.queue.loaders.size());
        advance(200);
        assertEquals("[loaded]", heard.toString());
        assertEquals("chartboost TIMEOUT; inmobi LOADED; ", records(loader));
    }

    @Test
    public void inAppInterstitialShowsThenLoadsAgainFromItsCachedConf() throws Exception {
        remote("medadids", "i10"); // the app's in-app interstitial "appbrain/always/i10" is mediated
        server.configs.put("INTERSTITIAL/10", conf("chartboost", "not json", 1f, "inmobi", INMOBI, 0f));
        Interstitials.InterstitialData ad = new AppBrainProvider(false, new AdId(10, true)).create(game(), Interstitials.Location.IN_APP);
        until(() -> ad.state == Interstitials.State.READY);
        ad.state = Interstitials.State.SHOWN; // as Interstitials.show marks it
        ad.display(); // InMobi shows and closes
        ad.reload(); // as the next Interstitials.show does with a shown ad; its conf is cached now
        until(() -> ad.state == Interstitials.State.READY);
        // There were two loads but only one conf request for ad id 10, so the reload used the
        // cached conf.
        assertEquals(1, server.received("conf").stream().filter(c -> ((ConfigRequest) c).adConfig.adId == 10).count());
        until(() -> !MediationEventStore.getInstance().sending); // the show's "stat" upload ends within this test
    }

    @Test
    public void timedOutLastAdapterGetsAWaitThenNoFillIsUploaded() throws Exception {
        chartboostNeverAnswers();
        server.configs.put("INTERSTITIAL/9", conf("chartboost", CHARTBOOST, 1f));
        load(9);
        // Without a remote load timeout the last adapter waits longer: nothing is heard at 14.9 s,
        // and NO_FILL has arrived by 15.1 s.
        advance(14900);
        assertEquals("[]", heard.toString());
        advance(200);
        assertEquals("[failed NO_FILL]", heard.toString());
        until(() -> !server.<Route>received("stat").isEmpty());
        Route batch = server.<Route>received("stat").get(0);
        assertEquals("chartboost TIMEOUT; ", records(batch.points.get(0).records));
        assertEquals(9, batch.points.get(0).getAdConfig().adId);
    }

    @Test
    public void confWithoutAdaptersReportsNoFill() throws Exception {
        // An empty conf carries only the validity period, so the waterfall has no adapter to try.
        server.configs.put("INTERSTITIAL/11", conf());
        load(11);
        assertEquals("[failed NO_FILL]", heard.toString());
    }

    @Test
    public void clickEventIsUploadedAndLeavesTheQueue() throws Exception {
        game();
        EventLogger.getInstance().recordClick("com.example.offer", "tag", "c1");
        // Polls until the stub has an "ev" call and the logger's pending queue is empty, so the
        // click is both sent and removed from the queue.
        until(() -> !server.received("ev").isEmpty() && EventLogger.getInstance().pendingEvents.isEmpty());
        InstallEvent click = server.<InstallEvent>received("ev").get(0);
        assertEquals(InstallEventType.CLICK.c(), click.type);
        assertEquals("com.example.offer tag c1", click.name + " " + click.label + " " + click.value);
    }
}
