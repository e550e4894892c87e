/*
 * Applies one player move to the board model and produces the timed events and score that describe
 * it. playMove asks the current PathStrategy for a selection, simulateClear removes the selected
 * cells and gathers blocker and brick hits, applyHits resolves those hits, cascade drops tiles and
 * inserts new ones, and colors and blaster placements are then chosen from a difficulty adjusted
 * by the moves left. Every step appends Action objects to one shared list, stamped with the shared
 * Progress timer, and the move's score is the sum of their scores. The board, points, level,
 * planner, filler, components and objective fields must be assigned before a move, and
 * updateSelectionStrategy must run so the strategy is initialised on that board.
 */
package app.game.level;

import app.board.view.BlockActor;
import app.core.AppBootstrap;
import app.game.board.ValueRemapper;
import app.level.model.PhaseRule;
import app.level.model.BallType;
import app.level.model.LevelSpec;
import app.level.model.CellType;
import app.level.model.MirrorMode;
import app.level.model.Multiplier;
import app.level.model.Objective;
import app.level.model.Checkpoint;
import app.level.model.ScoringConfig;
import app.skill.model.BlockerStrategy;
import app.skill.model.EmptyCellsStrategy;
import app.skill.model.EntryOrderComparator;
import app.skill.model.ProgressStrategy;
import app.skill.model.RemainingCardsStrategy;
import app.skill.model.ScoreStrategy;
import app.skill.model.SkillModel;
import app.skill.model.SkillSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Applies player moves to the board and generates the resulting actions (i.e. events).
 */
public class LevelEngine {

  /**
   * Unifies the resulting events with the current move result. Created at the end of a move.
   */
  public static class MoveResult {

    /** Whether the move cleared a selection and refilled the board. */
    public final boolean hasMoves;
    /** Resulting events */
    public final List<Action> events;
    /** Whether the move was accepted. */
    public final boolean success;
    /** Resulting scored points */
    public final int score;
    /** Number of diamonds collected during this move */
    public final int blasterCount;

    /** Whether the move cleared the entire board */
    public boolean clearedAll;

    /** Booster that was active during the move. */
    public Boosters.InfoBooster booster;

    /** This is a special result where nothing was done, e.g. for an invalid path. */
    public static final MoveResult FAILURE = new MoveResult(false, 0, Collections.emptyList(), 0, false);

    /**
     * clearedAll and booster are not set here; playMove fills them in after construction. FAILURE
     * is returned before that step, so the shared instance never gets a booster.
     */
    public MoveResult(boolean success, int score, List<Action> events, int blasterCount,
                      boolean hasMoves) {
      this.success = success;
      this.score = score;
      this.events = events;
      this.blasterCount = blasterCount;
      this.hasMoves = hasMoves;
    }
  }

  /** Sideways direction used while cascading. */
  public enum Direction {

    /**
     * cascade uses the offset as the column step for diagonal slides and negates it from row to
     * row, so LEFT and RIGHT only choose which side a pass tries first.
     */
    LEFT(-1), RIGHT(1);

    public final int offset;

    Direction(int dir) {
      offset = dir;
    }
  }

  /** State for the hits' contribution to the clear duration. */
  public static class HitState {

    /** Points whose slime was already hit during the current clear. */
    public final Set<GridPoint> hitPoints;

    /**
     * simulateClear empties both hit maps and zeroes clearTime at its start, so they only ever
     * describe the clear in progress. clearTime ends up as the latest end time of any visited
     * cell.
     */
    public final HitTimes blockerHits;
    public final HitTimes brickHits;
    public float clearTime;

    public HitState() {
      hitPoints = new HashSet<>();
      blockerHits = new HitTimes();
      brickHits = new HitTimes();
    }
  }

  /** Keeps track of hit tiles for computing and adding the corresponding actions later on. */
  public static class HitTimes {

    /** Recorded hit times per point. */
    public final Map<GridPoint, List<Float>> timesByPoint;

    /** Creates a new times hit timings set. */
    public HitTimes() {
      // Each point keeps a growing list and duplicates are kept, so a brick next to two cleared
      // balls holds two times and can take two hits.
      timesByPoint = new HashMap<>();
    }

    /** Adds a hit point. */
    public void addTime(GridPoint point, float time) {
      // Get-or-create: the first hit on a point allocates its list.
      List<Float> times = timesByPoint.get(point);
      if (times == null) {
        times = new ArrayList<>();
        timesByPoint.put(point, times);
      }
      times.add(time);
    }

    /** Returns the minimum time at which hits were inserted for the specified point. */
    public float minTime(GridPoint point) {
      List<Float> times = timesByPoint.get(point);
      // Only points that already have recorded times may be asked; applyHits iterates the map's
      // own keys, so it never asks for a missing point.
      AppBootstrap.checkState(times != null && times.size() > 0, "times must not be empty");
      // Starts at the largest float so the first recorded time always replaces it; times 0.4, 0.2,
      // 0.3 give 0.2.
      float minSoFar = Float.MAX_VALUE;
      for (float t : times) {
        minSoFar = Math.min(t, minSoFar);
      }
      return minSoFar;
    }

    @Override public String toString() {
      return "HitTimes{" +
          "pointsToTimes=" + timesByPoint +
          '}';
    }
  }

  /**
   * Blocker hits are worth a fixed 50 points and always count as a single hit per clear, however
   * many times were recorded.
   */
  public static final Set<BallType> blockerTypes = EnumSet.of(BallType.BLOCKER);
  public static final HitRule blockerRule = new HitRule() {

    // The event is timed at the earliest hit on the point. hitCount is called only for its
    // warnings, and the score stays 50.
    @Override public Action createEvent(HitTimes hitTimes, Board board, GridPoint point, int count) {
      Board.Cell cell = board.getCell(point.column, point.row);
      float time = hitTimes.minTime(point);
      Action action = new Action(cell, ActionType.HIT_BLOCKER, time);
      hitCount(hitTimes, board, point);
      action.score = 50;
      return action;
    }

    @Override public int score(HitTimes hitTimes, Board board, GridPoint point) {
      hitCount(hitTimes, board, point);
      return 50;
    }

    @Override public Set<BallType> types() {
      return blockerTypes;
    }

    // Type or weight mismatches only log warnings and never abort. The constant 1 means applyHits
    // lowers a blocker by one layer when its weight is above 1 and removes it otherwise.
    @Override public int hitCount(HitTimes hitTimes, Board board, GridPoint point) {
      boolean isBlocker = board.isBlocker(point.column, point.row);
      if (!isBlocker) {
        AppBootstrap.warnMessage("Not a blocker");
      }
      boolean isValidHitCount = board.getWeight(point.column, point.row) > 0;
      if (!isValidHitCount) {
        AppBootstrap.warnMessage("Blocker hit count must be positive");
      }

      return 1;
    }
  };

