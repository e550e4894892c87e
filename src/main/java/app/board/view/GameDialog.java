package app.board.view;

/**
 * Marks a popup of the level screens.
 */
public interface GameDialog {
}
