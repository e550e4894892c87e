/*
 * Holds the ordered list of levels and records which level first introduces each feature and each
 * booster type. load() takes every level from the packed file unless a separate level file exists
 * for it, then scans the result to fill both introduction maps. getAvailableBoosters uses the
 * booster map to work out which boosters a given level offers.
 */
package app.game;

import app.core.AppBootstrap;
import app.level.model.Feature;
import app.level.model.PowerType;
import app.level.model.ScoringConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 Level manager holds the levels' data, and the levels at which
 features and booster types are introduced.
 */

public class LevelManager {
    /**
     Some levels have bonus modes introduced partway through.
     */
    public final Map<Feature, Integer> featureLevels = new HashMap<>();
    /**
     Some levels have booster types introduced partway through.
     */
    public final Map<PowerType, Integer> boosterLevels = new HashMap<>();
    /**
     Levels that were read from a level file instead of the level pack.
     */
    public Set<Integer> loadedLevels = new HashSet<>();
    public final LevelLoader loader;
    public final int levelCount;
    /**
     * Null until load() runs, so getLevel must not be called before it. getLevel is 1-based: level
     * 1 is index 0.
     */
    public List<ScoringConfig> levels;

    public LevelManager(LevelLoader aLoader, int aLevelCount) {
        levelCount = aLevelCount;
        loader = aLoader;
    }

    public ScoringConfig getLevel(int aLevel) {
        return levels.get(aLevel - 1);
    }

    /**
     Initializes the loaded levels, as well as a map of newly introduced features, and booster types.
     */
    public void load() {
        final Map<Integer, ScoringConfig> levelPack;
        try {
            levelPack = loader.loadAllLevels();
        } catch (IOException aE) {
            throw new RuntimeException(aE);
        }
        // The pack must hold at least levelCount entries even when individual level files will
        // override some of them.
        AppBootstrap.checkState(levelPack.size() >= levelCount, "you might need to run PackLevels.java");
        ArrayList<ScoringConfig> results2 = new ArrayList<>();
        int i = 0;
        // i is incremented before use, so levels 1 through levelCount are loaded in order,
        // matching getLevel's index of number minus one.
        while (i < levelCount) {
            i++;
            final ScoringConfig level = loader.loadLevel(i);
            ScoringConfig result;
            if (level == null) {
                // no level file, use the packed level
                result = levelPack.get(i);
            }
            else {
                h.d.a.e_2.a_4.d("o", "level from file " + i + ": " + level);
                result = level;
                loadedLevels.add(i);
            }

            results2.add(result);
        }

        levels = results2;

        // Cleared so that calling load again rebuilds the maps instead of tripping the duplicate
        // checks below.
        featureLevels.clear();
        boosterLevels.clear();
        for (ScoringConfig level: levels) {
            if (level.hasTimingConfig() && level.getTimingConfig().hasMode()) {
                Feature timingType = Feature.forNumber(level.getTimingConfig().mode);
                // A mode number with no matching Feature is treated as FEATURE_BLASTER.
                if (timingType == null) {
                    timingType = Feature.FEATURE_BLASTER;
                }
                // Each feature may be introduced by only one level.
                AppBootstrap.checkStateFormatted(!featureLevels.containsKey(timingType), "key already present: %s", timingType);
                featureLevels.put(timingType, level.baseValue);
            }
            if (level.hasDataConfig()) {
                // A data config must name a power type, and each booster type may be introduced by
                // only one level.
                AppBootstrap.checkStateFormatted(level.getDataConfig().hasPowerType(), "No booster type in %s", level.baseValue);
                PowerType boosterType = level.getDataConfig().getPowerType();
                AppBootstrap.checkStateFormatted(!boosterLevels.containsKey(boosterType), "booster type already present %s", boosterType);
                boosterLevels.put(boosterType, level.baseValue);
            }
        }
    }

    /**
     * Starts from the boosters introduced at or before this level, then removes the level's extra
     * move types, and removes BLASTER and REMOVE_COLOR on timed levels. With boosters introduced
     * at levels 3 and 10, level 5 starts with only the first.
     */
    public final Set<PowerType> getAvailableBoosters(ScoringConfig desiredLevel) {
        Set<PowerType> results = keysUnlockedBy(desiredLevel.baseValue, boosterLevels);
        for (PowerType extra: new h.g.e.o_2.d_2<>(desiredLevel.extraMoveTypes_, ScoringConfig.extraMoveTypes_converter_)) {
            results.remove(extra);
        }
        if (desiredLevel.hasTimingConfig()) {
            results.remove(PowerType.BLASTER);
            results.remove(PowerType.REMOVE_COLOR);
        }
        return results;
    }

    /**
     * Inclusive: a key introduced at level 5 counts as unlocked for level 5. Returns a new set, so
     * callers may change it.
     */
    public final <T> Set<T> keysUnlockedBy(int aLevel, Map<T, Integer> aIntroducedMap) {
        Set<T> result = new HashSet<>();
        for (Map.Entry<T, Integer> features : aIntroducedMap.entrySet()) {
            if (features.getValue() <= aLevel) {
                result.add(features.getKey());
            }
        }
        return result;
    }
}