  public static final Set<BallType> brickTypes = EnumSet.of(BallType.BRICK);
  /**
   * Brick hits score 75 points each. Unlike blockers, a brick can take several hits in one clear.
   */
  public static final HitRule brickRule = new HitRule() {

    @Override public Action createEvent(HitTimes hitTimes, Board board, GridPoint point, int count) {
      Board.Cell cell = board.getCell(point.column, point.row);
      float time = hitTimes.minTime(point);
      // count is the index applyHits passes in, which is the brick's weight before this clear's
      // hits are subtracted.
      Action action = new TimedMove(cell, ActionType.HIT_BRICK, time, count);
      int hits = hitCount(hitTimes, board, point);
      action.score = hits * 75;
      return action;
    }

    @Override public int score(HitTimes hitTimes, Board board, GridPoint point) {
      int hitCount = hitCount(hitTimes, board, point);
      return hitCount * 75;
    }

    @Override public Set<BallType> types() {
      return brickTypes;
    }

    @Override public int hitCount(HitTimes hitTimes, Board board, GridPoint point) {
      boolean isBrick = board.matches(point.column, point.row, Board.brickTypes);
      if (!isBrick) {
        AppBootstrap.warnMessage("Not a brick");
      }
      boolean isValidHitCount = board.getWeight(point.column, point.row) > 0;
      if (!isValidHitCount) {
        AppBootstrap.warnMessage("Brick hit count must be positive");
      }

      // Worked example: a weight-2 brick with three recorded times gives min(3, 2) = 2 hits. That
      // equals its weight, so applyHits removes it for 150 points. A weight-3 brick hit twice
      // survives, and 2 is subtracted from its hits.
      List<Float> times = hitTimes.timesByPoint.get(point);
      // one hit per recorded hit time, at most the brick's remaining weight
      return Math.min(times.size(), board.getWeight(point.column, point.row));
    }
  };

  /**
   * Column and row pairs are turned into GridPoint keys through cellAt for every map and set that
   * is keyed by position.
   */
  public BoardGrid points;
  public Board board;
  public LevelState level;
  public boolean bonusTime;
  /**
   * Supplies the order of blaster placements and the predefined placements that playMove consumes
   * one at a time.
   */
  public RandomSpawnPlanner planner;
  public Objective objective;
  /**
   * Called whenever a color assignment leaves no connected balls on the board.
   */
  public GridFixer filler;
  public Boosters.InfoBooster activeBooster;
  public final Progress timer;
  /**
   * Counts the diamonds collected on the bottom row during the current move. playMove resets it,
   * cascade increments it, and insertTiles uses it to allow as many new diamonds.
   */
  public int blasterCount;
  /**
   * Counts the diamonds spawned during the current move; insertTiles spawns a diamond only while
   * this stays below blasterCount.
   */
  public int diamondCount;
  public final HitState hitState;
  public final SelectionCalculator matcher;
  /**
   * When set, colors are not optimized, random blasters are skipped, every inserted ball gets a
   * distinct color, and a board without chains does not throw.
   */
  public boolean noOptimize;

  public final PathStrategy defaultStrategy;

  // Selection strategy
  public PathStrategy strategy;
  /**
   * Finds the connected balls; the connection counts, the color scoring and the blaster candidates
   * all depend on it.
   */
  public MatchFinder components;

  public final SkillModel<LevelState> difficulty;
  public final Random random;
  public final ValueRemapper colorSource;
  public final RandomState colorDistribution;

  /**
   * board, level, planner, objective, filler, components and points are left null and must be
   * assigned by the caller. The same Random is handed to colorSource and colorDistribution and is
   * also used for the engine's own direction draws.
   */
  public LevelEngine() {
    timer = new Progress();
    blasterCount = 0;
    diamondCount = 0;
    hitState = new HitState();
    matcher = new SelectionCalculator();
    noOptimize = false;
    defaultStrategy = new ChainStrategy(matcher);
    strategy = defaultStrategy;
    difficulty = new SkillModel<LevelState>(new SkillSupport.Holder());
    random = new Random();
    colorSource = new ValueRemapper(this.random);
    colorDistribution = new RandomState(random);
  }

  /** Scores a color assignment by the number of balls in connected components. */
  public interface ScoreFunction {
    /**
     * chooseColors sorts candidate assignments by this value, with higher values first.
     */
    float score(int componentSize);
  }

  /**
   * Updates the path selection strategy, depending on the specific game mode.
   */
  public void updateSelectionStrategy() {
    // A tutorial and an active booster must not both be present. Otherwise the tutorial chain
    // replaces the default strategy and an active booster replaces it in turn.
    String fmtString = "must not be in tutorial mode or have active booster %s, %s";
    AppBootstrap.checkStateFormatted(!level.hasIntroduction() || activeBooster == null, fmtString,
        level.hasIntroduction(), activeBooster);
    strategy = defaultStrategy;
    if (level.hasIntroduction()) {
      strategy = new TutorialChainStrategy(level.buildExplanation().cells);
    }
    if (activeBooster != null) {
      strategy = activeBooster.strategy;
    }
    // init has to run after board and points are assigned, because the strategy is given both
    // here.
    strategy.init(board, points);
    h.d.a.e_2.a_4.d("u0", "new selection strategy: " + strategy.getClass().getSimpleName());
  }

  /**
   * Clears the remaining non-field balls one by one, then cascades if the level still has moves
   * left.
   */
  public final void clearAll(List<Action> eventsOut) {
    // Returning early keeps the 0.5 delay from being added when there is nothing to clear.
    if (board.getNonFieldBalls().isEmpty()) {
      return;
    }

    timer.add(0.5f);
    float animDelay = 0.2f;
    float lastHitTime = 0;
    // Each pass clears the first remaining non-field ball as a one-cell selection, starting at the
    // current timer value. The loop only ends because simulateClear removes that ball, which
    // shrinks the list.
    while (board.getNonFieldBalls().size() > 0) {
      Board.Cell topLeftBall = board.getNonFieldBalls().get(0);
      List<GridPoint> minSeq = Collections
          .singletonList(points.cellAt(topLeftBall.getStrength(), topLeftBall.getSlot()));
      SelectionCalculator.SelectionInfo matches = matcher.computeSelection(minSeq, timer.value);
      float finalHitTime = simulateClear(eventsOut, matches);
      lastHitTime = Math.max(lastHitTime, finalHitTime);
      // Adding 0.2 between balls staggers their clears, so they play one after another.
      timer.add(animDelay);
    }
    // The timer restarts at the latest hit time of any ball, so the cascade that follows begins
    // after every clear has finished.
    timer.value = 0F;
    timer.add(lastHitTime);

    if (level.hasRemainingMoves()) {
      cascade(eventsOut, true);
    }
  }

