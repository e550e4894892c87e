/*
 * Builds a scrolling level map. The constructor puts the map sprites onto boardGroup, then one
 * node per level that has a map indicator and one barrier per barrier coordinate. It then wraps
 * boardGroup in scrollGroup and scrollPane and starts loading leaderboard avatars. refreshLevels
 * reads progress to set each node's active and pulsing state and each barrier's text, and it
 * places the fog cloud that limits scrolling. It then queues either a barrier unlock or the orb
 * animation toward startLevelId. It runs at the end of the constructor and again through
 * viewportListener on progress state changes, while the static savedScroll carries the scroll
 * offset between screens.
 */
package app.level.map;

import app.board.view.BarrierWidget;
import app.board.view.EffectLayer;
import app.board.view.GuardedClickListener;
import app.board.view.ObjectiveWidget;
import app.board.view.ScreenWithMode;
import app.board.view.UiFactory;
import app.cache.loader.EffectGroup;
import app.cache.loader.MoveEffects;
import app.cache.loader.PageCache;
import app.core.AppBootstrap;
import app.core.MediationSetup;
import app.core.ResultCallback;
import app.game.GameController;
import app.game.actors.Blaster;
import app.game.actors.SelectableStage;
import app.game.level.Barriers;
import app.level.model.ScoringConfig;
import app.res.StringRes;
import app.social.signin.GamesModels;
import app.social.signin.ScoresResultCallback;
import app.social.signin.SignInManager;
import app.stats.merge.ProgressManager;
import app.ui.BaseUi;
import app.ui.ScreenUtils;
import h.d.a.r.a.b;
import h.d.a.r.a.d_2;
import h.d.a.r.a.e_2;
import h.d.a.r.a.k.b0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The map with the levels.
 */
public class LevelMapScreen extends e_2 implements ScreenWithMode {

    /**
     * Static, so the offset outlives this screen; the scrollPane listener writes it on every
     * event, while the back action and refreshLevels reset it to 0, and a value of 0 lets d0 apply
     * pendingScrollY.
     */
    public static float savedScroll;
    /**
     * Set by refreshLevels to the latest active node's j minus 350; d0 uses it only while
     * savedScroll is 0.
     */
    public float pendingScrollY;

    /**
     * Refreshes the map when the progress state changes.
     */
    public final ProgressManager.StateListener viewportListener = new ProgressManager.StateListener() {
        @Override
        public void onStateChanged(ProgressManager.SyncState state) {
            refreshLevels();
        }
    };

    /**
     * Scaled map offset of the current fog cloud, or -1 for none; d0 only updates the clouds when
     * it is above 0, and updateCloudPosition uses the cloud limit whenever it is not negative.
     */
    public float cloudY = -1;
    public final List<FogCloudActor> clouds = new ArrayList<FogCloudActor>();
    /**
     * Looked up by level baseValue - 1 in refreshLevels, ProfileAvatarCallback and the reveal
     * action, so node order must follow level ids counted from 1.
     */
    public final List<ObjectiveWidget> levelNodes = new ArrayList<ObjectiveWidget>();
    public final List<b> avatars = new ArrayList<b>();
    public final List<BarrierWidget> barriers = new ArrayList<BarrierWidget>();

    /**
     * Holds the levels only up to the first one whose baseValue exceeds the indicator count; the
     * same list drives node creation and refreshLevels.
     */
    public final List<ScoringConfig> levelInfos = new ArrayList<ScoringConfig>();

    public final LevelMapHost host;

    public final boolean autoScroll = true;
    public Integer startLevelId;
    public final TextureStrip boardGroup;
    public final float boardScale;
    public final EffectGroup effectGroup;
    public final MapLoader.MapLayers mapData;
    public final GameController context;
    public final e_2 scrollGroup;
    public final h.d.a.r.a.k.n_2 scrollPane;
    /**
     * The scaled background image.
     */
    public final h.d.a.r.a.k.e_2 backdrop;
    public final Barriers progress;

    @Override
    public void Z(h.d.a.r.a.h_2 stage) {
        super.Z(stage);
        // When Z receives null the listener is detached from gameData, otherwise attached, so
        // progress changes refresh the map only while a non-null value was last passed.
        if (stage == null) context.gameData.removeListener(viewportListener);
        else context.gameData.addListener(viewportListener);
    }

