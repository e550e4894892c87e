/*
 * Runnable that ends the orb sequence built in refreshLevels: it marks the target node active and
 * pulsating, then queues through x, behind H(1f), the start of the level stored in levelInfos.
 */
package app.level.map;

import app.board.view.ObjectiveWidget;
import app.level.model.ScoringConfig;

public class LevelNodeRevealAction implements Runnable {

    public final ObjectiveWidget node;
    public final int levelId;
    public final LevelMapScreen screen;

    public LevelNodeRevealAction(LevelMapScreen screen, ObjectiveWidget node, int levelId) {
        this.screen = screen;
        this.node = node;
        this.levelId = levelId;
    }

    @Override
    public void run() {
        node.setActive(true);
        node.setPulsating(true);
        // after pausing, start the level
        node.x(h.d.a.e_2.N0(h.d.a.e_2.H(1f),
                h.d.a.e_2.F0(new Runnable() {
                    @Override
                    public void run() {
                        // levelInfos is indexed from 0, so level id 8 reads index 7.
                        ScoringConfig levelInfo = screen.levelInfos.get(levelId - 1);
                        screen.context.actionHandler.startLevelRun(levelInfo, null);
                    }
                })));
    }
}
