/*
 * Walks every level spec of a LevelManager and enforces design rules on each through checkState
 * and checkStateFormatted. No feature may appear before the level that introduces it, and exactly
 * one objective must be inferable from board and spec, matching the declared one. No two levels
 * may share a board, and all three star thresholds must be present. Each spec is first turned into
 * a Board with Notifications.createBoard, which the feature and objective checks read.
 */
package app.game.board;

import app.board.view.BlockActor;
import app.core.MediationSetup;
import app.game.LevelManager;
import app.game.level.Board;
import app.level.model.BallType;
import app.level.model.CellSpec;
import app.level.model.EffectConfig;
import app.level.model.Feature;
import app.level.model.Objective;
import app.level.model.PhaseRule;
import app.level.model.ScoringConfig;
import app.support.Notifications;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import static app.core.AppBootstrap.checkState;
import static app.core.AppBootstrap.checkStateFormatted;

// Checks the levels collection for implementation/design guideline violations.
public class LevelValidator
{
    // Checks features, objectives, duplicate boards and star thresholds of every level.
    public static void validate( final LevelManager lm )
    {
        // Maps each board hash to the baseValue of the first level that produced it, across all
        // levels of this call.
        final Map<Integer, Integer> boardHashes = new HashMap<>();
        for ( ScoringConfig levelSpec : lm.levels )
        {
            final Board board = Notifications.createBoard( levelSpec, BlockActor.FACTORY );
            for ( FeatureRules.FeatureRule rule : FeatureRules.rules ) {
                final Feature feature = rule.feature;
                Integer introductionLevel = lm.featureLevels.get( feature );
                // A feature with no introduction level is never checked; otherwise only levels
                // whose baseValue lies below it are, e.g. a feature introduced at 10 must not
                // match the board of level 7 but may appear in level 10.
                if ( introductionLevel != null && introductionLevel > levelSpec.baseValue ) {
                    checkStateFormatted( !rule.matches( board ),
                            "Feature %s discovered in level %s but only introduced in level %s",
                            rule.feature, levelSpec.baseValue, introductionLevel );
                }
            }

            // The set collapses repeats, so a level with both diamonds on the board and a cap
            // value still yields one DIAMONDS entry.
            final HashSet<Objective> implicitObjectives = new HashSet<Objective>();
            if ( levelSpec.hasScaleValue() ) {
                implicitObjectives.add( Objective.POINTS );
            }
            if ( board.sumCellValues() > 0 ) {
                implicitObjectives.add( Objective.CLEAR_SLIME );
            }
            if ( board.countDiamonds() > 0 ) {
                implicitObjectives.add( Objective.DIAMONDS );
            }
            if ( levelSpec.hasCapValue() ) {
                implicitObjectives.add( Objective.DIAMONDS );
            }
            if ( board.sumBrickHp() > 0 ) {
                implicitObjectives.add( Objective.BRICKS );
            }

            final String msg = "Bad implicit objectives: " + implicitObjectives;
            // Zero inferred objectives fail as well as two or more, for example a board with slime
            // whose spec also has a scale value.
            checkState( implicitObjectives.size() == 1, msg );

            final Objective implicitObjective = implicitObjectives.iterator().next();
            checkStateFormatted( levelSpec.getUnitType() == implicitObjective,
                    "Explicit objective does not match implicit objective: %s vs. %s",
                    levelSpec.getUnitType(), implicitObjective );

            // Builds a 31-based hash over the extra and limit values, each condition's cell type
            // and variant, and the non-BALL ball types; with extraValue 2 and limitValue 5 it
            // starts at 31 + 2 = 33, then 33 * 31 + 5 = 1028. Equal hashes are reported as the
            // same board.
            int boardHash = 31 + levelSpec.extraValue;
            boardHash = boardHash * 31 + levelSpec.limitValue;
            for ( CellSpec cond : levelSpec.conditionRules_ ) {
                boardHash = boardHash * 31 + cond.getCellType().value;
                boardHash = boardHash * 31 + cond.variant;
            }
            for ( PhaseRule tag : levelSpec.phaseRules_ ) {
                if ( tag.getBallType() != BallType.BALL ) {
                    boardHash = boardHash * 31 + tag.getBallType().value;
                }
            }

            final Integer oldLevelName = boardHashes.put( boardHash, levelSpec.baseValue );
            checkStateFormatted( oldLevelName == null,
                    "same board found in two levels: %s and %s",
                    oldLevelName, levelSpec.baseValue );

            MediationSetup.verify();
            checkState( levelSpec.hasEffectConfig(), "missing starsinfo");
            EffectConfig starsInfo = levelSpec.getEffectConfig();
            checkState(starsInfo.hasStar1Threshold(), "missing star1 thresh");
            checkState(starsInfo.hasStar2Threshold(), "missing star2 thresh");
            checkState(starsInfo.hasStar3Threshold(), "missing star3 thresh");
        }
    }
}
