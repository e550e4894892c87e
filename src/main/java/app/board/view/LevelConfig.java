/*
 * Holds level presentation settings in public, mutable fields. checkSound is the only logic, and
 * any field without an initialiser stays null, zero or false until it is assigned.
 */
package app.board.view;

import app.level.model.Objective;
import app.ui.BaseUi.SoundEntry;
import app.core.AppBootstrap;

import java.util.Map;

/**
 * Settings of a level: texts, colors, layout and sound effects.
 */
public class LevelConfig {
    /**
     * Immutable pair of names. Here it holds the two progress star image names.
     */
    public static class NamePair {
        public final String first;
        public final String second;

        public NamePair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Sound entries for board events. The ding, wood and zip entries are built with fixed files at
     * volume 1.0. The other entries start null until assigned, and volume starts at 0.
     */
    public static class SoundEffects {
        public float volume = 0.0f;

        public SoundEntry winner;
        public SoundEntry select;
        public SoundEntry deselect;

        public final SoundEntry dingSound = new SoundEntry("ding.mp3", 1.0f);
        public final SoundEntry woodSound = new SoundEntry("wood.mp3", 1.0f);

        public SoundEntry ballSplash;
        public SoundEntry starImpact;
        public SoundEntry blaster;

        public SoundEffects() {
            // zipSound is declared without an initialiser, so this constructor assignment gives it
            // its default file.
            zipSound = new SoundEntry("zip.mp3", 1.0f);
        }
        public SoundEntry zipSound;

        /**
         * Checks a sound entry and uses name in the failure message. The entry must be non-null,
         * and its sound file name must be non-null and non-empty. The null check on the entry
         * comes first because the next line reads sound.sound. For example, checkSound(winner,
         * "winner") fails while winner is unassigned.
         */
        public final void checkSound(SoundEntry sound, String name) {
            AppBootstrap.checkStateFormatted(sound != null, "%s must not be null", name);
            String soundName = sound.sound;
            AppBootstrap.checkStateFormatted(soundName != null && !soundName.isEmpty(), "%s file is null or empty", name);
        }
    }

    public int ballSize;
    public String tutorialFinger;
    public String description;
    public String ballFile;
    public String fontName;
    public String[] tiles;
    /**
     * Defaults to true, unlike the other flags, which start false.
     */
    public boolean showSpecialLabel = true;

    public int fontSizeLarge;
    public int fontSizeNormal;
    public BoosterBar.Layout2 toolbarParams;
    public BoardScreen.LevelSettings statsBarProperties;
    public float boardMargin;

    public h.d.a.n.a bgColor;
    public String textureName;
    public String wallName;
    public String soundButtonBackground;

    public String[] bonusNames;

    public String specialLabelBackground;
    public String boardPieceJoker;
    public NamePair progressStarImages;

    public int levelScreenBottomMargin;

    public h.d.a.n.a pointsColor;
    public h.d.a.n.a highlightColor;

    public Map<Objective, String> objectiveIconsMap;

    public Map<BoardAssets.CellState, Integer> ballStateMap;

    public int[] ballRgbValues;
    public int fontSizeSmall;

    public SoundEffects sounds;

    public String[] loadingImages;
    public boolean customBackground;
    public String backgroundName;
    /**
     * Created eagerly, so callers can read the particle region names without a null check.
     */
    public ParticleImages particleImages = new ParticleImages();

    /** Regions of the board's particle effect: the normal and the highlighted one. */
    public static class ParticleImages {
        /**
         * Both regions default to the same name, so the highlighted effect looks like the normal
         * one until secondary is changed.
         */
        public String primary = "particle";
        public String secondary = "particle";
    }
}