  /**
   * Performs a move for the strategy.
   *
   * @param x the selection x coordinate. Ignored in some strategies.
   * @param y the selection y coordinate. Ignored in some strategies.
   * @param path the initial path, or an empty list. Ignored in some strategies.
   */
  public MoveResult playMove(int x, int y, List<GridPoint> path) {

    board.clearBalls();

    // A rejected path returns the shared FAILURE before any board change.
    if (!strategy.isValidPath(x, y, path)) {
      return MoveResult.FAILURE;
    }

    // A non-null selection means cells to clear. Without one, the strategy may still return
    // ready-made moves, which are then passed through without scoring.
    final SelectionResult sel = strategy.select(path);
    final SelectionCalculator.SelectionInfo selection = sel.selection;
    MoveResult result;
    if (selection != null) {
      List<Action> moveEvents = new ArrayList<>();
      // Both counters start over for each move, because insertTiles compares them to decide on
      // diamond spawns.
      blasterCount = 0;
      diamondCount = 0;

      float clearTime = simulateClear(moveEvents, selection);
      // Counted right after the clear and before the cascade refills the board, so it reflects
      // only what the selection removed.
      final boolean allBallsCleared =
          board.countCells(Board.ballOrBlockerTypes) == 0;
      // Restarting the timer at clearTime + 0.3 places the diamond slides and the cascade after
      // the last clear animation.
      timer.value = 0f;
      timer.add(clearTime + 0.3f);

      for (Board.Cell diamond : board.getDiamonds()) {
        int x_ = diamond.getStrength();
        int y_ = diamond.getSlot();

        // a diamond resting on a wall usually slides down diagonally into a free cell
        if (board.getCellState(x_, y_ + 1).type == CellType.WALL && random.nextFloat() < 0.8f) {
          int dx = random.nextBoolean() ? -1 : 1;
          if (canInsertAt(x_ + dx, y_ + 1)) {
            moveTile(moveEvents, x_, y_, x_ + dx, y_ + 1);
            timer.step();
          } else if (canInsertAt(x_ - dx, y_ + 1)) {
            moveTile(moveEvents, x_, y_, x_ - dx, y_ + 1);
            timer.step();
          }

        }
      }
      cascade(moveEvents, true);

      // The score covers every event of the move, including clears, blocker and brick hits, and
      // the 2500 points for each diamond collected during the cascade.
      int score = 0;
      for (Action event : moveEvents) {
        score += event.score;
      }

      result = new MoveResult(true, score, moveEvents, this.blasterCount, true);
      result.clearedAll = allBallsCleared;

      // The newly created balls are gathered from the CREATE events; they are the only tiles whose
      // colors get optimized or repaired below.
      final List<Board.Cell> insertedTiles =
          getInsertedTiles(moveEvents, Board.ballTypes, Collections.emptySet());

      // adjust the base difficulty by the remaining moves compared to the expected moves
      AppBootstrap.checkState(level != null, "levelState must not be null");
      SkillSupport.MoveInfo moveInfo = null;
      if (difficulty.source != null) {
        SkillSupport.Holder holder = (SkillSupport.Holder) difficulty.source;
        ScoringConfig config = level.level;
        // Move-based adjustment applies only when the config has this presence bit set and is
        // enabled; otherwise moveInfo stays null and the base difficulty is used.
        if ((config.presenceBits & 0x80) == 128 && config.enabled) {
          moveInfo = new SkillSupport.MoveInfo();
          h.d.a.e_2.a_4.d(SkillSupport.tag(),
              "level.moves: " + config.stepValue + ", currentMove: " + level.currentMove);
          // Clamped at 0: with stepValue 20 and currentMove 5, 15 moves remain, and a move count
          // past stepValue gives 0.
          moveInfo.remainingMoves = Math.max(0, config.stepValue - level.currentMove);
          if (config.getMultiplierConfig().hasFixedExpectation()) {
            moveInfo.expectedMoves = moveInfo.remainingMoves + config.getMultiplierConfig().expectedOffset;
          } else {
            // Without a fixed expectation, a score estimate for the level's objective is looked up
            // in the ordered entries to find how many moves are expected.
            List<Multiplier.Pair> entries = config.getMultiplierConfig().entries;
            Objective unitType = config.getUnitType();
            ScoreStrategy scoreStrategy;
            switch (unitType.ordinal()) {
              case 0:
                scoreStrategy = new ProgressStrategy();
                break;
              case 1:
                scoreStrategy = new BlockerStrategy();
                break;
              case 2:
                scoreStrategy = new EmptyCellsStrategy();
                break;
              case 3:
                scoreStrategy = new RemainingCardsStrategy();
                break;
              default:
                throw new IllegalStateException("Unknown objective: " + unitType);
            }
            double estimate = scoreStrategy.score(level, result);
            Multiplier.Pair key =
                Multiplier.Pair.newBuilder().setScore((int) Math.round(estimate)).build();
            int index = Collections.binarySearch(entries, key, new EntryOrderComparator(holder));
            // A negative result from binarySearch encodes the insertion point, so -index - 1 picks
            // the first entry that orders after the estimate.
            if (index < 0) {
              index = -index - 1;
            }
            // An estimate beyond the last entry uses the last entry only when the strategy is
            // enabled; otherwise the move fails with an exception that includes the estimate.
            if (index >= entries.size()) {
              if (!scoreStrategy.enabled) {
                throw new IllegalStateException(String.format("Idx : %d, %s, %f\n", index,
                    scoreStrategy.toString(), estimate));
              }
              index = entries.size() - 1;
            }
            moveInfo.expectedMoves = entries.get(index).moves;
          }
        }
      }
      final SkillModel.Difficulty levelDifficulty;
      if (moveInfo == null) {
        h.d.a.e_2.a_4.d("diff_adjust",
            "Using base difficulty because there's no move information " + difficulty.difficulty);
        levelDifficulty = difficulty.difficulty;
      } else {
        int remaining = moveInfo.remainingMoves;
        float expected = moveInfo.expectedMoves;
        // Worked example: with 15 moves remaining and 10 expected, relDiff is 5 / max(10, 10) =
        // 0.5, so a base of 0.4 becomes 0.9. With 20 expected it is -5 / 20 = -0.25. The divisor
        // of at least 10 keeps small expectations from giving large jumps.
        double relDiff = (remaining - expected) / Math.max(10.0, expected);
        levelDifficulty = new SkillModel.Difficulty((float) (difficulty.difficulty.value + relDiff));
        h.d.a.e_2.a_4.d("diff_adjust", String.format(
            "Difficulty %f, base %f, reldiff %f, because moves remain %d, expect %f",
            levelDifficulty.value, difficulty.difficulty.value, relDiff, remaining, expected));
      }
      h.d.a.e_2.a_4.d("u0", "difficulty adjustment: " + levelDifficulty);
      // The final argument is false, so the adjusted difficulty is used without being remapped.
      optimizeColors(insertedTiles, levelDifficulty, false);

      // If coloring leaves no chain, the filler repairs the inserted tiles. A board that still has
      // no chain is an error unless optimization is off.
      if (!hasConnections()) {
        filler.fixZeroMoves(insertedTiles, true);
        if (!hasConnections() && !this.noOptimize) {
          throw new IllegalStateException("No chains left:\n" + board);
        }
      }

      // plan one blaster per selected cell, predefined placements first
      List<Board.Cell> selectedCells = selection.selected;
      List<RandomSpawnPlanner.TargetSpec> specs = new ArrayList<>();
      // planPositions returns indexes into the selected cells, one blaster per entry.
      List<Integer> order = planner.planPositions(selectedCells.size());
      for (int i = 0; i < order.size(); i++) {
        Board.Cell selected = selectedCells.get(order.get(i));
        GridPoint origin = planner.rules.cellAt(selected.getStrength(), selected.getSlot());
        // Each placement consumes the next predefined tile if any remain. Only a tile with bit 2
        // set has a fixed target and clear mode; all others fall back to a random placement.
        if (planner.predefined.size() > 0) {
          LevelSpec.Tile preset = planner.predefined.remove(0);
          Checkpoint target;
          if ((preset.bitField & 2) == 2) {
            target = preset.getPayload();
          } else {
            target = null;
          }
          if (target == null) {
            specs.add(new RandomSpawnPlanner.TargetSpec(origin, null, null));
          } else {
            AppBootstrap.checkState(preset.hasSymmetry(), "predefined without clearmode");
            GridPoint targetPoint = planner.rules.cellAt(target.index, target.total);
            MirrorMode clearMode = MirrorMode.forNumber(preset.symmetry);
            // An unrecognised symmetry number falls back to FIELD.
            if (clearMode == null) {
              clearMode = MirrorMode.FIELD;
            }
            specs.add(new RandomSpawnPlanner.TargetSpec(origin, targetPoint, clearMode));
          }
        } else {
          specs.add(new RandomSpawnPlanner.TargetSpec(origin, null, null));
        }
      }
      // A new seed is drawn once per move, before any placement is carried out.
      planner.seed = planner.seedRandom.nextLong();
      for (RandomSpawnPlanner.TargetSpec spec : specs) {
        // Fixed targets get their blaster directly, while the others are placed by difficulty
        // through addRandomBlaster.
        if (spec.target != null) {
          GridPoint target = spec.target;
          final Board.Cell cell = board.getCell(target.column, target.row);
          addBlaster(moveEvents, cell, spec.clearMode, spec.origin);
        } else {
          addRandomBlaster(moveEvents, levelDifficulty, spec.origin);
        }
      }
    } else if (sel.moves != null) {
      // These events came from the strategy itself, so they score nothing and hasMoves stays
      // false.
      result = new MoveResult(true, 0, sel.moves, 0, false);
    } else {
      // State not changed: accepted but changed nothing, unlike FAILURE, which rejects the move. A
      // new result each time, since the booster is set on it below.
      result = new MoveResult(true, 0, Collections.emptyList(), 0, false);
    }

    // The booster is attached to every accepted result; FAILURE never reaches this point.
    if (activeBooster != null) {
      result.booster = activeBooster;
    }
    board.clearBalls();
    return result;
  }

