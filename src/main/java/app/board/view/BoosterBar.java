/*
 * Builds a toolbar row with a sound toggle followed by one BoosterPanel for each entry in
 * Boosters.infoBoosters, and keeps the panels' appearance in step with progress state. The
 * constructor registers the bar with game.gameData, sizes every cell from config.toolbarParams,
 * and sends each panel's selection to the level scheduler. Each progress state change runs refresh
 * on every panel. The stage hook Z removes the listener when the bar loses its stage and adds it
 * again when a stage is set.
 */
package app.board.view;

import app.game.GameController;
import app.game.level.Boosters;
import app.game.level.LevelController;
import app.stats.merge.ProgressManager;
import h.d.a.r.a.k.b;

import java.util.ArrayList;
import java.util.List;

public class BoosterBar extends h.d.a.r.a.k.t implements ProgressManager.StateListener {

    public final GameController game;
    public final h.d.a.r.a.k.a soundButton;
    public final List<BoosterPanel> boosters;

    public BoosterBar(final GameController game) {

        this.game = game;
        game.gameData.addListener(this);

        soundButton = createSoundButton(game);

        Layout2 r1 = game.shaderHelper.config.toolbarParams;
        b muteButtonCell = x0(soundButton);
        muteButtonCell.r(r1.soundButtonSize);
        muteButtonCell.f(r1.soundButtonSize);
        muteButtonCell.r = b.N;
        muteButtonCell.i(r1.soundButtonPadding);
        muteButtonCell.k(r1.rowPadding);
        muteButtonCell.a(8);

        // Booster cells use the display-scaled size, while the sound icon keeps the raw size.
        // deltaY is half the difference: a scaled 100 against a raw 80 gives 10, so each booster
        // cell's rowPadding is reduced by 10.
        float BOOSTER_BUTTON_WIDTH_HEIGHT = BoosterPanel.sdisplayScale(r1.soundButtonSize);
        int muteButtonSize = r1.soundButtonSize;
        float effectiveIconWidth = muteButtonSize;
        float deltaY = (BOOSTER_BUTTON_WIDTH_HEIGHT - effectiveIconWidth) / 2.0F;

        boosters = new ArrayList<>();
        for (final Boosters.InfoBooster entry : Boosters.infoBoosters) {
            final BoosterPanel booster = new BoosterPanel(game, entry);
            BoosterPanel.SelectionListener listener = new BoosterPanel.SelectionListener() {
                @Override
                public void onSelectedChanged(boolean activate) {
                    // Only one booster may be active on the grid at a time. If one already is, the
                    // click is rejected and this panel is deselected instead of being passed to
                    // the scheduler.
                    boolean active = game.actionHandler.scheduler.tileGridController.activeBooster != null;
                    if (active) {
                        h.d.a.e_2.a_4.h("h1", "booster already active -> ignore click and reset activation state");
                        booster.setSelected(false);
                    } else {
                        game.actionHandler.scheduler.setBoosterActivated(entry, activate);
                    }
                }
            };
            booster.listeners.add(listener);

            LevelController flow = game.actionHandler;
            // A booster is clickable only when its type is in the level's available boosters.
            // refresh then makes the panel show that state.
            booster.interactive = flow.scheduler.state.availableBoosters.contains(entry.type);
            booster.refresh();
            boosters.add(booster);

            b boosterCell = x0(booster);
            boosterCell.r(BOOSTER_BUTTON_WIDTH_HEIGHT);
            boosterCell.f(BOOSTER_BUTTON_WIDTH_HEIGHT);
            boosterCell.i(r1.boosterPadding);
            boosterCell.k(r1.rowPadding - deltaY);
        }

        refreshBoosters();
    }

    public static h.d.a.r.a.k.a createSoundButton(final GameController game) {
        UiFactory n1 = game.shaderHelper;
        h.d.a.r.a.k.f_2.a style = new h.d.a.r.a.k.f_2.a(n1.context.buildNamedButtonStyle(n1.config.soundButtonBackground));
        style.b = style.a;
        style.o = n1.context.getDrawable("sound-on");
        style.r = n1.context.getDrawable("sound-off");
        final h.d.a.r.a.k.f_2 button = new h.d.a.r.a.k.f_2(style);
        // The initial checked state is the inverse of the current screen's sound flag. The
        // button's own u0 value is read and passed back as the second argument.
        boolean muteButtonIconSize = button.u0;
        // checked means muted
        button.Q0(!game.currentScreen.soundEnabled, muteButtonIconSize);
        button.y(new h.d.a.r.a.l.d_2() {
            @Override
            public void b(h.d.a.r.a.l.d_2.a event, h.d.a.r.a.b actor) {
                // Takes the inverse of the button's q0 flag, which matches the way Q0 was set at
                // construction. The result is applied to the screen and persisted under
                // SoundEnabled.
                boolean soundEnabled = !button.q0;
                game.currentScreen.setSoundEnabled(soundEnabled);
                game.sharedPrefs.prefs.edit().putBoolean("SoundEnabled", soundEnabled).apply();
            }
        });
        return button;
    }

    public final void refreshBoosters() {
        for (BoosterPanel booster : boosters) {
            booster.refresh();
        }
    }

    @Override
    public void Z(h.d.a.r.a.h_2 stage) {
        // A null stage means the bar was detached, so it stops receiving state changes until it is
        // attached again.
        super.Z(stage);
        if (stage == null) {
            game.gameData.removeListener(this);
        } else {
            game.gameData.addListener(this);
        }
    }

    @Override
    public void onStateChanged(ProgressManager.SyncState state) {
        refreshBoosters();
    }

    /**
     * Pixel sizes read from config.toolbarParams. SelectionPanel also uses these values to size
     * and place its own sound button.
     */
    public static class Layout2 {
        /**
         * Size of the mute/unmute button.
         */
        public int soundButtonSize;
        public int boosterPadding;
        public int soundButtonPadding;
        public int rowPadding;
    }
}
