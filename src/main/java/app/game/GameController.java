/*
 * Builds and wires the game's runtime objects around one MatchScreen, which becomes the current
 * screen: the scene view, level tracker and controller, billing, prefs, share URL and level
 * loading. The constructor leaves the screen hidden; initGraphics must then run exactly once,
 * since it fails if the grayscale shader is already set. It sets up skin drawables, particles, the
 * sign-in helper, billing setup and the prompt manager. onResume loads and validates every level
 * before making the screen visible. navigateTo logs the transition, fades out every stage child
 * except the board, installs the new view and clears open dialogs.
 */
package app.game;

import android.app.Activity;

import com.zalnonex.match.MainActivityWithAds;

import app.core.ActivityUtils;
import app.core.AppBootstrap;
import app.core.ResultCallback;
import app.game.board.LevelValidator;
import h.c.m.prompts.PromptManager;
import app.game.level.ActionStore;
import app.game.level.LevelController;
import app.game.level.LevelTracker;
import app.game.level.Barriers;
import app.game.level.PrefsStore;
import app.stats.merge.ProgressManager;
import h.c.m.store.ProductIds;
import h.c.m.store.PurchaseListener;
import app.board.view.BoardScreen;
import app.board.view.LevelConfig;
import app.board.view.UiFactory;
import app.board.view.BoardAssets;
import billing.BillingManager;
import billing.ConnectTask;
import billing.ReadyRunnable;
import app.res.StringRes;
import ui.scene.SpriteSceneView;
import app.social.signin.GamesModels;
import app.social.signin.SignInManager;
import app.ui.ActivityUi;
import app.ui.BaseUi;
import app.ui.PopupDialog;
import app.ui.ResetFlagTask;
import app.ui.Tag;
import app.cache.loader.PageCache;
import app.cache.loader.PageRequest;
import app.cache.loader.MoveEffects;

import java.util.Iterator;

public class GameController {

    /**
     * Shared prefs.
     */
    public final PrefsStore sharedPrefs;
    /**
     * Taken from gameData.lifeTimer; its barrierCount becomes the number of levels LevelManager
     * loads.
     */
    public final Barriers settings;
    public PageCache tweenQueue = new PageCache();
    public final LevelLoader levelLoader;
    /**
     * Level manager holds the levels' data, and model related info.
     */
    public final LevelManager levelManager;
    public final GamesModels connector;
    public final ActionStore adsHelper;
    public final LevelTracker uiManager;
    public final LevelController actionHandler;
    public final BillingManager iab;
    /**
     * Share url
     */
    public final String shareUrl;
    /**
     * The top-level activity, so I can easily pull up a resource when I need one.
     */
    public final Activity activity;
    public final ProgressManager gameData;
    public final UiFactory shaderHelper;
    public final ActorListener listener;
    /**
     * Particles for the board.
     */
    public PageRequest particles;

    /**
     * The currently visible top-level ui screen.
     */
    public ActivityUi currentScreen;
    /**
     * Null until initGraphics creates it as its last step.
     */
    public PromptManager hud;
    /**
     * Null until MatchScreen.onScreenChanged creates it on the first screen change; navigateTo
     * skips it when fading children out.
     */
    public BoardScreen board;