  public final void addBlaster(List<Action> eventsOut, Board.Cell target, MirrorMode clearMode, GridPoint origin) {
    // The target cell's MirrorMode becomes the blaster's clear direction. The timer steps before
    // and after, giving the creation event its own time slot.
    target.setDirection(clearMode);
    timer.step();
    final float startTime = timer.value;
    eventsOut.add(new CreatorMove(target, ActionType.ADD_BLASTER, startTime, origin));
    timer.step();
  }

  /**
   * Computes scoring values for the specified hit structure, for each possible target, and then
   * uses these values to create all the corresponding blocker hit events.
   */
  public final void applyHits(
      List<Action> eventsOut, HitTimes hitTimes, HitRule rule,
      Map<GridPoint, SelectionCalculator.Expansion> matchMap) {
    // Points whose tile no longer matches the rule's types only log a warning and are skipped.
    final Set<GridPoint> keys = hitTimes.timesByPoint.keySet();
    for (GridPoint point : keys) {
      boolean matches = board.matches(point.column, point.row, rule.types());
      AppBootstrap.warnIfNotFormatted(matches, "bad type: %s not in %s",
          board.getCell(point.column, point.row).getType(), rule.types());
      if (!matches) {
        continue;
      }

      float hitTime = hitTimes.minTime(point);
      int hitCount = rule.hitCount(hitTimes, board, point);
      int score = rule.score(hitTimes, board, point);
      // A tile survives when its weight exceeds this clear's hit count. Example: a blocker of
      // weight 3 takes 1 hit and keeps weight data with hits lowered by 1. At weight 1 it is
      // removed instead.
      if (board.getWeight(point.column, point.row) > hitCount) {
        int index = board.getWeight(point.column, point.row);
        // the tile survives: lower its remaining hit count
        AppBootstrap.checkStateFormatted(hitCount > 0, "amount must be positive: %s", hitCount);
        PhaseRule data = board.cells[point.row][point.column].getData();
        AppBootstrap.checkStateFormatted(data.hasHits() && data.hits >= hitCount,
            "bad hitcount: %s, %s, %s", data.hasHits(), data.hits, hitCount);
        Board.Cell cell = board.cells[point.row][point.column];
        // The event is built before the hits are lowered, so createEvent and its count still see
        // the weight from before this clear.
        final Action action = rule.createEvent(hitTimes, board, point, index);
        PhaseRule.Builder builder = data.toBuilder();
        builder.setHits(data.hits - hitCount);
        cell.setData(builder.build());
        eventsOut.add(action);
      } else {
        // A hit tile that was also part of the selection is removed with its expansion; otherwise
        // the expansion is null.
        final SelectionCalculator.Expansion exp = matchMap.get(point);
        removeTile(eventsOut, point.column, point.row, exp, score, hitTime);
      }
    }
  }

  /** Moves a tile, marks a move at the current time. */
  public final void moveTile(List<Action> eventsOut, int fromX, int fromY, int toX, int toY) {
    // src is captured before the swap so the event names the tile that moved. Swapping also works
    // when the destination is empty, and only non-null cells get their coordinates rewritten.
    final Board.Cell src = board.cells[fromY][fromX];
    Board.Cell[][] cells = board.cells;
    final Board.Cell temp = cells[fromY][fromX];
    cells[fromY][fromX] = cells[toY][toX];
    cells[toY][toX] = temp;
    if (cells[fromY][fromX] != null) {
      cells[fromY][fromX].setStrength(fromX);
      board.cells[fromY][fromX].setSlot(fromY);
    }
    if (cells[toY][toX] != null) {
      cells[toY][toX].setStrength(toX);
      board.cells[toY][toX].setSlot(toY);
    }
    // The event is stamped with the current timer value, so all moves made in one cascade pass
    // share a time until timer.step is called.
    eventsOut.add(new Action(src, ActionType.MOVE, timer.value, toX, toY));
  }

