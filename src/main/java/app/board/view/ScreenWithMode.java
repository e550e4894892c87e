/*
 * Lets a screen report a Mode whose six flags decide which top-bar widgets show and which of them
 * take taps.
 */
package app.board.view;

/**
 * A screen that tells the top bar which of its widgets to show.
 */
public interface ScreenWithMode extends Renderable {

    Mode getMode();

    /**
     * Which top-bar widgets show, and whether the coins and lives widgets take taps (not while
     * their own dialog is open).
     */
    enum Mode {
        /**
         * The flags follow constructor order: shopEnabled, shopState, livesEnabled,
         * livesHighlight, extraEnabled, movesEnabled. DEFAULT and LEVEL_MAP set all six, while
         * OUT_OF_MOVES keeps only the first two.
         */
        DEFAULT(true, true, true, true, true, true),
        LEVEL_MAP(true, true, true, true, true, true),
        /**
         * STORE is the only mode with shopState false while shopEnabled stays true.
         */
        STORE(true, false, true, true, false, false),
        REFILL_LIVES(true, true, true, false, false, false),
        UNLOCK_AREA(true, true, false, false, false, true),
        OUT_OF_MOVES(true, true, false, false, false, false),
        /**
         * PAUSED matches DEFAULT except that extraEnabled and movesEnabled are false.
         */
        PAUSED(true, true, true, true, false, false);

        public final boolean shopEnabled;
        public final boolean shopState;
        public final boolean livesEnabled;
        public final boolean livesHighlight;
        public final boolean extraEnabled;
        public final boolean movesEnabled;

        Mode(boolean shopEnabled, boolean shopState, boolean livesEnabled, boolean livesHighlight,
                boolean extraEnabled, boolean movesEnabled) {
            this.shopEnabled = shopEnabled;
            this.shopState = shopState;
            this.livesEnabled = livesEnabled;
            this.livesHighlight = livesHighlight;
            this.extraEnabled = extraEnabled;
            this.movesEnabled = movesEnabled;
        }
    }
}