    /**
     * Order matters here: the match screen must exist before the scene view wraps it, and before
     * setSoundEnabled and the visibility flag are applied to currentScreen.
     */
    public GameController(
            Activity activity,
            ProgressManager gameData,
            GamesModels connector,
            ActorListener listener,
            ActionStore adsHelper,
            Tag logger
    ) {
        // Loading images and the small, normal and large font sizes are copied from this config
        // onto the screen.
        final LevelConfig config = GameConfig.getInstance().config;
        this.activity = activity;
        this.gameData = gameData;
        this.settings = gameData.lifeTimer;
        this.connector = connector;
        this.listener = listener;

        MatchScreen matchScreen = new MatchScreen(this, activity, logger);
        matchScreen.skin.j("fontColorButton", h.d.a.n.a.e);
        matchScreen.names = config.loadingImages;
        matchScreen.smallSize = config.fontSizeSmall;
        matchScreen.mediumSize = config.fontSizeNormal;
        matchScreen.largeSize = config.fontSizeLarge;
        currentScreen = matchScreen;

        // initGraphics later reads this object's shader, config and context, so it must be built
        // here first.
        shaderHelper = new SpriteSceneView(matchScreen, config);
        uiManager = new LevelTracker(activity, gameData, logger, connector);
        actionHandler = new LevelController(this);

        PurchaseListener purchaseListener = new PurchaseListener(this);
        // Billing results come back as Runnables; when the application object read below is null,
        // the task is dropped and never run.
        ResultCallback<Runnable> billingListener = new ResultCallback<Runnable>() {
            @Override
            public void accept(final Runnable aTask) {
                // hand the task over to the game thread, if the app is running
                h.d.a.a app = h.d.a.e_2.a_4;
                if (app != null) {
                    app.p(aTask);
                }
            }
        };

        iab = new BillingManager(activity, ProductIds.bundleIds, purchaseListener, activity.getString(StringRes.iab_id), billingListener);

        sharedPrefs = new PrefsStore(activity);
        shareUrl = activity.getString(StringRes.share_url);
        // Construction fails here if the share_url string resource is empty.
        AppBootstrap.checkState(!shareUrl.isEmpty(), "please set share-url in the app project's ids.xml");
        // Sound defaults to on when the preference has never been written.
        boolean sound = sharedPrefs.prefs.getBoolean("SoundEnabled", true);
        currentScreen.setSoundEnabled(sound);

        levelLoader = new LevelLoader.ContextLevelLoader(activity);
        levelManager = new LevelManager(levelLoader, settings.barrierCount);
        this.adsHelper = adsHelper;
        // Kept hidden until onResume has loaded and validated the levels.
        currentScreen.visible = false;
    }

    /**
     * Assumes the screen's host is an AdController; any other host type throws ClassCastException.
     * The ad itself is shown on the UI thread.
     */
    public void showInterstitial() {
        AdController ads = (AdController)currentScreen.host;
        final MainActivityWithAds host = ads.host;
        ActivityUtils.runOnUiThread(()->ads.showPendingAd(host));
    }

    public h.d.a.r.a.k.u.a getSkin() {
        return currentScreen.buildDefaultButtonStyle();
    }

    public h.d.a.r.a.l.g_2 getTextureRegion(String region) {
        return currentScreen.getDrawable(region);
    }

    public String getString(int id) {
        return currentScreen.activity.getString(id);
    }

    public String formatString(int id, Object... args) {
        return currentScreen.activity.getString(id, args);
    }

    public h.d.a.n.r.n_2 getFont(String aName) {
        return currentScreen.getRegion(aName);
    }

    /**
     * Registers the two dialog backgrounds in the skin. The objective background is set only when
     * the config enables the special label, and is null otherwise.
     */
    public void initGraphics() {
        UiFactory factory = shaderHelper;
        AppBootstrap.checkState(factory.shader == null, "gray-scale-shader already initialized");
        factory.boardFactory = new BoardAssets(factory);
        factory.shader = MoveEffects.grayscaleShader();
        BaseUi ui = factory.context;
        ui.skin.p("dialogBackground", ui.getDrawable("big-bg"), h.d.a.r.a.l.g_2.class);
        ui.skin.p("dialogImageBackground", ui.getDrawable("score_bg"), h.d.a.r.a.l.g_2.class);
        LevelConfig factoryConfig = factory.config;
        if (factoryConfig.showSpecialLabel) {
            factory.objectiveBackground = factory.context.getDrawable(factoryConfig.specialLabelBackground);
        } else {
            factory.objectiveBackground = null;
        }

        LevelConfig.ParticleImages images = shaderHelper.config.particleImages;
        // Both particle images are looked up by the region names given in the level config.
        particles = new PageRequest(getFont(images.primary), getFont(images.secondary), "particle.p");

        // start the games sign-in helper
        SignInManager playGames = (SignInManager) connector;
        // Without a stored preference, connecting on start is off.
        boolean connectOnStart = playGames.prefs.getBoolean("connectOnStart", false);
        h.g.c.b gameHelper = playGames.gameHelper;
        gameHelper.k = connectOnStart;
        gameHelper.f = (gameHelper.e = playGames.activity).getApplicationContext();
        gameHelper.a("onStart");
        // When connecting on start and i.l() is false, the helper sets b and calls i.d();
        // otherwise it posts an h.g.c.a task on q with a 1000 ms delay.
        if (gameHelper.k) {
            if (!gameHelper.i.l()) {
                gameHelper.b = true;
                gameHelper.i.d();
            }
        } else {
            gameHelper.q.postDelayed(new h.g.c.a(gameHelper), 1000L);
        }

        // Billing setup is posted to the activity's UI thread rather than run inline.
        BillingManager billing = iab;
        ConnectTask setupTask = new ConnectTask(billing);
        billing.activity.runOnUiThread(new ReadyRunnable(billing, setupTask));

        hud = new PromptManager(this, activity);
    }