  public final void addRandomBlaster(List<Action> eventsOut, SkillModel.Difficulty difficulty, GridPoint origin) {
    if (noOptimize) {
      return;
    }
    // difficulty ranges from 0 to 1
    // if difficulty is smaller than 0.5, it is more likely that connected balls are in the insert
    // target list
    // otherwise, it is more likely that unconnected balls are in the list

    List<Board.Cell> candidates;
    // Below difficulty 0.5, a draw under a threshold derived from the difficulty picks among the
    // connected balls, and otherwise among all balls. At 0.5 and above, a successful draw picks
    // among the balls outside the connected components instead.
    if (difficulty.value < 0.5) {
      double threshold = c.a.b.a.d_2.b0(difficulty.value, 0.0, 1.0, 0.5, 0.0);
      if (Math.random() < threshold) {
        candidates = getConnectedTiles();
      } else {
        candidates = board.getBalls();
      }
    } else {
      double threshold = c.a.b.a.d_2.b0(difficulty.value, 0.5, 0.0, 1.0, 1.0);
      if (Math.random() < threshold) {
        final Set<Board.Cell> tiles = new HashSet<>(getConnectedTiles());
        final List<Board.Cell> notConnected = new ArrayList<>();
        for (Board.Cell ball : board.getBalls()) {
          if (!tiles.contains(ball)) {
            notConnected.add(ball);
          }
        }
        candidates = notConnected;
      } else {
        candidates = board.getBalls();
      }
    }
    // Only FIELD tiles can take a blaster. If none remain, the filter is applied again to all
    // balls.
    keepFieldTiles(candidates);
    if (candidates.isEmpty()) {
      keepFieldTiles(candidates = board.getBalls());
    }
    // With no candidate left, an indicator-removal event at time 0 without a target is emitted in
    // place of a blaster.
    if (candidates.isEmpty()) {
      System.out.println("No blaster insertion location available");
      eventsOut.add(new CreatorMove(null, ActionType.REMOVE_BLASTER_INDICATOR, 0F, origin));
      return;
    }

    final MirrorMode horizontal = MirrorMode.HORIZONTAL;
    final MirrorMode vertical = MirrorMode.VERTICAL;

    MirrorMode preferred = null;
    MirrorMode dir = horizontal;
    final ScoringConfig levels = level.level;

    // diamond levels prefer vertical blasters unless the level's blaster setting is enabled
    if (((levels.presenceBits & 0x800) != 2048 || !levels.getRangeConfig().enabled)
        && levels.getUnitType() == Objective.DIAMONDS) {
      preferred = vertical;
    }

    // Without a preference the direction is a coin flip between horizontal and vertical.
    if (preferred == null) {
      if (random.nextBoolean()) {
        dir = vertical;
      }
    } else {
      if (preferred != vertical) {
        dir = vertical;
      }
      // With a preference, a draw under a difficulty-derived probability takes the preferred
      // direction; otherwise dir is kept.
      double probability = c.a.b.a.d_2.b0(difficulty.value, 0.0, 0.7, 1.0, 0.3);
      dir = (random.nextDouble() < probability) ? preferred : dir;
    }

    // The blaster cell is picked uniformly at random from the remaining candidates.
    final Board.Cell cell = candidates.get(random.nextInt(candidates.size()));
    addBlaster(eventsOut, cell, dir, origin);
  }

  /**
   * Simulates clearing the selection, records the blocker and brick hits and returns the time of
   * the last hit.
   */
  public final float simulateClear(
      final List<Action> eventsOut, SelectionCalculator.SelectionInfo sel) {
    // Resetting per clear lets hitBlocker remove at most one slime layer per point in this clear
    // and keeps hits from earlier clears out of applyHits.
    hitState.clearTime = 0f;
    hitState.hitPoints.clear();
    hitState.blockerHits.timesByPoint.clear();
    hitState.brickHits.timesByPoint.clear();
    final int blasterPoints = bonusTime ? 2000 : 500;

    String postfix = "clear board: blasterPoints: "
        + blasterPoints + ", isBonusTimeBlasters: " + bonusTime;
    h.d.a.e_2.a_4.d("u0", postfix);
    // Maps the position of the primary cell and of each expansion to its Expansion, so the removal
    // events can carry it and the area bonus can be found.
    final Map<GridPoint, SelectionCalculator.Expansion> lookup = new HashMap<>();

    SelectionCalculator.Expansion primary = sel.primary;

    if (primary != null) {
      Board.Cell cell = primary.cell;
      lookup.put(points.cellAt(cell.getStrength(), cell.getSlot()), primary);
    }

    for (SelectionCalculator.Expansion expansion : sel.expansions) {
      Board.Cell cell = expansion.cell;
      lookup.put(points.cellAt(cell.getStrength(), cell.getSlot()), expansion);
    }

    matcher.forEachCell(sel, new SelectionCalculator.CellVisitor() {
      @Override public void onCell(final int x, final int y, Integer chainPosition,
                                   boolean probablyWrap,
                                   float hitTime) {
        SelectionCalculator.Expansion expansion = lookup.get(points.cellAt(x, y));
        // Area bonus for cells that belong to an expansion: 2000 in bonus time, 1500 for a BOTH
        // direction that wraps, 1000 for BOTH, 500 otherwise, and 0 for cells outside any
        // expansion.
        int si1 = 0;
        if (expansion != null) {
          if (bonusTime) {
            si1 = 2000;
          } else {
            if (expansion.direction == MirrorMode.BOTH) {
              if (expansion.wrap) {
                si1 = 1500;
              } else {
                si1 = 1000;
              }
            } else {
              si1 = 500;
            }
          }
        }
        // The slime count is read before hitBlocker lowers it, so a cell that had slime earns the
        // extra 500 even if this hit removes its last layer.
        int strength = board.cellStates[board.width * y + x].count;
        boolean facingBlocker = strength > 0;
        float endTime;
        if (chainPosition != null) {
          int i = chainPosition;
          // Chain cells score 200 plus 50 for each full group of three positions; position 7 gives
          // 50 * 2 + 200 = 300.
          int si = 50 * (i / 3) + 200;
          // The type is read before removeTile empties the cell. Only a cleared ball passes hits
          // to its four neighbours, at the same hit time.
          boolean hitBall = board.matches(x, y, Board.ballTypes);
          hitBlocker(LevelEngine.this, x, y);
          removeTile(eventsOut, x, y, expansion, si + si1 + (facingBlocker ? 500 : 0), hitTime);
          if (hitBall) {
            recordHit(LevelEngine.this, eventsOut, x - 1, y, hitTime);
            recordHit(LevelEngine.this, eventsOut, x + 1, y, hitTime);
            recordHit(LevelEngine.this, eventsOut, x, y - 1, hitTime);
            recordHit(LevelEngine.this, eventsOut, x, y + 1, hitTime);
          }
          endTime = hitTime + 0.14f;
        } else {
          endTime = hitTime;
          // Cells reached by an expansion but not on the chain: a ball is removed with a 100 point
          // bonus on top of the area bonus. Blockers and bricks are only recorded as hits, to be
          // resolved after all cells are visited.
          if (board.matches(x, y, Board.ballTypes)) {
            hitBlocker(LevelEngine.this, x, y);
            si1 += 100;
            removeTile(eventsOut, x, y, expansion, si1 + (facingBlocker ? 500 : 0), hitTime);
            endTime = hitTime + 0.14f;
          }

          if (board.matches(x, y, Board.blockerOrBrickTypes)) {
            recordHit(LevelEngine.this, eventsOut, x, y, hitTime);
            endTime = hitTime + 0.14f;
          }
          endTime = Math.max(endTime, hitTime);
        }
        // clearTime grows to the latest end time; a removal or hit adds 0.14 to its hit time.
        hitState.clearTime = Math.max(endTime, hitState.clearTime);
      }
    });

    // Hits are resolved after every cell has been visited, so several hits on one brick are
    // counted together. Blockers are resolved before bricks.
    applyHits(eventsOut, hitState.blockerHits, blockerRule, lookup);
    applyHits(eventsOut, hitState.brickHits, brickRule, lookup);

    return hitState.clearTime;
  }

