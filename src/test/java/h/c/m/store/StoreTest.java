/*
 * Drives the coin store through the game's UI against a BillingService whose offered, payments and
 * owned lists are static and shared. For that reason start() clears them, offers bundle1 and only
 * then starts the game, and clear() empties them again after each test. The dialog test sets the
 * game's own billing manager to each load state and reads the texts shown. It then delivers
 * product details through a ReadyRunnable and a ConnectTask. The purchase tests build a separate
 * BillingManager around a fresh RSA public key, connect it, queue a signed bundle1 purchase and
 * launch it, with settle() waiting after each step.
 */
package h.c.m.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.Play;
import app.game.GameController;
import billing.BillingManager;
import billing.ConnectTask;
import billing.LoadState;
import billing.PurchaseLauncher;
import billing.ReadyRunnable;
import billing.client.BillingService;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Base64;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store dialog shows the billing client's state; a purchase pays coins only behind a valid signature. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * The signature is made over exactly these bytes, so the JSON handed to the Purchase must stay
     * identical.
     */
    static final String PURCHASE = "{\"orderId\":\"GPA.1\",\"productId\":\"bundle1\",\"purchaseToken\":\"token1\",\"purchaseState\":0}";
    final Play game = new Play();
    GameController gc;

    @Before
    public void start() throws Exception {
        clear();
        // The store shows this product's price as "$ 1.99" next to the text 500 that the tests
        // look for.
        BillingService.offered.add(new SkuDetails("{\"productId\":\"bundle1\",\"title\":\"500 Coins (Game)\",\"description\":\"500\",\"price\":\"$1.99\"}"));
        game.start();
        gc = game.controller.get().gameController;
    }

    @After
    public void clear() {
        BillingService.offered.clear();
        BillingService.payments.clear();
        BillingService.owned.clear();
    }

    @Test
    public void storeShowsTheClientsState() {
        tap("Start");
        game.waitFor(1);
        game.touch(522, 288);
        game.waitFor(1);
        LoadState[] states = {LoadState.NOT_SUPPORTED, LoadState.ERROR, LoadState.LOADING};
        String[] shown = {"Billing store not available", "Billing error store", "Loading"};
        for (int i = 0; i < states.length; i++) {
            gc.iab.state = states[i];
            game.touch(646, 885); // the coin panel
            game.waitFor(1);
            assertNotNull(shown[i], game.find(game.ui().stage.d, shown[i]));
            assertNull(game.find(game.ui().stage.d, "500"));
            // The Loading dialog stays open so that the details delivered next can replace it.
            if (states[i] != LoadState.LOADING) tap("close");
        }
        // details arriving while the store is open turn it into product rows
        gc.iab.activity.runOnUiThread(new ReadyRunnable(gc.iab, new ConnectTask(gc.iab)));
        settle(gc.iab);
        assertNull(game.find(game.ui().stage.d, "Loading"));
        assertNotNull(game.find(game.ui().stage.d, "500"));
        assertNotNull(game.find(game.ui().stage.d, "$ 1.99"));
    }

    @Test
    public void purchaseWithBadSignatureGrantsNothing() throws Exception {
        KeyPair pair = keyPair();
        long coins = gc.gameData.coinBalance.getTotalCount();
        // Signed with a second key pair's private key, so the signature cannot match the public
        // key the manager holds.
        buy(pair, sign(keyPair().getPrivate(), PURCHASE));
        assertEquals(coins, gc.gameData.coinBalance.getTotalCount());
        assertNull(game.find(game.ui().stage.d, "Title coins added"));
        assertEquals("not consumed", 1, BillingService.owned.size());
    }

    @Test
    public void validPurchaseGrantsTheBundlesCoins() throws Exception {
        KeyPair pair = keyPair();
        long coins = gc.gameData.coinBalance.getTotalCount();
        buy(pair, sign(pair.getPrivate(), PURCHASE));
        assertEquals(coins + 500, gc.gameData.coinBalance.getTotalCount());
        assertNotNull(game.find(game.ui().stage.d, "Message coins bought 500"));
        assertEquals("consumed", 0, BillingService.owned.size());
    }

    void tap(String text) {
        h.d.a.r.a.b actor = game.find(game.ui().stage.d, text);
        // Throws NullPointerException when no actor carries the text.
        game.touch(Play.stageX(actor) + actor.k_4 / 2, Play.stageY(actor) + actor.l / 2);
    }

    /** A billing manager holding the pair's public key, built and connected as the game does, buys bundle1 paid with this signature. */
    void buy(KeyPair pair, String signature) throws Exception {
        // getEncoded gives the X.509 form of the RSA public key, which is passed as Base64; the
        // game's own manager supplies the runner.
        BillingManager billing = new BillingManager(gc.activity, ProductIds.bundleIds, new PurchaseListener(gc),
                Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()), gc.iab.getRunner());
        billing.activity.runOnUiThread(new ReadyRunnable(billing, new ConnectTask(billing)));
        settle(billing);
        BillingService.payments.put("bundle1", new Purchase(PURCHASE, signature));
        billing.activity.runOnUiThread(new PurchaseLauncher(billing, "bundle1"));
        settle(billing);
    }

    /** Lets the billing client's background requests and their answers on the main thread run. */
    void settle(BillingManager billing) {
        // Three rounds let a chain of background request, main-thread answer and follow-up request
        // finish; each round waits on an empty task submitted to the client's executor.
        for (int i = 0; i < 3; i++) {
            game.waitFor(0.5f);
            try {
                ((BillingService) billing.getBillingClient()).executor.submit(() -> null).get();
            } catch (Exception e) {
                // Turns checked exceptions into a test failure so that settle needs no throws
                // clause.
                throw new AssertionError(e);
            }
        }
        game.waitFor(1);
    }

    static KeyPair keyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // 1024 bits keeps key generation fast in tests.
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    static String sign(PrivateKey key, String json) throws Exception {
        // Signs the UTF-8 bytes with SHA1withRSA; the verifier must use the same algorithm for a
        // valid purchase to pass.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(key);
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signer.sign());
    }
}
