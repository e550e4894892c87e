/*
 * Builds a panel that holds a title EffectGroup, a sound event configured from the star-impact
 * sound entry, and one group per star column, each with a background image.
 */
package app.board.view;

import app.game.GameController;
import app.ui.BaseUi;
import app.cache.loader.EffectGroup;
import h.d.a.p.d_2.h_2;
import h.d.a.r.a.k.s;
import h.d.a.r.a.k.e_2;
import h.d.a.r.a.k.t;
import h.d.a.r.a.a;

public class BoardPanel extends t {
    public final static h_2 PANEL_STYLE = new h_2(
        2, 3, 2, 2.2f
    );

    public final BaseUi skin;
    public final GameController game;

    public final EffectGroup titleLabel;

    public final a rootGroup;
    /**
     * Three columns; the loop below fills both arrays in step, using star numbers 1 to 3.
     */
    public final s[] columnGroups = new s[3];
    public final e_2[] columnLabels = new e_2[3];

    public final float barWidth;

    public BoardPanel (GameController gc) {
        game = gc;

        skin = game.shaderHelper.getContext();

        UiFactory n = game.shaderHelper;

        {
            this.titleLabel = new EffectGroup(skin.listener);

            f0(titleLabel);
        }

        {
            BaseUi.SoundEntry stat = n.config.sounds.starImpact;
            String name = stat.sound;
            float alpha = stat.volume;

            BaseUi.SEvt action = h.d.a.e_2.a(BaseUi.SEvt.class);
            action.owner = skin;
            action.sound = name;
            action.volume = alpha;
            rootGroup = action;
        }

        barWidth = n.config.sounds.volume;

        for (int index = 0; index < columnGroups.length; index ++) {
            // The true variant of getStarImage becomes the background added to the group, and the
            // false variant goes to columnLabels.
            e_2 background = new e_2(
                n.getStarImage(index + 1, true)
            );

            columnGroups[index] = new s();
            columnGroups[index].f0(background);
            columnLabels[index] = new e_2(
                n.getStarImage(index + 1, false)
            );

            x0(columnGroups[index]);
        }
    }

}
