/*
 * Tracks one level in play: moves used and added, points, diamonds dropped, and the slime and
 * brick counts taken from the board at construction. The objective queries switch on the level's
 * unit type and compare running totals or live board counts against thresholds from the
 * ScoringConfig. applyMoveResult is the per-move entry point. It spends a move, adds score and
 * diamonds, and may set a points correction. Introduction rows are picked by the current move
 * index, so they follow the count of moves made.
 */
package app.game.level;

import app.core.AppBootstrap;
import app.level.model.Checkpoint;
import app.level.model.Feature;
import app.level.model.ObstacleType;
import app.level.model.Objective;
import app.level.model.PowerType;
import app.level.model.Row;
import app.level.model.ScoringConfig;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class LevelState {

    public final Board field;
    public final ScoringConfig level;
    public final Set<Feature> availableFeatures;
    public final Set<PowerType> availableBoosters;
    /**
     * Moves made so far, also used as the index into the timing config rows.
     */
    public int currentMove;
    /**
     * Moves granted beyond stepValue, counted into getRemainingMoves.
     */
    public int addedMoves;
    /**
     * Gap up to the effect config's minPoints, set by applyMoveResult; getCorrectedPoints adds it
     * to points.
     */
    public int pointsCorrection;
    public int points;
    public int diamondsDroppedCount;
    /**
     * Baseline counts taken at construction. The slime and brick objectives measure progress as
     * the drop from these counts.
     */
    public int slimeFieldsAtStart;
    public int bricksAtStart;
    public List<Boosters.Booster> preLevelBoosters;
    public boolean boosterIntroductionFinished = false;

    public LevelState(ScoringConfig level, Board field, Set<Feature> availableFeatures, Set<PowerType> availableBoosters) {
        this.level = level;
        this.field = field;
        currentMove = 0;
        points = 0;
        diamondsDroppedCount = 0;
        slimeFieldsAtStart = field.countOccupied();
        bricksAtStart = field.countBricks();
        // EnumSet.copyOf throws on an empty collection that is not an EnumSet, so the empty case
        // uses noneOf. availableBoosters, by contrast, is stored as passed in.
        this.availableFeatures = availableFeatures.isEmpty() ? EnumSet.noneOf(Feature.class) : EnumSet.copyOf(availableFeatures);
        this.availableBoosters = availableBoosters;
        preLevelBoosters = Collections.emptyList();
    }

    public void addPoints(int points) {
        this.points += points;
    }

    /**
     * Ignores failed results. A success spends a move first, then adds the score and the blaster
     * count. If the objective is now reached below minPoints, pointsCorrection tops it up:
     * minPoints 1000 and points 800 give 200, so getCorrectedPoints returns 1000.
     */
    public void applyMoveResult(LevelEngine.MoveResult result) {
        if (!result.success) {
            return;
        }
        useMove();
        addPoints(result.score);
        diamondsDroppedCount += result.blasterCount;
        // hasEffectConfig is checked before getEffectConfig is read.
        if (isObjectiveReached() && level.hasEffectConfig() && points < level.getEffectConfig().minPoints) {
            pointsCorrection = level.getEffectConfig().minPoints - points;
        }
    }

    /**
     * Uses the same thresholds that isObjectiveReached compares against: scaleValue for points,
     * capValue for diamonds, and the start counts for slime and bricks. An unhandled unit type
     * throws.
     */
    public int getObjectiveTarget() {
        switch (level.getUnitType()) {
            case CLEAR_SLIME:
                return slimeFieldsAtStart;
            case POINTS:
                return level.scaleValue;
            case DIAMONDS:
                return level.capValue;
            case BRICKS:
                return bricksAtStart;
            default:
                throw new IllegalStateException(new StringBuilder("Unknown objective: ").append(level.getUnitType()).toString());
        }
    }

    /**
     * Progress made. For slime and bricks it counts cells cleared
     * since the start, clamped at 0 in case the count grows. For points and diamonds it returns
     * the raw running total.
     */
    public int getObjectiveCollected() {
        switch (level.getUnitType()) {
            case CLEAR_SLIME:
                return Math.max(0, slimeFieldsAtStart - field.countOccupied());
            case POINTS:
                return points;
            case DIAMONDS:
                return diamondsDroppedCount;
            case BRICKS:
                return Math.max(0, bricksAtStart - field.countBricks());
            default:
                throw new IllegalStateException(new StringBuilder("Unknown objective: ").append(level.getUnitType()).toString());
        }
    }

    public int getCorrectedPoints() {
        return points + pointsCorrection;
    }

    /**
     * Example: stepValue 20, addedMoves 5 and currentMove 22 give 3.
     */
    public int getRemainingMoves() {
        return level.stepValue + addedMoves - currentMove;
    }

    public boolean hasRemainingMoves() {
        return getRemainingMoves() > 0;
    }

    /**
     * Offered only before the first move, only when the level's data config is consumable, and
     * only until boosterIntroductionFinished is set.
     */
    public boolean canShowBoosterIntroduction() {
        if (boosterIntroductionFinished) {
            return false;
        } else {
            return level.hasDataConfig() && level.getDataConfig().consumable && currentMove == 0;
        }
    }

    /**
     * Slime and brick goals need the live board count to reach zero. Unknown unit types return
     * false here, whereas getObjectiveTarget and getObjectiveCollected throw.
     */
    public boolean isObjectiveReached() {
        if (level.getUnitType() == Objective.POINTS) {
            return points >= level.scaleValue;
        } else if (level.getUnitType() == Objective.CLEAR_SLIME) {
            return field.countOccupied() == 0;
        } else if (level.getUnitType() == Objective.DIAMONDS) {
            return diamondsDroppedCount >= level.capValue;
        } else if (level.getUnitType() == Objective.BRICKS) {
            return field.countBricks() == 0;
        } else {
            return false;
        }
    }

    public boolean hasIntroduction() {
        return getCurrentIntroduction() != null;
    }

    /**
     * Returns null when no introduction row applies to this move. Otherwise it builds one grid
     * point per checkpoint from its index and total, with a null explanation if the row has no
     * obstacle type.
     */
    public CellsResult buildExplanation() {
        Row row = getCurrentIntroduction();
        if (row != null) {
            List<GridPoint> cells = new ArrayList<GridPoint>(row.cells.size());
            for (Checkpoint checkpoint : row.cells) {
                cells.add(new GridPoint(checkpoint.index, checkpoint.total));
            }
            if (!row.hasObstacleType()) {
                return new CellsResult(cells, null);
            }
            // An obstacle number that ObstacleType does not recognise falls back to CHAINS_1.
            ObstacleType name = ObstacleType.forNumber(row.obstacleType);
            if (name == null) {
                name = ObstacleType.CHAINS_1;
            }
            int explanation;
            // The switch goes by ordinal, so it depends on the declaration order of ObstacleType;
            // ordinals past 17 throw.
            switch (name.ordinal()) {
                case 0:
                    explanation = StringRes.tutorial_chains_1;
                    break;
                case 1:
                    explanation = StringRes.tutorial_chains_2;
                    break;
                case 2:
                    explanation = StringRes.tutorial_blasters_1;
                    break;
                case 3:
                    explanation = StringRes.tutorial_blasters_2;
                    break;
                case 4:
                    explanation = StringRes.tutorial_blasters_3;
                    break;
                case 5:
                    explanation = StringRes.tutorial_slime_1;
                    break;
                case 6:
                    explanation = StringRes.tutorial_slime_2;
                    break;
                case 7:
                    explanation = StringRes.tutorial_diamonds_1;
                    break;
                case 8:
                    explanation = StringRes.tutorial_diamonds_2;
                    break;
                case 9:
                    explanation = StringRes.tutorial_blockers_1;
                    break;
                case 10:
                    explanation = StringRes.tutorial_blockers_2;
                    break;
                case 11:
                    explanation = StringRes.tutorial_double_blockers_1;
                    break;
                case 12:
                    explanation = StringRes.tutorial_double_blockers_2;
                    break;
                case 13:
                    explanation = StringRes.tutorial_double_slimes_1;
                    break;
                case 14:
                    explanation = StringRes.tutorial_double_slimes_2;
                    break;
                case 15:
                    explanation = StringRes.tutorial_bricks_1;
                    break;
                case 16:
                    explanation = StringRes.tutorial_bricks_2;
                    break;
                case 17:
                    explanation = StringRes.tutorial_bricks_3;
                    break;
                default:
                    throw new IllegalStateException("Unknown explanation: " + name);
            }
            return new CellsResult(cells, explanation);
        }
        return null;
    }

    /**
     * Returns the row at index currentMove, or null when the level has no timing config or
     * currentMove has passed the last row.
     */
    public final Row getCurrentIntroduction() {
        if (!level.hasTimingConfig()) {
            return null;
        } else if (currentMove >= level.getTimingConfig().rows.size()) {
            return null;
        } else {
            return level.getTimingConfig().rows.get(currentMove);
        }
    }

    /**
     * With no remaining moves it warns and leaves currentMove unchanged. applyMoveResult still
     * adds the score in that case.
     */
    public void useMove() {
        boolean ok = getRemainingMoves() > 0;
        if (!ok) {
            AppBootstrap.warnMessage("useMove without remaining moves");
        }
        if (!ok) {
            return;
        }
        currentMove += 1;
    }

    @Override
    public String toString() {
        // The level appears only as its baseValue.
        return new StringBuilder("LevelState{\nfield=\n").append(field)
            .append("\nlevel=").append(level.baseValue)
            .append("\navailableFeatures=").append(availableFeatures)
            .append("\navailableBoosters=").append(availableBoosters)
            .append("\ncurrentMove=").append(currentMove)
            .append("\naddedMoves=").append(addedMoves)
            .append("\npointsCorrection=").append(pointsCorrection)
            .append("\npoints=").append(points)
            .append("\ndiamondsDroppedCount=").append(diamondsDroppedCount)
            .append("\nslimeFieldsAtStart=").append(slimeFieldsAtStart)
            .append("\npreLevelBoosters=").append(preLevelBoosters)
            .append("\nboosterIntroductionFinished=").append(boosterIntroductionFinished)
            .append("\n}")
            .toString();
    }
}
