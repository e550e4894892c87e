/*
 * Holds board effects: an EffectGroup built from the UI listener is passed to f0 first.
 * spawnEffect then asks the UiFactory for an effect sized to one layout cell at a given column and
 * row, and passes that effect to f0 as well.
 */
package app.board.view;

import app.cache.loader.EffectGroup;
import app.game.actors.Blaster;
import app.game.level.BoardGrid;
import app.game.level.GridPoint;
import java.util.HashMap;
import java.util.Map;

public class EffectLayer extends h.d.a.r.a.e_2 {
    public final UiFactory context;
    public final GridLayout layout;
    public final BoardGrid walls;
    public final EffectGroup effectGroup;
    public final Map<GridPoint, EffectHandle> effects = new HashMap<GridPoint, EffectHandle>();

    public EffectLayer(UiFactory context, GridLayout layout, BoardGrid walls) {
        this.context = context;
        this.layout = layout;
        this.walls = walls;
        this.effectGroup = new EffectGroup(context.getContext().listener);

        f0(effectGroup);
    }

    public EffectHandle spawnEffect(float column, float row) {
        EffectHandle handle = context.createEffect(effectGroup, layout.scaleX, layout.scaleY, column, row);
        // The handle reaches f0 through a cast, so createEffect must return a Blaster or this
        // throws ClassCastException.
        f0((Blaster) handle);

        return handle;
    }

    public interface EffectHandle extends UiFactory.Supplier<h.d.a.r.a.b> {
        void stop();
    }
}