    public LevelMapScreen(final GameController context, Integer startLevelId, LevelMapHost host) {
        this.context = context;
        this.progress = context.settings;
        this.host = host;
        this.startLevelId = startLevelId;

        UiFactory shaderHelper = context.shaderHelper;

        BaseUi assets = shaderHelper.getContext();

        // Set up background textures
        boardGroup = new TextureStrip(assets);
        boardScale = boardGroup.scale;

        effectGroup = new EffectGroup(assets.listener);
        boardGroup.f0(effectGroup);

        // insert background sprites
        mapData = MapLoader.loadMap(assets);

        BaseUi ui = context.shaderHelper.context;
        b test;
        test = ui.createTextLabel(ui.getText(StringRes.to_be_continued));
        test.b0(450);
        // i and j are set before scaling, because the loop below multiplies them by boardScale
        // like every loaded sprite.
        test.i = boardGroup.regionWidth / 2f;
        test.j = 150;
        mapData.sprites.add(test);

        for (b sprite : mapData.sprites) {
            sprite.Y(sprite.k_4 * boardScale, sprite.l * boardScale);
            // Scales i by boardScale and subtracts the scaled j from boardGroup.l, then offsets
            // each by half of the sprite's k_4 or l; for example boardScale 2, j 150 and
            // boardGroup.l 4000 give 3700 before the offset.
            sprite.W(sprite.i * boardScale - sprite.k_4 / 2, boardGroup.l - boardScale * sprite.j - sprite.l / 2);
            sprite.U(1);
            boardGroup.f0(sprite);
        }

        // insert level nodes
        for (ScoringConfig round : context.levelManager.levels) {
            // Levels without an indicator on the map are not shown as nodes
            if (round.baseValue > mapData.levelIndicators.size()) {
                break;
            }
            levelInfos.add(round);
        }

        for (ScoringConfig round : levelInfos) {
            int levelId = round.baseValue;
            int levelStarCount = progress.getLevelValue(levelId);
            SelectableStage actor = shaderHelper
                    .createStage(context, levelId, levelStarCount, round.getUnitType());
            h.d.a.r.a.k.h_2.a style = new h.d.a.r.a.k.h_2.a(actor.skin.normalFont, h.d.a.n.a.e);
            h.d.a.r.a.k.h_2 label = new h.d.a.r.a.k.h_2(Integer.toString(actor.width), style);
            label.j0(1,1);

            actor.content.G0(0f);
            int starCount = actor.height;
            // With starCount 2, star indexes 0 and 1 get the star region and index 2 gets
            // star-empty; a count of 0 adds no star row.
            if (starCount > 0) {
                h.d.a.r.a.k.t table = actor.content;
                                h.d.a.r.a.k.t stars = new h.d.a.r.a.k.t();
                // three stars, the reached ones filled
                for (int star = 0; star < 3; star++) {
                    h.d.a.n.r.n_2 texture = actor.skin.getRegion(starCount > star ? "star" : "star-empty");
                    h.d.a.r.a.k.b starCell = stars.x0(new h.d.a.r.a.k.e_2(texture));
                    starCell.r(25f);
                    starCell.f(25f);
                }
                table.x0(stars).n(-70);
                actor.content.L0();
            }
            actor.content.L0();

            h.d.a.r.a.k.b cell = actor.content.x0(label);
            cell.r(55f);
            cell.n(-15);
            // scale according to drawable
            actor.content.Y(80, actor.activeImage.a.b() * 80f / actor.activeImage.a.a());
            actor.Y(actor.content.k_4, actor.content.l);
            ContinueClickListener gameSession = new ContinueClickListener(this, round);
            // GuardedClickListener wraps a ContinueClickListener that holds this screen and the
            // level's ScoringConfig.
            actor.content.y(new GuardedClickListener(actor, gameSession));

            boardGroup.f0(actor);
            levelNodes.add(actor);

            // Indicators are read at baseValue - 1, which the filter above keeps within range;
            // placement then uses the same formula as the sprites, with a_4 and b.
            h.d.a.p.k_2 location = mapData.levelIndicators.get(round.baseValue - 1);
            actor.W(location.a_4 * boardScale - actor.k_4 / 2, boardGroup.l - boardScale * location.b - actor.l / 2);
            actor.U(1);
        }

        // insert barriers
        int barrierIndex = 1;
        // Barrier indexes count up from 1 in the order of mapData.barriers; refreshLevels asks
        // progress about these indexes and LevelUnlockAction forwards them.
        for (h.d.a.p.k_2 coordinate : mapData.barriers) {
            BarrierWidget barrier = context.shaderHelper.createBarrierWidget(context, barrierIndex++, BarrierWidget.Alignment.BOTTOM_CENTER);
            float width = boardGroup.k_4;
            float height = boardGroup.l;
            barrier.barrierImage.j0(h.d.a.s.z.fill);
            barrier.barrierImage.b0(width);
            barrier.barrierImage.g0();
            barrier.barrierImage.Q(0, 0, width, barrier.barrierImage.z_2);
            barrier.group.Y(width, barrier.barrierImage.l);
            // Only the coordinate's b is used, so each barrier starts at 0 across the full width
            // and sits at its scaled, mirrored offset.
            barrier.group.W(0, height - boardScale * coordinate.b - barrier.barrierImage.l / 2);
            // CENTER places the button at half of both barrierImage sides with code 1; any other
            // alignment uses half of k_4, 0 and code 4.
            if (barrier.alignment == BarrierWidget.Alignment.CENTER) {
                barrier.button.X(barrier.barrierImage.k_4 / 2, barrier.barrierImage.l / 2, 1);
            } else {
                barrier.button.X(barrier.barrierImage.k_4 / 2, 0, 4);
            }
            barriers.add(barrier);
            boardGroup.f0(barrier.group);
        }

        ScreenUtils.attachBackAction(this, new Runnable() {
            @Override
            public void run() {
                // reset map position
                savedScroll = 0;
                // Back leads to the home screen the factory builds.
                GameController actionHandler = context;
                b main = actionHandler.shaderHelper.createScoreSelectionScreen(actionHandler);
                actionHandler.navigateTo(main);
            }
        });

        GamesModels api = context.connector;
        String leaderboardId = context.getString(StringRes.leaderboard_highest_level);
        // For each score, starts one loadPage request for its iconLowRes, and each answer goes to
        // a ProfileAvatarCallback that places the avatar on the map.
        ResultCallback accept = new ResultCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void accept(Object o) {
                List<GamesModels.Score> collection = (List<GamesModels.Score>) o;
                LevelMapScreen mapScreen = LevelMapScreen.this;
                PageCache asyncLoader = context.tweenQueue;

                for (GamesModels.Score levelInfo : collection) {
                    asyncLoader.loadPage(levelInfo.iconLowRes, new ProfileAvatarCallback(mapScreen, levelInfo));
                }
            }
        };

