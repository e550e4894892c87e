package app.game.level;

/**
 * removes a pending booster from the state, then applies the prelevel booster with the callback
 */
public class RemoveListenerTask implements Runnable {
    public final LevelController2 owner;
    public final Boosters.Booster listener;
    public final Runnable callback;

    public RemoveListenerTask(LevelController2 owner, Boosters.Booster listener, Runnable callback) {
        this.owner = owner;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The booster comes off the pending events before the prelevel booster runs.
        owner.state.preLevelBoosters.remove(listener);
        LevelController2.applyPrelevelBooster(owner, callback);
    }
}
