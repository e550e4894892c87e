/*
 * Runnable that calls stop on its effect handle when the orb sequence in refreshLevels reaches it.
 */
package app.level.map;

import app.board.view.EffectLayer;

public class StopAnimationAction implements Runnable {

    public final EffectLayer.EffectHandle target;

    public StopAnimationAction(LevelMapScreen outer, EffectLayer.EffectHandle handle) {
        this.target = handle;
    }

    @Override
    public void run() {
        target.stop();
    }
}