  /** Returns whether all given balls have the same color. */
  public static boolean allSameColor(LevelEngine engine, List<Board.Cell> cells) {
    BallType type = BallType.BALL;
    // An empty list counts as all the same color. Every cell must be a ball with a color, or the
    // state check fails.
    if (cells.size() != 0) {
      Board.Cell firstCell = cells.get(0);
      AppBootstrap.checkState(firstCell.getType() == type && firstCell.getData().hasColor(),
          "Not a ball or no color (1)");
    } else {
      return true;
    }
    int color = cells.get(0).getData().color;
    for (int i = 1; i < cells.size(); i++) {
      Board.Cell cell = cells.get(i);

      AppBootstrap.checkState(cell.getType() == type && cell.getData().hasColor(),
          "Not a ball or no color (2)");
      if (cell.getData().color != color) {
        return false;
      }
    }
    return true;
  }

  /** Removes one slime layer at the given cell, at most once per point during a clear. */
  public static void hitBlocker(LevelEngine engine, int x, int y) {
    GridPoint point = engine.points.cellAt(x, y);
    // A point enters hitPoints only when a layer was actually removed, so a slime-free cell
    // visited twice changes nothing and adds nothing.
    if (!engine.hitState.hitPoints.contains(point)) {
      Board board = engine.board;
      Board.CellState state = board.cellStates[y * board.width + x];
      int count = state.count;
      if (count > 0) {
        state.count = count - 1;
        engine.hitState.hitPoints.add(point);
      }
    }
  }

  /** Records a hit time for a blocker or brick at the given cell. */
  public static void recordHit(LevelEngine engine, List<Action> eventsOut, int x, int y, float time) {
    // Cells of other types are ignored; a matching cell must be exactly one of blocker or brick.
    if (engine.board.matches(x, y, Board.blockerOrBrickTypes)) {
      boolean isBlocker = engine.board.matches(x, y, Board.blockerTypes);
      AppBootstrap.checkState(isBlocker != engine.board.matches(x, y, Board.brickTypes),
          "must be either brick or blocker");
      GridPoint point = engine.points.cellAt(x, y);
      if (isBlocker) {
        engine.hitState.blockerHits.addTime(point, time);
      } else {
        engine.hitState.brickHits.addTime(point, time);
      }
    }
  }

  /** Removes (deletes) the tile at the specified position. Marks an event at the specified time. */
  public final void removeTile(List<Action> eventsOut, int x, int y,
                          SelectionCalculator.Expansion expansion, int score, float clearTime) {
    final Board.Cell cell = board.cells[y][x];
    // An already empty cell produces no event. Setting the cell to null leaves it free for the
    // cascade.
    if (cell != null) {
      Action action = new FieldClearMove(cell, expansion, clearTime);
      eventsOut.add(action);
      action.score = score;
      board.cells[y][x] = null;
    }
  }

  /**
   * Cascades balls and diamonds until nothing moves any more. Diamonds on the bottom row are
   * collected and new tiles are inserted at the top.
   *
   * @param assignColor whether new balls' colors should be assigned after cascading
   */
  public final void cascade(List<Action> eventsOut, boolean assignColor) {
    final Direction leftToRight = Direction.RIGHT;
    final Direction rightToLeft = Direction.LEFT;
    Direction dir;
    int lastId;
    // First phase: each pass scans from the bottom row up, moving a ball or diamond into the free
    // cell below it and inserting a new tile where row 0 is free. A column therefore shifts one
    // row per pass. Passes repeat until one adds no event, and each pass advances the timer one
    // step.
    do {
      lastId = eventsOut.size();

      // drop tiles straight down, starting at the bottom row
      for (int y = board.height - 1; y >= 0; y--) {
        for (int x = 0; x < board.width; x++) {
          if (isFreeCell(x, y)) {
            if (y == 0) {
              insertTiles(eventsOut, x, 1);
            } else {
              if (board.isBallOrDiamond(x, y - 1)) {
                moveTile(eventsOut, x, y - 1, x, y);
              }
            }
          }
        }
      }
      timer.step();
    } while (lastId < eventsOut.size());

    // The first sideways direction of the second phase is chosen at random.
    dir = random.nextBoolean() ? leftToRight : rightToLeft;

    do {
      lastId = eventsOut.size();

      // collect the diamonds on the bottom row
      boolean isFirst = true;
      // Diamonds on the bottom row are removed for 2500 points each and counted in blasterCount.
      // The first one steps the timer, and 0.15 is added once after all of them.
      for (int x = 0; x < board.width; x++) {
        if (board.matches(x, board.height - 1, Board.diamondTypes)) {
          if (isFirst) {
            isFirst = false;
            timer.step();
          }
          removeTile(eventsOut, x, board.height - 1, null, 2500, timer.value);
          blasterCount++;
        }
      }

      if (!isFirst) {
        timer.add(0.15f);
      }

      // the sideways direction alternates from row to row
      int index = dir.offset;
      // Row -1 stands for inserting at the top row when it is free. Otherwise a tile drops
      // straight down if it can, or slides diagonally toward the side given by index and then the
      // opposite side. A diagonal slide is allowed only when no ball or diamond stands beside the
      // tile in its row.
      for (int y = board.height - 2; y >= -1; y--) {
        for (int x = 0; x < board.width; x++) {
          // The scan runs right to left while index is negative, so tiles on the side they slide
          // toward are handled first.
          int tx = index < 0 ? board.width - x - 1 : x;
          if (y == -1 && isFreeCell(tx, y + 1)) {
            insertTiles(eventsOut, tx, 1);
          } else if (board.isBallOrDiamond(tx, y)) {
            if (isFreeCell(tx, y + 1)) {
              // straight down
              moveTile(eventsOut, tx, y, tx, y + 1);
            } else if (isFreeCell(tx + index, y + 1) && !board.isBallOrDiamond(tx + index, y)) {
              moveTile(eventsOut, tx, y, tx + index, y + 1);
            } else if (isFreeCell(tx - index, y + 1) && !board.isBallOrDiamond(tx - index, y)) {
              moveTile(eventsOut, tx, y, tx - index, y + 1);
            }
          }
        }

        // alternate the direction
        index = -index;
      }
      timer.step();

      // alternate the shift direction for each pass
      dir = dir == leftToRight ? rightToLeft : leftToRight;
    } while (lastId < eventsOut.size()); // until move -or insert- makes no difference

    // The whole event list is scanned, so every ball created so far in this list gets colored,
    // including balls inserted before this cascade began.
    if (assignColor) {
      final List<Board.Cell> insertedTiles =
          getInsertedTiles(eventsOut, EnumSet.of(BallType.BALL), Collections.<GridPoint>emptySet());
      assignColors(insertedTiles);
    }
  }

