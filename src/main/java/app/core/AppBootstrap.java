/*
 * Builds the game's level configuration, checks it together with the required string and attribute
 * resources, and provides the precondition and logging helpers those checks use. initialize fills
 * a LevelConfig with fonts, ball sprites, sounds and layout values, attaches it to the given
 * config, and creates the single AttributeResolver. It then checks every required resource and
 * field. A failed check logs at FATAL through logSink, calls MediationSetup.notifyFatal and
 * throws. Only once every check passes does it publish the config, start ads, queue the deep-link
 * task on SdkPrefs and schedule re-engagement notifications. Warning helpers log at WARN and also
 * report to ErrorReporter; debug helpers only log.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.zalnonex.match.OnUpgradeBroadcastReceiver;

import app.board.view.BoardAssets;
import app.board.view.BoardScreen;
import app.board.view.BoosterBar;
import app.board.view.LevelConfig;
import app.board.view.UiFactory;
import app.base.BaseApplication;
import app.game.DeepLinkChecker;
import app.game.GameConfig;
import app.game.GameVariant;
import app.game.UpgradeReceiverProvider;
import app.game.board.AttributeResolver;
import app.game.level.ReengagementNotifications;
import app.level.model.Objective;
import app.res.AttrRes;
import app.res.StringRes;
import app.startup.AdsInit;
import app.ui.BaseUi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;

public final class AppBootstrap {

    // Receives the messages logged by the precondition checks.
    public interface LogSink {
        /**
         * Exceptions thrown here never reach the caller, because dispatchLog swallows any
         * Throwable from the sink.
         */
        void log2(LogLevel logLevel, String message);
    }

    /**
     * While this is null, dispatchLog drops every message. It is read once per dispatch into a
     * local, so reassigning it concurrently cannot cause a call on null.
     */
    public static LogSink logSink;



    /**
     * FATAL always precedes a thrown IllegalStateException. WARN is also sent to ErrorReporter.
     * DEBUG is only logged.
     */
    public enum LogLevel {
        FATAL,
        WARN,
        DEBUG
    }

    /**
     * Throws an IllegalStateException when the condition is false.
     *
     * @param condition The condition.
     * @param message   The message for the exception.
     */
    public static boolean checkState(boolean condition, String message) {
        if (!condition) {
            // The message is logged and notifyFatal runs before the throw, so the sink records the
            // failure even if a caller later catches the exception.
            dispatchLog(LogLevel.FATAL, message);
            IllegalStateException e = new IllegalStateException(message);
            MediationSetup.notifyFatal();
            throw e;
        }
        // Only true can be returned, since false always throws; callers can therefore use the call
        // inline as a guard.
        return condition;
    }

    /**
     * Throws an IllegalStateException when the condition is false.
     *
     * @param condition    The condition.
     * @param errorMessage The message for the exception.
     * @param args         Arguments referenced by the format specifiers in the error
     *                     message template string.
     */
    public static boolean checkStateFormatted(boolean condition, String errorMessage, Object... args) {
        if (!condition) {
            try {
                // If the template and the arguments don't match, for example "%d" given a String,
                // String.format throws and the raw template is kept. A bad format string therefore
                // never hides the check failure itself.
                errorMessage = String.format(errorMessage, args);
            } catch (RuntimeException ignore) {
            }
            dispatchLog(LogLevel.FATAL, errorMessage);
            IllegalStateException e = new IllegalStateException(errorMessage);
            MediationSetup.notifyFatal();
            throw e;
        }
        return condition;
    }

    /**
     * If the specified condition is false a warn level message is logged
     * and reported.
     *
     * @return The condition.
     */
    public static boolean warnIfNot(boolean condition, String warningMessage) {
        if (!condition) {
            warnMessage(warningMessage);
        }
        return condition;
    }

    /**
     * Uses the same fallback as checkStateFormatted: if formatting fails, the unformatted template
     * becomes the warning. It returns the condition so the call can guard a branch.
     */
    public static boolean warnIfNotFormatted(boolean condition, String errorMessage, Object... args) {
        if (!condition) {
            try {
                errorMessage = String.format(errorMessage, args);
            } catch (RuntimeException ignore) {
            }
            warnMessage(errorMessage);
        }
        return condition;
    }

    public static void logError(String errorMessage) {
        // The exception is only built so that describeThrowable can render the text, for example
        // as "java.lang.IllegalStateException: msg"; nothing is thrown.
        logDebug("", new IllegalStateException(errorMessage));
    }

    /**
     * Logs a throwable at debug level.
     */
    public static void logDebug(String intro, Throwable t) {
        String errorMessage = intro;
        if (!TextUtils.isEmpty(errorMessage)) {
            // With a non-empty intro, the message becomes the intro, a space and the rendered
            // cause chain, for example "load failed java.io.IOException: x". With a null or empty
            // intro, it is the chain alone.
            errorMessage = new StringBuilder().append(errorMessage).append(" ").append(describeThrowable(t)).toString();
            t = new IllegalStateException(errorMessage);
        } else {
            errorMessage = describeThrowable(t);
        }
        dispatchLog(LogLevel.DEBUG, errorMessage);

        // Runs after the log call. Unlike warnThrowable, no ErrorReporter report follows.
        MediationSetup.checkpoint();

    }

    /**
     * The bounded type lets one object supply both the GameConfig fields and the upgrade-receiver
     * info. This must run once per process: a second call fails the AttributeResolver check and
     * throws.
     */
    public static <T extends GameConfig & UpgradeReceiverProvider> void initialize(Application app, T config) {

        String[] loadingImages = new String[2];
        loadingImages[0] = "tornado.png";
        loadingImages[1] = "logo_text.png";

        LevelConfig.SoundEffects sounds = new LevelConfig.SoundEffects();
        // The deselect sound reuses the select clip at 0.6 volume, so the two differ only in
        // loudness.
        sounds.select = new BaseUi.SoundEntry("select.mp3", 1f);
        sounds.deselect = new BaseUi.SoundEntry("select.mp3", 0.6f);
        sounds.ballSplash = new BaseUi.SoundEntry("ball_splash.mp3", 1f);
        sounds.blaster = new BaseUi.SoundEntry("blaster.mp3", 1f);
        sounds.winner = new BaseUi.SoundEntry("complete.mp3", 1f);
        sounds.starImpact = new BaseUi.SoundEntry("stamp.mp3", 0.3f);
        sounds.volume = 0.7f;

        LevelConfig levelConfig = new LevelConfig();
        levelConfig.fontName = "LuckiestGuy";
        levelConfig.fontSizeSmall = 24;
        levelConfig.fontSizeNormal = 36;
        levelConfig.fontSizeLarge = 72;
        levelConfig.ballFile = "monsters";
        levelConfig.ballSize = 148;
        levelConfig.ballRgbValues = new int[]{16774656, 15610136, 7565266, 7116574, 13053836};
        HashMap<BoardAssets.CellState, Integer> ballStateMap = new HashMap<>();
        // Each BoardAssets.CellState must have an entry, or the completeness check below throws.
        ballStateMap.put(BoardAssets.CellState.IDLE, 0);
        ballStateMap.put(BoardAssets.CellState.SELECTED, 1);
        ballStateMap.put(BoardAssets.CellState.DESTROYING, 3);
        ballStateMap.put(BoardAssets.CellState.HORIZONTAL, 4);
        ballStateMap.put(BoardAssets.CellState.VERTICAL, 5);
        // Values need not be consecutive: index 2 is skipped here. The unmodifiable wrapper stops
        // later holders of LevelConfig from changing the mapping.
        levelConfig.ballStateMap = Collections.unmodifiableMap(ballStateMap);
        // Every Objective value needs an entry here, or the objectiveIconsMap check further down
        // throws.
        HashMap<Objective, String> objectiveIconsMap = new HashMap<>();
        objectiveIconsMap.put(Objective.CLEAR_SLIME, "level-slime");
        objectiveIconsMap.put(Objective.DIAMONDS, "level-diamond");
        objectiveIconsMap.put(Objective.POINTS, "level-points");
        objectiveIconsMap.put(Objective.BRICKS, "level-bricks");
        levelConfig.objectiveIconsMap = Collections.unmodifiableMap(objectiveIconsMap);
        levelConfig.wallName = "grass";
        levelConfig.bgColor = new h.d.a.n.a(2045181695);
        levelConfig.progressStarImages = new LevelConfig.NamePair("star", "star-empty");
        levelConfig.specialLabelBackground = "score_bg";
        levelConfig.soundButtonBackground = "sound-bg";
        levelConfig.tiles = new String[]{"tile01", "tile02"};
        levelConfig.levelScreenBottomMargin = 120;
        levelConfig.boardMargin = 5f;
        BoosterBar.Layout2 toolbarParams = new BoosterBar.Layout2();
        toolbarParams.boosterPadding = 5;
        toolbarParams.soundButtonPadding = 5;
        toolbarParams.soundButtonSize = 100;
        // Validation only requires toolbarParams to be non-null, so the negative padding passes.
        toolbarParams.rowPadding = -10;
        levelConfig.toolbarParams = toolbarParams;
        levelConfig.tutorialFinger = "booster_moves";
        levelConfig.boardPieceJoker = "booster_joker";
        BoardScreen.LevelSettings statsBar = new BoardScreen.LevelSettings();
        statsBar.boxWidth = 64;
        statsBar.markSize = 64;
        statsBar.progressHeight = 64;
        statsBar.bottomLeftImageName = "coin";
        statsBar.progressVerticalOffset = 5;
        statsBar.textHorizontalMargin = 10;
        statsBar.textVerticalMargin = 10;
        // A negative inset is accepted, because the stats check only requires statsMargin to be
        // non-null.
        statsBar.statsMargin = new UiFactory.Insets(-10);
        statsBar.circleStarCenterXOffset = 110;
        levelConfig.statsBarProperties = statsBar;
        levelConfig.pointsColor = h.d.a.n.a.e;
        levelConfig.highlightColor = new h.d.a.n.a(0.5f, 0.5f, 0.5f, 1f);
        levelConfig.loadingImages = loadingImages;
        levelConfig.sounds = sounds;
        // The config is stored before validation because the checks below read it back through
        // config.config rather than the local variable.
        config.config = levelConfig;

        Context context = config.appContext;
        // Locking on the class makes the null check and the creation atomic. If two initialize
        // calls race, only one creates the resolver and the other fails checkState and throws.
        synchronized (AttributeResolver.class) {
            checkState(AttributeResolver.instance == null, "already initialized");
            AttributeResolver.instance = new AttributeResolver(context);
        }

        // Each required string resource id is passed to config.checkString in turn; the grouping
        // into blocks does not change the behaviour.
        config.checkString(StringRes.google_app_id);
        config.checkString(StringRes.iab_id);
        config.checkString(StringRes.share_url);
        config.checkString(StringRes.facebook_app_id);
        config.checkString(StringRes.authority);
        config.checkString(StringRes.fb_app_url);
        config.checkString(StringRes.chartboost_app_id);
        config.checkString(StringRes.chartboost_sig);
        config.checkString(StringRes.interstitial_in_app);

        config.checkString(StringRes.achievement_unlock_barrier_1);
        config.checkString(StringRes.achievement_unlock_barrier_2);
        config.checkString(StringRes.achievement_unlock_barrier_3);
        config.checkString(StringRes.achievement_clear_all_monsters);
        config.checkString(StringRes.achievement_receive_gift);

        config.checkString(StringRes.leaderboard_highest_level);
        config.checkString(StringRes.leaderboard_most_points);

        config.checkString(StringRes.event_solved_level);
        config.checkString(StringRes.event_unlocked_barrier);
        config.checkString(StringRes.event_buy_coins);
        config.checkString(StringRes.event_spend_coins);
        config.checkString(StringRes.event_earned_coins);

        // Unity
        config.checkString(StringRes.unity_id);

        // Rewarded video
        config.checkString(StringRes.admob_rewarded_id);
        config.checkString(StringRes.admob_app_id);

        config.checkString(StringRes.app_name);

        // Stages
        config.checkString(StringRes.clear_all_slime);
        config.checkString(StringRes.collect_all_diamonds);
        config.checkString(StringRes.destroy_all_bricks);

        config.checkString(StringRes.notification_lives_refilled_title);

        // Boosters
        config.checkString(StringRes.booster_desc_remove_color);
        config.checkString(StringRes.booster_info_clear_neighbors);
        config.checkString(StringRes.booster_desc_delete_one);
        config.checkString(StringRes.booster_info_delete_one);
        config.checkString(StringRes.booster_desc_joker_color);
        config.checkString(StringRes.booster_info_joker_color);
        config.checkString(StringRes.booster_desc_shuffle);
        config.checkString(StringRes.booster_info_shuffle);

        // Tutorials
        config.checkString(StringRes.tutorial_chains_1);
        config.checkString(StringRes.tutorial_chains_2);
        config.checkString(StringRes.tutorial_blasters_1);
        config.checkString(StringRes.tutorial_blasters_2);
        config.checkString(StringRes.tutorial_blasters_3);
        config.checkString(StringRes.tutorial_slime_1);
        config.checkString(StringRes.tutorial_slime_2);
        config.checkString(StringRes.tutorial_diamonds_1);
        config.checkString(StringRes.tutorial_diamonds_2);
        config.checkString(StringRes.tutorial_blockers_1);
        config.checkString(StringRes.tutorial_blockers_2);
        config.checkString(StringRes.tutorial_double_blockers_1);
        config.checkString(StringRes.tutorial_double_blockers_2);
        config.checkString(StringRes.tutorial_double_slimes_1);
        config.checkString(StringRes.tutorial_double_slimes_2);
        config.checkString(StringRes.tutorial_bricks_1);
        config.checkString(StringRes.tutorial_bricks_2);
        config.checkString(StringRes.tutorial_bricks_3);

        config.checkString(StringRes.share_text);
        config.checkString(StringRes.share_subject);

        config.checkString(StringRes.reengagement_missing_you_title);
        config.checkString(StringRes.reengagement_missing_you_text);

        AttributeResolver attributeResolver = AttributeResolver.instance;
        // A negative result from resolveAttr counts as a missing attribute. Both icons are
        // required.
        checkState(attributeResolver.resolveAttr(AttrRes.app_bitmap_icon) >= 0, "missing app_icon");
        checkState(attributeResolver.resolveAttr(AttrRes.notification_icon) >= 0, "missing notification_icon");

        LevelConfig props = config.config;

        // These checks re-read values assigned above, so they fail only if those assignments
        // change or are removed. The first failing check throws and the rest don't run.
        checkState(props.fontName != null, "fontName must not be null");
        checkState(props.ballSize > 0, "ballSize must be positive");
        checkState(props.ballFile != null, "ballFile must not be null");
        checkState(props.wallName != null, "wallName must not be null");
        checkState(props.bgColor != null, "bgColor must not be null");
        checkState(props.tiles != null, "tiles must not be null");
        checkState(props.soundButtonBackground != null, "sound button bg must not be null");
        checkState(props.ballRgbValues != null, "ballRgbValues must not be null");
        checkState(props.progressStarImages != null, "progressStarImages must not be null");
        checkState(props.levelScreenBottomMargin > 0, "levelScreenBottomMargin must not be positive");
        checkState(props.toolbarParams != null, "toolbarParams must not be null");
        checkState(props.tutorialFinger != null, "tutorialFinger must not be null");
        checkState(props.boardPieceJoker != null, "boardPieceJoker must not be null");
        checkState(props.statsBarProperties != null, "statsBarProperties must not be null");
        BoardScreen.LevelSettings statsBarProperties = props.statsBarProperties;
        // One combined check: sizes must be positive, offsets and margins must be non-negative,
        // and references must be non-null. The message doesn't say which field failed.
        checkState(statsBarProperties.markSize > 0 && statsBarProperties.boxWidth > 0
                && statsBarProperties.progressHeight > 0 && statsBarProperties.bottomLeftImageName != null
                && statsBarProperties.progressVerticalOffset >= 0 && statsBarProperties.textHorizontalMargin >= 0
                && statsBarProperties.textVerticalMargin >= 0 && statsBarProperties.statsMargin != null
                && statsBarProperties.circleStarCenterXOffset > 0,
                "statsBarProperties incomplete");

        checkState(props.pointsColor != null, "pointsColor must not be null");
        checkState(props.highlightColor != null, "highlightColor must not be null");
        checkState(props.loadingImages != null, "loading images must not be null");
        // The background must be set exactly when showSpecialLabel is true. Because a background
        // is assigned above, this passes only if showSpecialLabel is true.
        checkState((props.specialLabelBackground != null) == props.showSpecialLabel,
                "specialLabelBackground incomplete");

        // Every ball state needs a mapping.
        boolean ballStatesComplete = false;
        // The flag stays false if the map is null or if any value of CellState.values() maps to
        // null. The loop stops at the first gap.
        if (props.ballStateMap != null) {
            ballStatesComplete = true;
            for (BoardAssets.CellState state : BoardAssets.CellState.values()) {
                if (props.ballStateMap.get(state) == null) {
                    ballStatesComplete = false;
                    break;
                }
            }
        }
        checkState(ballStatesComplete, "ballStateMap incomplete");

        // Every objective needs an icon.
        boolean objectiveIconsComplete = false;
        // Uses the same rule as the ball-state check, applied to every Objective value.
        if (props.objectiveIconsMap != null) {
            objectiveIconsComplete = true;
            for (Objective objective : Objective.values()) {
                if (props.objectiveIconsMap.get(objective) == null) {
                    objectiveIconsComplete = false;
                    break;
                }
            }
        }
        checkState(objectiveIconsComplete, "objectiveIconsMapIncomplete");
        checkState(props.fontSizeSmall > 0, "fontSizeSmall must be positive");
        checkState(props.fontSizeNormal > 0, "fontSizeNormal must be positive");
        checkState(props.fontSizeLarge > 0, "fontSizeLarge must be positive");
        checkState(props.sounds != null, "sounds must not be null");
        LevelConfig.SoundEffects soundEffects = props.sounds;
        // Each sound entry is checked with its field name as the label.
        soundEffects.checkSound(soundEffects.select, "select");
        soundEffects.checkSound(soundEffects.deselect, "deselect");
        soundEffects.checkSound(soundEffects.ballSplash, "ballSplash");
        soundEffects.checkSound(soundEffects.blaster, "blaster");
        soundEffects.checkSound(soundEffects.winner, "winner");
        soundEffects.checkSound(soundEffects.starImpact, "starImpact");

        // Store the config for global access.
        GameConfig.instance = config;

        // Ads start only after the validated config has been stored in GameConfig.instance.
        AdsInit.initialize(app);

        // If the prefs are not yet INITIALIZED, the task waits in the init queue. Otherwise it is
        // posted to the main thread immediately.
        SdkPrefs.instance.runWhenReady(new InitTask(app));
        OnUpgradeBroadcastReceiver.UpgradeInfo receiverConfig = config.getUpgradeReceiver();
        // A mismatch only produces a debug-level log; startup continues.
        if (GameVariant.FRUIT_MATCH.minVersion != receiverConfig.latestVersion) {
            logError("please update upgrade-notification-config if you increase the number of levels.");
        }
        // The last step, reached only when no check above has thrown.
        ReengagementNotifications.scheduleAll(app);
    }

    /**
     * Any Throwable from the sink is swallowed, so a failing logger cannot crash a warning path or
     * replace the exception that checkState is about to throw.
     */
    public static void dispatchLog(LogLevel logLevel, String message) {
        LogSink s = logSink;
        if (s != null) {
            try {
                s.log2(logLevel, message);
            } catch (Throwable ignore) {
            }
        }
    }

    public static String describeThrowable(Throwable t) {
        // Walks the cause chain and joins the entries with " < ", for example
        // "IllegalStateException: a < IOException: b". t must not be null.
        StringBuilder b = new StringBuilder(t.toString());
        while (t.getCause() != null) {
            t = t.getCause();
            b.append(" < ").append(t.toString());
        }
        return b.toString();
    }

    public static void warnMessage(String warningMessage) {
        // Wraps the text as logError does, but sends it down the warning path.
        warnThrowable("", new IllegalStateException(warningMessage));
    }

    public static void warnThrowable(String intro, Throwable t) {
        String errorMessage = intro;
        // Builds the message the same way as logDebug. The throwable sent to ErrorReporter is the
        // wrapped one when an intro is given, so the report carries the intro text.
        if (!TextUtils.isEmpty(errorMessage)) {
            errorMessage = new StringBuilder().append(errorMessage).append(" ").append(describeThrowable(t)).toString();
            t = new IllegalStateException(errorMessage);
        } else {
            errorMessage = describeThrowable(t);
        }
        dispatchLog(LogLevel.WARN, errorMessage);

        MediationSetup.checkpoint();

        // This step is what distinguishes warnings from debug logs: only warnings are also sent to
        // ErrorReporter.
        ErrorReporter.report(t, "Preconditions warning");
    }

    /**
     * Copies all bytes from {@code from} to {@code to}, optionally closing
     * both streams afterwards.
     *
     * @param from         the input stream to read from
     * @param to           the output stream to write to
     * @param closeStreams whether both streams are closed when done
     * @return the number of bytes written
     * @throws IOException if an I/O error occurs
     */
    @Deprecated
    public static long copyStream(InputStream from, OutputStream to, boolean closeStreams)
            throws IOException {
        // Copies through a 1024-byte buffer, one read per pass.
        byte[] buf = new byte[1024];
        long total = 0;
        try {
            while (true) {
                // The loop ends only when read returns -1 at end of stream. A read of zero bytes
                // just loops again.
                int r = from.read(buf, 0, 1024);
                if (r == -1) {
                    break;
                }
                to.write(buf, 0, r);
                // The total is a long so that counts past the int range do not overflow.
                total += r;
            }
            return total;
        } finally {
            // Closing happens in finally, so the streams close even when read or write throws.
            // Close failures are ignored so they cannot replace the original exception or the
            // return value.
            if (closeStreams) {
                try {
                    from.close();
                } catch (IOException ignore) {
                }
                if (to != null) {
                    try {
                        to.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
    }

    /**
     * Called by every BaseActivity.onCreate: starts the SDK preferences if the application has not
     * done so yet (a second start does nothing).
     */
    public static void init() {
        // Delegates to AdsInit.initialize with the application context held by BaseApplication.
        AdsInit.initialize(BaseApplication.context);
    }

    /** Runs on the main thread once the SDK preferences are ready: the first-day deep link check. */
    public static class InitTask implements Runnable {
        public final Application app;

        public InitTask(Application app) {
            this.app = app;
        }

        @Override
        public void run() {
            // Runs on the main thread, either directly from runWhenReady when the prefs are
            // already INITIALIZED or later from the init queue.
            DeepLinkChecker.checkDeepLink();
        }
    }

}
