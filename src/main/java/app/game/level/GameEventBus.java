/*
 * Lazily created shared instance holding a libgdx Array of listeners; each listener carries a
 * GameEvent field and receives an Android Bundle in onEvent.
 */
package app.game.level;

import android.os.Bundle;
import com.badlogic.gdx.utils.Array;

/**
 * singleton holding listeners for special game events.
 */
public class GameEventBus {
    public static GameEventBus instance;
    public final Array<GameEventListener> listeners = new Array<>();

    /**
     * Synchronized so that concurrent first calls to this method create only one instance.
     */
    public static synchronized GameEventBus instance() {
        if (instance == null) instance = new GameEventBus();
        return instance;
    }

    public enum GameEvent {
        SIGNED_IN,
        MULTIPLAYER_UPDATE,
        NICKNAME_SET,
        LEVEL_SETTINGS_CHANGED,
    }

    public static abstract class GameEventListener {
        public GameEvent event;

        public abstract void onEvent(Bundle bundle);
    }
}