  /**
   * Colors are listed in the same order as the tiles, so chooseColors can put a saved assignment
   * back by index.
   */
  public final List<Integer> colorsOf(List<Board.Cell> insertedTiles) {
    final List<Integer> colors = new ArrayList<>();
    for (Board.Cell t : insertedTiles) {
      colors.add(t.getData().color);
    }
    return colors;
  }

  /**
   * Returns the tiles created by the given events whose type is in {@code types}.
   *
   * @param eventsToSkip set of tile positions to be skipped
   */
  public final List<Board.Cell> getInsertedTiles(List<Action> events, final Set<BallType> types,
      Set<GridPoint> eventsToSkip) {

    final List<Board.Cell> insertedTiles = new ArrayList<>();
    for (Action event : events) {
      // Only CREATE events are considered, and their targets must be balls or diamonds.
      if (event.type != ActionType.CREATE) {
        continue;
      }
      Board.Cell cell = event.target;
      String fmt = "getInsertedTiles: must be ball or diamond but is %s";
      AppBootstrap.checkStateFormatted(
          cell.getType() == BallType.BALL || cell.getType() == BallType.DIAMOND, fmt, cell.getType());
      if (types.contains(cell.getType())) {
        // The position comes from the cell's current coordinates, so a tile that moved after its
        // creation is compared at its new place.
        GridPoint gridPoint = points.cellAt(cell.getStrength(), cell.getSlot());
        if (eventsToSkip.contains(gridPoint)) {
          continue;
        }
        insertedTiles.add(cell);
      }
    }
    return insertedTiles;
  }

  /** Returns the number of balls in connected components. */
  public int connectedCount() {
    Set<GridPoint> matches = components.findMatches();
    return matches.size();
  }

  /**
   * Counts the connected balls that lie on a cell with slime.
   */
  public final int slimeCoveredCount() {
    List<GridPoint> slimes = new ArrayList<>();
    int matchedCount = 0;
    for (int x = 0; x < board.width; x++) {
      for (int y = 0; y < board.height; y++) {
        if (board.getCellState(x, y).count > 0) {
          slimes.add(points.cellAt(x, y));
        }
      }
    }

    Set<GridPoint> matches = components.findMatches();
    for (GridPoint selected : matches) {
      if (slimes.contains(selected)) {
        matchedCount++;
      }
    }
    return matchedCount;
  }

  /** Gets all connected ball tiles in the board. */
  public final List<Board.Cell> getConnectedTiles() {
    final Set<GridPoint> selectedComponents = components.findMatches();

    final List<Board.Cell> connectedTiles = new ArrayList<>(selectedComponents.size());
    for (GridPoint p : selectedComponents) {
      connectedTiles.add(board.getCell(p.column, p.row));
    }
    return connectedTiles;
  }

  /** Returns whether there are connected balls. */
  public boolean hasConnections() {
    return connectedCount() > 0;
  }

  /**
   * The new tile holds only its ball type; a ball's color is set later by assignColors or
   * chooseColors. The CREATE event records the current timer value and the position.
   */
  public final void insertTile(List<Action> eventsOut, int x, int y, BallType type) {
    String fmt = "insert: must be ball or diamond but is %s";
    AppBootstrap.checkStateFormatted(type == BallType.BALL || type == BallType.DIAMOND, fmt, type);
    PhaseRule data = PhaseRule.newBuilder().setBallType(type).build();
    BlockActor.Factory factory = (BlockActor.Factory) board.factory;
    BlockActor cell = new BlockActor(factory.context);
    board.cells[y][x] = cell;
    cell.data = data;
    cell.column = x;
    cell.row = y;
    float time = timer.value;
    eventsOut.add(new Action(cell, ActionType.CREATE, time, x, y));
  }

  public final void insertTiles(List<Action> eventsOut, int x, int count) {
    for (int i = 0; i < count; i++) {
      BallType type = BallType.BALL;
      // Worked example: with a cap of 10, 2 diamonds on the board, 5 already dropped and
      // blasterCount 2, 10 > 2 + 5 + 2 spawns a diamond. At most blasterCount diamonds are spawned
      // per move.
      if (diamondCount < blasterCount) {
        int remaining = level.diamondsDroppedCount + blasterCount;
        // only spawn a diamond while the level's diamond cap is not reached
        if ((level.level.capValue > board.countDiamonds() + remaining)) {
          type = BallType.DIAMOND;
          ++diamondCount;
        }
      }
      // Tile i is placed in row i, so a call with count 1 fills the top row.
      insertTile(eventsOut, x, i, type);
    }
  }

  /**
   * Predicate for common tile movement algorithm. Only returns true for empty cells, but not for
   * walls!
   */
  public final boolean canInsertAt(int x, int y) {
    return board.matches(x, y, Board.nullTypes) && !board.isWall(x, y);
  }

  /** Returns whether the cell is empty and not a wall cell. */
  public final boolean isFreeCell(int x, int y) {
    return board.matches(x, y, Board.nullTypes) &&
        board.cellStates[y * board.width + x].type != CellType.WALL;
  }

