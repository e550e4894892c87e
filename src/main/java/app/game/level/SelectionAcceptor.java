/*
 * When the result arrives, forwards the owner, index and flag held by its ClearRequest to
 * LevelController.onBarrierPassed.
 */
package app.game.level;

import app.core.ResultCallback;

public class SelectionAcceptor implements ResultCallback {
    public final ClearRequest args;

    public SelectionAcceptor(ClearRequest args) {
        this.args = args;
    }

    @Override
    public void accept(Object o) {
        Boolean removed = (Boolean) o;
        LevelController.onBarrierPassed(args.owner, args.index, args.clearFlag);
    }
}
