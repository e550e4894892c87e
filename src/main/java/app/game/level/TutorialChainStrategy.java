/*
 * Limits the chain rules to a fixed set of tutorial points. An extension must pass the chain
 * checks and lie in the set, and a valid path must also cover exactly those points.
 */
package app.game.level;

import com.badlogic.gdx.Gdx;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TutorialChainStrategy extends ChainStrategy {
    public final Set<GridPoint> tutorialPoints;

    public TutorialChainStrategy(List<GridPoint> tutorialChainPoints) {
        super(new SelectionCalculator());
        // Copied into a HashSet so that membership and set equality rely on GridPoint's value
        // equality.
        this.tutorialPoints = new HashSet<>(tutorialChainPoints);
    }

    @Override
    public boolean isValidExtension(List<GridPoint> current, GridPoint p) {
        Gdx.app.debug("m0", "isValidExtension: current: " + current + ", next: " + p + ", tutorialChainPoints: " + tutorialPoints);
        return super.isValidExtension(current, p) && tutorialPoints.contains(p);
    }

    @Override
    public boolean isValidPath(int nrOfColors, int nrOfElements, List<GridPoint> current) {
        // Comparing as sets ignores order, so any valid ordering of the tutorial points is
        // accepted.
        return super.isValidPath(nrOfColors, nrOfElements, current)
                && tutorialPoints.equals(new HashSet<>(current));
    }
}