        SignInManager signIn = (SignInManager) api;
        // Without sign-in no scores are requested and no avatars appear; when signed in without a
        // user id, the callback gets an empty list and loads nothing.
        if (signIn.isSignedIn()) {
            String localPlayerId = signIn.getSignInInformation().userId;
            if (localPlayerId == null) {
                accept.accept(Collections.emptyList());
            }
            else {

                // The local player's id goes into the exclude set handed to ScoresResultCallback
                // together with accept.
                final Set<String> exclude = new HashSet<String>();
                exclude.add(localPlayerId);

                h.g.b.d.h.f_2.j.loadPlayerCenteredScores(signIn.getApiClient(), leaderboardId,
                        2,
                        1, 25).setResultCallback(new ScoresResultCallback(signIn, exclude, accept));
                MediationSetup.refresh();
            }
        }

        this.scrollGroup = new e_2() {
            // pass the same value on to the board
            @Override
            public void k(h.d.a.p.j_2 area) {
                // Storing the area on both groups keeps boardGroup's x_2 equal to scrollGroup's
                // whenever k is called.
                this.x_2 = area;
                boardGroup.x_2 = area;
            }
        };
        scrollGroup.f0(boardGroup);
        scrollGroup.Y(boardGroup.k_4, boardGroup.l);

