/*
 * Plans up to three board indices for blasters, spaced by distances taken first from the level's
 * predefined tiles and then drawn at random between minCount and maxCount. The random draws reuse
 * one seed taken from the level random at construction, so repeated planPositions calls return the
 * same plan. TargetSpec bundles an origin with a target and clear mode that must be set together.
 */
package app.game.level;

import app.core.AppBootstrap;
import app.level.model.LevelSpec;
import app.level.model.MirrorMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomSpawnPlanner {

	public static class TargetSpec {
		public final GridPoint target;
		public final MirrorMode clearMode;
		public final GridPoint origin;

		public TargetSpec(GridPoint origin, GridPoint target, MirrorMode clearMode) {
			// target and clearMode must be both null or both non-null.
			AppBootstrap.checkStateFormatted((target == null) == (clearMode == null), "location vs. clearmode: %s, %s", target == null, clearMode == null);
			this.target = target;
			this.clearMode = clearMode;
			this.origin = origin;
		}
	}

	/*
	 * bounds for the distance between two planned positions.
	 */
	public final int maxCount;
	public final int minCount;

	public final List<LevelSpec.Tile> predefined;

	public final Random rng = new Random();

	/*
	 * (level-) seed to use
	 */
	public final Random seedRandom;
	public long seed;

	public final BoardGrid rules;

	public final boolean blastersEnabled;

	public RandomSpawnPlanner(LevelSpec spec, BoardGrid rules, boolean blastersEnabled, Random seedRandom) {
		this.seedRandom = seedRandom;
		this.seed = seedRandom.nextLong();
		this.rules = rules;
		this.blastersEnabled = blastersEnabled;
		// maxCount falls back to 6 and minCount to 4 when the spec lacks those values.
		this.maxCount = spec.hasSecondValue() ? spec.secondValue : 6;
		this.minCount = spec.hasFirstValue() ? spec.firstValue : 4;
		AppBootstrap.checkStateFormatted(maxCount >= minCount, "max smaller min: %s, %s", maxCount, minCount);
		this.predefined = new ArrayList<LevelSpec.Tile>(spec.tiles);

		// Predefined tiles are only allowed when blasters are enabled.
		AppBootstrap.checkStateFormatted(blastersEnabled ||  predefined.isEmpty(), "!(hasBlasters %s || predefined.isEmpty() %s)", blastersEnabled, predefined.isEmpty());
	}

	public List<Integer> planPositions(int bombRadius) {
		if (!blastersEnabled) {
			return Collections.emptyList();
		}

		// Resetting rng to the stored seed makes each call repeat the same random distances.
		rng.setSeed(seed);

		int distance;

		List<Integer> positions = new ArrayList<Integer>();

		int currentTile = 0; // current tile on stack
		if (this.predefined.size() > 0) { 
			distance = predefined.get(0).index;
			currentTile++;
		} else {
			distance = nextCount(0);
		}

		// first index is decremented for 0 base index
		int index = distance - 1 ; 
		while (index < bombRadius) {
			// add index to list, increase index and fetch next distance

			positions.add(index);

			if (predefined.size() > currentTile) {
				distance = predefined.get(currentTile).index;
				currentTile++;
			} else {
				// After the second position, nextCount(2) doubles the gap; continuing the example,
				// positions 4 and 9 followed by a draw of 4 put the third at 17.
				distance = nextCount(positions.size());
			}

			index += distance;

			// The break after the third position caps the result at three entries, each below
			// bombRadius.
			if (positions.size() >= 3) {
				break;
			}
		}

		return positions;
	}

	public final int nextCount(int positions) {
		// Draws uniformly from minCount to maxCount inclusive, and doubles it once two positions
		// exist, so 4..6 becomes 8..12.
		int count = minCount + rng.nextInt(maxCount + 1 - minCount);
		if (positions >= 2) {
			count *= 2;
		}
		return count;
	}
}