    /**
     * levelManager.load() throws a RuntimeException when the level pack cannot be read, so the
     * screen only becomes visible after levels load and pass validation.
     */
    public void onResume() {
        levelManager.load();
        LevelValidator.validate(levelManager);
        currentScreen.setVisible(true);
    }

    /**
     * A null view is rejected before anything changes.
     */
    public void navigateTo(h.d.a.r.a.b aView) {
        BaseUi baseUi = currentScreen;
        AppBootstrap.checkState(aView != null, "actor must not be null");
        try {
            // Entries look like "Old -> New" using simple class names, or "no_screen -> New" on
            // the first navigation.
            String current = baseUi.currentScreen == null ? "no_screen" : baseUi.currentScreen.getClass().getSimpleName();
            BaseUi.pendingStrings.add(current + " -> " + aView.getClass().getSimpleName());
        } catch (RuntimeException aE) {
            BaseUi.pendingStrings.add("error setting last navigate");
        }
        // Only the five newest transitions are kept; the sixth navigation drops the oldest entry.
        while (BaseUi.pendingStrings.size() > 5) {
            BaseUi.pendingStrings.removeFirst();
        }

        // fade out everything but the board, then reset the flag
        float fadeOutTime = 0.2f;
        // The sequence starts with a 0.2-second step. One action per stage child is appended to
        // it, then the flag reset, so the reset runs after the fade actions.
        h.d.a.r.a.j.q seq = h.d.a.e_2.M0(h.d.a.e_2.N(fadeOutTime));

        Iterator<h.d.a.r.a.b> children = baseUi.stage.d.s_3.iterator();
        while (children.hasNext()) {
            final h.d.a.r.a.b next = children.next();
            // Assumes the current screen is a MatchScreen; the board is left out so it stays on
            // screen across navigation.
            if (next == ((MatchScreen) baseUi).game.board) {
                continue;
            }
            h.d.a.r.a.a action = h.d.a.e_2.z0(next);
            seq.d.a(action);
            h.d.a.r.a.b actor = seq.a_4;
            // Each appended action is bound to the sequence's actor only when that actor is
            // already set.
            if (actor != null) {
                action.c(actor);
            }
        }
        h.d.a.r.a.a resetFlag = h.d.a.e_2.F0(new ResetFlagTask(baseUi));
        seq.d.a(resetFlag);
        h.d.a.r.a.b actor = seq.a_4;
        if (actor != null) {
            resetFlag.c(actor);
        }

        h.d.a.s.m0.a stageSize = baseUi.stage.a_4;
        // The incoming view covers the whole stage, starting at the origin.
        aView.Q(0, 0, stageSize.b, stageSize.c);
        aView.R(1, 1, 1, 0);
        aView.x(seq);

        // Dialogs still on the stack are flagged as shown before the stack is emptied.
        for (PopupDialog p: baseUi.dialogStack) {
            p.shown = true;
        }

        baseUi.dialogStack.clear();
        // currentScreen is switched before showScreen and onScreenChanged, so both already see the
        // new view.
        baseUi.currentScreen = aView;
        baseUi.showScreen(aView);
        baseUi.onScreenChanged(baseUi.currentScreen);
        baseUi.stage.u(baseUi.currentScreen);
        ((h.d.a.l.a.l_2) h.d.a.e_2.b).c();
    }

    public void showDialog(PopupDialog aDialog) {
        currentScreen.showDialog(aDialog);
    }

    /**
     * MatchScreen.onScreenChanged invokes this with every new screen, after updating the board.
     */
    public interface ActorListener {
        void onNavigate(h.d.a.r.a.b aScreen);
    }
}