        float scroll = savedScroll;
        scrollPane = new h.d.a.r.a.k.n_2(scrollGroup);
        // restore the saved scroll position
        scrollPane.A = true;
        scrollPane.p();
        // savedScroll goes through h.d.a.p.e_2.a with 0 and scrollPane.U, and the result is
        // written to both Q and S while R takes P, so each pair starts equal.
        float scrollY = scrollPane.Q = h.d.a.p.e_2.a(scroll, 0, scrollPane.U);
        scrollPane.R = scrollPane.P;
        scrollPane.S = scrollY;
        scrollPane.m0 = false;
        scrollPane.n0 = false;
        scrollPane.y(new d_2() {
            @Override
            public boolean a(h.d.a.r.a.c_2 event) {
                // save scrollpane (static) position
                savedScroll = scrollPane.Q;
                return false;
            }
        });

        String rootDirectory = context.shaderHelper.config.backgroundName;
        // A null backgroundName leaves backdrop null, which d0 checks before using it.
        if (rootDirectory == null)
            backdrop = null;
        else {
            backdrop = new h.d.a.r.a.k.e_2(context.currentScreen.getRegion(rootDirectory));
            f0(backdrop);
        }
        f0(scrollPane);

        // Runs after scrollPane exists, because refreshLevels creates clouds bound to scrollPane
        // and reads scrollGroup.l.
        refreshLevels();
    }

    @Override
    public void d0() {
        if (backdrop != null)
            backdrop.Y(k_4, l);
        if (cloudY > 0)
            updateCloudPosition();
        scrollPane.w0();
        // Applies pendingScrollY only when no saved offset exists; refreshLevels sets savedScroll
        // to 0 when it wants this.
        if (savedScroll == 0) {
            // scroll so that the area at pendingScrollY is visible
            h.d.a.r.a.k.n_2 pane = scrollPane;
            float y = pendingScrollY;
            pane.p();
            float amountX = pane.P;
            float areaWidth = pane.Y;
            // If P + Y is below 200, amountX becomes 200 - Y, and the smaller of 0 and amountX
            // then goes through e_2.a with 0 and pane.T.
            if (200 > amountX + areaWidth) {
                amountX = 200 - areaWidth;
            }
            pane.P = h.d.a.p.e_2.a(0 < amountX ? 0 : amountX, 0, pane.T);
            float amountY = pane.Q;
            // Example: U 3000, y 1000 and Z 800 give lowerLimit 2600 and upperLimit 2000, so Q
            // 2800 becomes 2600 and Q 1500 becomes 2000 before the final e_2.a call with 0 and U.
            float lowerLimit = pane.U - y - 200 + pane.Z;
            if (amountY > lowerLimit) {
                amountY = lowerLimit;
            }
            float upperLimit = pane.U - y;
            pane.Q = h.d.a.p.e_2.a(amountY < upperLimit ? upperLimit : amountY, 0, pane.U);
        }
    }

    @Override
    public Mode getMode() {
        return Mode.LEVEL_MAP;
    }

    /**
     * Updates the level nodes, barriers and clouds from the current progress.
     */
    public final void refreshLevels() {
        // updates levelNodes and barriers
        for (b cloud : clouds) {
            cloud.N();
        }
        clouds.clear();
        cloudY = -1;

        // barrierId ends as the last UNLOCKABLE barrier index and pendingLevel as the last
        // unlockable level id in list order; both stay -1 when nothing matches.
        int barrierId = -1;
        int pendingLevel = -1;
        for (ScoringConfig levelInfo : levelInfos) {
            int id = levelInfo.baseValue;
            ObjectiveWidget actor = levelNodes.get(id - 1);
            actor.setPulsating(false);
            boolean canAttempt = progress.isUnlockable(id);
            actor.setActive(canAttempt);
            if (canAttempt)
                pendingLevel = id;
        }

        int newUnlocks = -1;
        for (BarrierWidget barrier : barriers) {
            // The state is stored on the widget before the switch picks its text.
            Barriers.BarrierState state = progress.getBarrierState(barrier.index);
            barrier.state = state;
            // debug text, built but not used
            new StringBuilder().append("barrier: ").append(barrier.index).append(", state: ").append(state).toString();
            // Branches follow state.ordinal(), so reordering BarrierState constants changes which
            // branch runs; only case 0 shows lockedText.
            switch (state.ordinal()) {
                case 0:
                    barrier.group.a0(true);
                    barrier.spacer.m0(barrier.lockedText);
                    break;
                case 1:
                    barrier.group.a0(false);
                    barrier.spacer.m0(barrier.unlockText);
                    break;
                case 2:
                    barrier.group.a0(true);
                    barrier.spacer.m0(barrier.unlockText);
                    break;
                case 3:
                    barrier.group.a0(false);
                    barrier.spacer.m0(barrier.unlockText);
                    break;
                default:
                    break;
            }
            if (state == Barriers.BarrierState.BARRIER_UNLOCKABLE) {
                barrierId = barrier.index;
            } else if (state == Barriers.BarrierState.BARRIER_UNLOCKING) {
                newUnlocks = barrier.index;
            }
        }

        // if no barrier can be unlocked and there is an active level,
        // make sure it is pulsating.
        if (barrierId < 0 && pendingLevel > 0) {
            // Keep track of the level that was clicked, but do not pulse it.
            if (startLevelId != null) {
                // startLevelId is kept only when pendingLevel equals it or is one below it; for
                // startLevelId 8 that means pendingLevel 7 or 8, and anything else is logged and
                // dropped.
                if (pendingLevel != startLevelId && pendingLevel != (startLevelId - 1)) {
                    // Find the levels around the selected level for logging purposes
                    String debugString = ProgressManager.describeStats(context.gameData.getLevelStats(startLevelId));
                    AppBootstrap.warnMessage(String.format("startLevelId out of range: %s, %s, debug: %s",
                            pendingLevel, startLevelId, debugString));
                    // then ignore it and just pulse the latest level
                    startLevelId = null;
                } else {
                    // The target node starts inactive here, and LevelNodeRevealAction activates it
                    // at the end of the orb sequence.
                    levelNodes.get(startLevelId - 1).setActive(false);
                }
            }
            if (startLevelId == null) {
                levelNodes.get(pendingLevel - 1).setPulsating(true);
            }
        }

        // scroll to the latest active level
        if (startLevelId != null || newUnlocks > 0 || pendingLevel > 0 && savedScroll==0) {
            ObjectiveWidget actor = levelNodes.get(pendingLevel - 1);
            pendingScrollY = actor.j - 350;
            // Resetting savedScroll makes d0 apply the new target instead of the saved offset.
            savedScroll = 0;
        }

        if (autoScroll) {
            // Example: pendingLevel 12 gives 27, and a cloud is added only if 27 is below
            // barrierCount and within the indicator count.
            int nextLevelId = pendingLevel + 15;
            // cloud for next level group (but only if that /could/ be unlocked)
            if (nextLevelId < progress.barrierCount && nextLevelId <= mapData.levelIndicators.size()) {
                float nextLevelOffset = mapData.levelIndicators.get(nextLevelId - 1).b;
                // cloudY holds the scaled indicator offset; startY below subtracts it from
                // boardGroup.l, as node placement does.
                cloudY = nextLevelOffset *= boardScale;

                FogCloudActor newImage = new FogCloudActor(scrollPane, scrollGroup.l, context.currentScreen.getDrawable("cloud"));
                newImage.Y(boardGroup.k_4, boardGroup.l);
                float srcCloudY = boardGroup.l - nextLevelOffset;
                newImage.targetY = 0;
                newImage.startY = srcCloudY;
                // startY and targetY are set before updatePosition, so the first computed spot
                // already uses them.
                newImage.updatePosition();
                newImage.U(1);
                newImage.R(1, 1, 1, 0.9f);
                newImage.f = h.d.a.r.a.i_2.enabled;
                clouds.add(newImage);
                boardGroup.f0(newImage);
            }

            // Called even when no cloud was added, so a cloudY of -1 gives scrollGroup the full
            // boardGroup.l.
            updateCloudPosition();
        }

        if (newUnlocks > 0) {
            // A barrier unlock, queued through x behind H(1.f), takes priority over the orb
            // animation for startLevelId.
            x(h.d.a.e_2.N0(h.d.a.e_2.H(1.f),
                    h.d.a.e_2.F0(new LevelUnlockAction(this, newUnlocks))));
        } else if (startLevelId != null) {

            int levelId = startLevelId;

            // pulse!
            ObjectiveWidget current = levelNodes.get(levelId - 2);
            ObjectiveWidget next = levelNodes.get(levelId - 1);
            // find center
            float currentEndX = current.i + (current.k_4 - 50) / 2;
            float currentEndY = current.j + (current.l - 50) / 2;
            float nextEndX = next.i + (next.k_4 - 50) / 2;
            float nextEndY = next.j + (next.l - 50) / 2;
            effectGroup.c0(Integer.MAX_VALUE);
            effectGroup.Y(boardGroup.k_4, boardGroup.l);
            EffectLayer.EffectHandle effect = context.shaderHelper.createEffect(effectGroup, 50, 50, currentEndX, currentEndY);
            // The cast requires createEffect to return a Blaster here.
            Blaster orb = (Blaster) effect;
            orb.W(currentEndX, currentEndY);
            boardGroup.f0(orb);
            orb.orbit(currentEndX, currentEndY);
            // The sequence calls StopAnimationAction, runs MoveEffects.wave from the current
            // center to the next with 1500 and 1.f, and then runs LevelNodeRevealAction, which
            // activates the target and starts its level.
            orb.x(h.d.a.e_2.R0(
                    h.d.a.e_2.H(1.2f),
                    h.d.a.e_2.F0(new StopAnimationAction(this, effect)),
                    MoveEffects.wave(currentEndX, currentEndY, nextEndX, nextEndY, 1500, 1.f),
                    h.d.a.e_2.O(0.1f),
                    h.d.a.e_2.F0(
                            new LevelNodeRevealAction(this, next, levelId)),
                    h.d.a.e_2.y0()
            ));

            // Cleared so that later refreshes do not replay the animation.
            startLevelId = null;
        } else {
            for(ObjectiveWidget node : levelNodes) {
                // When neither animation runs, every node's animated flag is cleared.
                node.animated = false;
            }
        }
    }

    /**
     * Updates the height of the scrollGroup, limited by the next cloud,
     * and passes it on to the clouds.
     */
    public final void updateCloudPosition() {
        // A negative cloudY passes the full boardGroup.l; otherwise T gets the smaller of that and
        // boardGroup.l - cloudY + l - 200, so 4000, 2000 and 800 give 2600.
        if (cloudY < 0) {
            scrollGroup.T(boardGroup.l);
        } else {
            scrollGroup.T(Math.min(boardGroup.l, boardGroup.l - cloudY + l - 200));
        }
        b0 pane = scrollPane;
        pane.z_2 = true;
        pane.w0();
        // Each cloud gets the new scrollGroup.l as scrollLimitY, so updatePosition uses the
        // current limit.
        for (FogCloudActor actor : clouds) {
            actor.scrollLimitY = scrollGroup.l;
        }
    }

    /**
     * Image whose j follows the owner's scroll state, recomputed each time C runs before the
     * superclass call.
     */
    public static class FogCloudActor extends h.d.a.r.a.k.e_2 {

        public float startY;
        public float targetY;
        public float scrollLimitY;

        public final h.d.a.r.a.k.n_2 owner;

        public FogCloudActor(h.d.a.r.a.k.n_2 owner, float scrollLimitY, h.d.a.r.a.l.g_2 drawable) {
            super(drawable, h.d.a.s.z.stretch, 1);
            this.scrollLimitY = scrollLimitY;
            this.owner = owner;
        }

        @Override
        public void C(h.d.a.n.r.a batch, float parentAlpha) {
            updatePosition();
            super.C(batch, parentAlpha);
        }

        public void updatePosition() {
            // Moves the cloud along with the scroll position of the owner
            float scrollPercent = Math.min((scrollLimitY - startY) / (scrollLimitY - owner.l), owner.A0());
            float destY = startY - (1 - scrollPercent) * scrollLimitY;
            float newY = destY * 0.15f + startY;
            // j and i are written only when they differ from the computed values.
            if (this.j != newY)
                this.j = newY;
            if (this.i != targetY)
                this.i = targetY;
        }

        @Override
        public void w(float delta) {
            super.w(delta);
        }
    }

    public interface LevelMapHost {

    }
}
