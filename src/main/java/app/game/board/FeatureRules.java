/*
 * Holds one FeatureRule per Feature, each testing a Board for that feature, plus the shared rules
 * list that LevelValidator walks to reject levels that use a feature before its introduction
 * level. Blocker rules inspect the cells found for Board.blockerTypes, while slime rules compare
 * the board's occupied count and value total.
 */
package app.game.board;

import app.game.level.Board;
import app.level.model.Feature;

import java.util.Arrays;
import java.util.List;

// Rules that detect whether a board uses a given feature.
public class FeatureRules
{
    /**
     * Subclasses pair a fixed Feature, set in their constructor, with a matches test; the feature
     * also keys the introduction-level lookup in LevelValidator.
     */
    public abstract static class FeatureRule
    {
        public final Feature feature; // Used in error outputs.

        public FeatureRule( final Feature feature ) {
            this.feature = feature;
        }

        public abstract boolean matches( final Board board );
    }

    public static class BlockerRule extends FeatureRule
    {
        public BlockerRule() {
            super( Feature.FEATURE_BLOCKER );
        }

        @Override
        public boolean matches( final Board board )
        {
            final List<Board.Cell> cells = board.findCells( Board.blockerTypes );
            return !cells.isEmpty();
        }
    }

    public static class DoubleBlockerRule extends FeatureRule
    {
        public DoubleBlockerRule(  ) {
            super( Feature.FEATURE_DOUBLE_BLOCKER );
        }

        @Override
        public boolean matches( final Board board )
        {
            final List<Board.Cell> cells = board.findCells( Board.blockerTypes );
            for ( Board.Cell c : cells ) {
                // Any blocker needing more than one hit makes this a double-blocker board; a list
                // with only single-hit blockers, or an empty list, gives false.
                if ( c.getData().hits > 1 ) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class SlimeRule extends FeatureRule
    {
        public SlimeRule(  ) {
            super( Feature.FEATURE_SLIME );
        }

        @Override
        public boolean matches( final Board board ) {
            return board.countOccupied() > 0;
        }
    }

    public static class DoubleSlimeRule extends FeatureRule
    {
        public DoubleSlimeRule(  ) {
            super( Feature.FEATURE_DOUBLE_SLIME );
        }

        @Override
        public boolean matches( final Board board ) {
            // True only when the value total exceeds the occupied count, e.g. a total of 4 against
            // 3 occupied gives true, while 3 against 3 gives false.
            return board.sumCellValues() > board.countOccupied();
        }
    }

    /**
     * Arrays.asList gives a fixed-size list, so rules cannot be added to or removed from this
     * list.
     */
    public static List<? extends FeatureRule> rules = Arrays.asList(
            new BlockerRule(),
            new DoubleBlockerRule(),
            new SlimeRule(),
            new DoubleSlimeRule()
    );

}
