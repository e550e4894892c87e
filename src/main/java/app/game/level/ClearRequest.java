/*
 * Holds the controller, index and flag for a clear; SelectionAcceptor later passes all three to
 * LevelController.onBarrierPassed.
 */
package app.game.level;

import app.board.view.LevelScreen2;

public class ClearRequest implements LevelScreen2.ClearCallback {
    public final LevelController owner;
    public final int index;
    public final boolean clearFlag;

    public ClearRequest(LevelController owner, int index, boolean clearFlag) {
        this.owner = owner;
        this.index = index;
        this.clearFlag = clearFlag;
    }
}
