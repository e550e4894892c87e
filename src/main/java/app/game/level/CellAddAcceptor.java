/*
 * Callback that records a power in the Level2 state held by the owner's game data, but only when
 * it receives a true result.
 */
package app.game.level;

import app.core.ResultCallback;
import app.stats.merge.ProgressManager;
import app.level.model.Level2;
import app.level.model.PowerType;
import com.google.protobuf.GeneratedMessageLite;
import java.util.List;

public class CellAddAcceptor implements ResultCallback {
    public final LevelController owner;
    public final PowerType cell;

    public CellAddAcceptor(LevelController owner, PowerType cell) {
        this.owner = owner;
        this.cell = cell;
    }

    @Override
    public void accept(Object o) {
        // The result must be a Boolean, since it is unboxed here; false leaves the state
        // untouched.
        if ((boolean) o) {
            ProgressManager gameData = owner.game.gameData;
            PowerType cell = this.cell;
            // adds the power only if it is not stored yet
            synchronized (gameData) {
                List<PowerType> powers = ((Level2) gameData.localState.instance).getMoveKindsList();
                if (!powers.contains(cell)) {
                    GeneratedMessageLite.Builder builder = gameData.localState;
                    // copyOnWrite prepares the protobuf-lite builder's message for in-place change
                    // before Level2.addPower edits builder.instance.
                    builder.copyOnWrite();
                    Level2.addPower((Level2) builder.instance, cell);
                }
            }
        }
    }
}
