package app.board.view;

import app.level.model.Objective;
import app.ui.BaseUi.Sound;
import app.core.AppBootstrap;

import java.util.Map;

/**
 * Settings of a level: texts, colors, layout and sound effects.
 */
public class LevelConfig {
    public static class NamePair {
        public final String first;
        public final String second;

        public NamePair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    public static class SoundEffects {
        /**
         * Starts at zero until it is set.
         */
        public float volume = 0.0f;

        public Sound winSound;
        public Sound loseSound;
        public Sound bounceSound;

        /**
         * Ding, wood and zip are always created, while the other sounds start null until they are
         * assigned.
         */
        public final Sound dingSound = new Sound("ding.mp3", 1.0f);
        public final Sound woodSound = new Sound("wood.mp3", 1.0f);

        public Sound breakSound;
        public Sound hitSound;
        public Sound clickSound;

        public SoundEffects() {
            zipSound = new Sound("zip.mp3", 1.0f);
        }
        public Sound zipSound;

        /**
         * Fails when the sound or its file name is null or the name is empty; name only labels the
         * message.
         */
        public final void validateSound(Sound sound, String name) {
            AppBootstrap.checkStateFormatted(sound != null, "%s must not be null", name);
            String soundName = sound.file;
            AppBootstrap.checkStateFormatted(soundName != null && !soundName.isEmpty(), "%s file is null or empty", name);
        }
    }

    public int id;
    public String hint;
    public String description;
    public String title;
    public String name;
    public String[] tags;
    public boolean enabled = true;

    public int lives;
    public int speed;
    public TileSet.Style layout;
    public LevelBackground.Layout backgroundLayout;
    public float scale;

    public h.d.a.n.a backgroundTexture;
    public String textureName;
    public String tileTexture;
    public String borderTexture;

    public String[] bonusNames;

    public String music;
    public String effect;
    public NamePair colorScheme;

    public int rows;

    public h.d.a.n.a difficulty;
    public h.d.a.n.a accentColor;

    public Map<Objective, String> objectiveLabels;

    public Map<Scoring.Feature, Integer> scoreGoals;

    /**
     * Per-level star data, next to the grid size given by rows and columns.
     */
    public int[] starCounts;
    public int columns;

    public SoundEffects sounds;
}