  /**
   * Tries several random color assignments for the placed balls and picks one of them by
   * difficulty.
   */
  public final void chooseColors(List<Board.Cell> insertedTiles, SkillModel.Difficulty difficulty, ScoreFunction scoreFunction) {
    int count = connectedCount();

    final List<d.g.l.b<List<Integer>, Float>> scores = new ArrayList<>();

    // Thirty random assignments are tried. Each one changes the board, and assignments that leave
    // no connected balls are dropped.
    for (int index = 0; index < 30; index++) {
      assignColors(insertedTiles);

      count = connectedCount();
      if (count == 0) {
        continue;
      }

      final float score = scoreFunction.score(count);
      final List<Integer> colors = colorsOf(insertedTiles);
      scores.add(new d.g.l.b<>(colors, score));
    }

    // sort, larger values first
    Collections.sort(scores, new Comparator<d.g.l.b<List<Integer>, Float>>() {
      @Override public int compare(d.g.l.b<List<Integer>, Float> x, d.g.l.b<List<Integer>, Float> y) {
        return -x.b.compareTo(y.b);
      }
    });

    List<Integer> colors;
    if (!scores.isEmpty()) {
      // higher difficulty picks a lower scored assignment
      int i = (int) (difficulty.value * scores.size());
      i = Math.max(0, Math.min(scores.size() - 1, i));
      h.d.a.e_2.a_4.d("u0", String
          .format("Selected index %d out of %d with score %f (%f to %f)\n", i, scores.size(),
              scores.get(i).b, scores.get(0).b, scores.get(scores.size() - 1).b));
      colors = scores.get(i).a_4;
    } else {
      // If no assignment was kept, the colors from the last try stay in place.
      colors = colorsOf(insertedTiles);
    }

    String fmt = "number of insertedTiles != colors.size: %s, %s";
    AppBootstrap.checkStateFormatted(insertedTiles.size() == colors.size(), fmt, insertedTiles.size(), colors.size());
    // The chosen colors are written back, because the board still holds the colors from the last
    // try.
    for (int i = 0; i < insertedTiles.size(); i++) {
      setColor(insertedTiles.get(i), colors.get(i));
    }
  }

  /** Optimizes colors. */
  public final void optimizeColors(List<Board.Cell> cells, final SkillModel.Difficulty difficulty, boolean segueInserted) {
    // Without optimization, the colors already assigned stay as they are.
    if (noOptimize) {
      h.d.a.e_2.a_4.d("u0", "No optimization. Balls in conn-comps: " + connectedCount());
      return;
    }
    final SkillModel.Difficulty chosen;
    if (segueInserted) {
      double diff = c.a.b.a.d_2.b0(difficulty.value, 0.0, 0.3, 1.0, 0.7);
      chosen = new SkillModel.Difficulty((float) diff);
    } else {
      chosen = difficulty;
    }

    // Objective ordinal 1 ranks assignments first by the connected balls on slime and then by the
    // connected count over the board area. On an 8x8 board with 3 on slime and 20 connected, the
    // score is 3 + 20/64. Other objectives use the connected count, minus 1 if all the given cells
    // share one color.
    if (objective.ordinal() != 1) {
      chooseColors(cells, chosen, new ScoreFunction() {
        @Override public float score(int count) {
          return count + (allSameColor(LevelEngine.this, cells) ? -1 : 0);
        }
      });
      h.d.a.e_2.a_4.d("u0", "balls in connected components: " + connectedCount());
    } else {
      chooseColors(cells, chosen, new ScoreFunction() {
        @Override public float score(int count) {
          float score = count + (allSameColor(LevelEngine.this, cells) ? -1 : 0);

          // sum gives higher priority to slimes
          return slimeCoveredCount() + score / (board.width * board.height);
        }
      });
      h.d.a.e_2.a_4.d("u0", "slime covering components: " + slimeCoveredCount());
    }
  }

  /** Assigns colors from a random distribution. */
  public final void assignColors(List<Board.Cell> cells) {
    int replaceCount = 0;
    for (Board.Cell cell : cells) {
      int color;
      if (noOptimize) {
        // Without optimization, each ball gets a distinct color counting down from
        // Integer.MAX_VALUE, so no two balls inserted together share a color.
        color = Integer.MAX_VALUE - replaceCount;
        replaceCount++;
      } else {
        final RandomState distr = colorDistribution;
        double r = distr.random.nextDouble();
        // The weights must be sorted ascending for binarySearch, and the insertion point serves as
        // the color index. For example, with weights 0.2, 0.4, 0.6, 0.8, 1.0 a draw of 0.5 gives
        // insertion point 2, so color 2.
        int draw = Arrays.binarySearch(distr.weights, r);
        color = draw >= 0 ? draw : -draw - 1;
        // Only colors 0 to 4 are accepted; anything else throws with the draw and the weights for
        // diagnosis.
        if (color >= 5 || color < 0) {
          StringBuilder weightsString = new StringBuilder();
          double[] w = distr.weights;
          for (int i = 0; i < w.length; i++) {
            weightsString.append(w[i]);
            if (i < w.length - 1) {
              weightsString.append(",");
            }
          }
          throw new IllegalStateException(
              "bad color: " + color + ", r: " + r + ", colorDistribution: " + weightsString.toString());
        }
      }
      setColor(cell, color);
    }

    // no connected balls left: let the filler repair the board
    if (connectedCount() == 0) {
      filler.fixZeroMoves(cells, false);
    }
  }

  /** Only keeps tiles whose connection mode is {@code MirrorMode#FIELD}. */
  public final List<Board.Cell> keepFieldTiles(List<Board.Cell> candidates) {
    // Removes in place and returns the same list, so callers see the filtered list either way.
    for (Iterator<Board.Cell> iter = candidates.iterator(); iter.hasNext(); ) {
      Board.Cell tile = iter.next();
      if (tile.getDirection() != MirrorMode.FIELD) {
        iter.remove();
      }
    }
    return candidates;
  }

  public final void setColor(Board.Cell cell, int color) {
    String fmt = "not a ball: %s";
    // Only balls carry a color. The data is rebuilt from a builder and replaced on the cell.
    AppBootstrap.checkStateFormatted(cell.getType() == BallType.BALL, fmt, cell.getType());
    final PhaseRule tile = cell.getData();
    PhaseRule.Builder builder = tile.toBuilder();
    builder.setColor(color);
    PhaseRule value = builder.build();
    cell.setData(value);
  }

  public final void setCounter(Board.Cell cell, int counter) {
    cell.setData(cell.getData().toBuilder().withMoveCount(counter).build());
  }

  /**
   * applyHits uses types to filter the points, hitCount and score for every hit point, and
   * createEvent only for tiles that survive. The index passed to createEvent is the tile's weight
   * before the hits.
   */
  public interface HitRule {

    Action createEvent(HitTimes times, Board board, GridPoint point, int index);

    int score(HitTimes hitTimes, Board board, GridPoint p);

    Set<BallType> types();

    int hitCount(HitTimes hitTimes, Board board, GridPoint p);
  }
}
