package app.game.level;

import app.stats.merge.ProgressManager;
import app.level.model.Level2;
import app.level.model.Timer;
import app.core.AppBootstrap;

import java.util.Collections;
import java.util.HashSet;

public class Barriers {
    public static final int BARRIER_INTERVAL = 20;
    public enum BarrierState {
        BARRIER_LOCKED,
        BARRIER_UNLOCKED,
        BARRIER_UNLOCKABLE,
        BARRIER_UNLOCKING,
    }
    public final BarrierHost host;

    public interface BarrierHost {
    }

    public final int barrierCount;
    public Barriers(BarrierHost host, int barrierCount) {
        this.host = host;
        this.barrierCount = barrierCount;
        // validates the threshold of every barrier
        for (int i = 0; i < barrierCount / BARRIER_INTERVAL; i++) {
            getThreshold(i + 1);
        }
    }

    /**
     * Returns the barrier index for a level.
     */
    public static int barrierIndexFor(int maxLevel) {
        // Levels 1 to 20 map to barrier 1 and 21 to 40 to barrier 2; level 0 gives 1 as well.
        return (maxLevel-1) / BARRIER_INTERVAL + 1;
    }

    public static boolean isBarrierLevel(int index) {
        return index!=0 && index%BARRIER_INTERVAL == 0;
    }

    public BarrierState getBarrierState(int barrier) {
        int indexLast = barrier * BARRIER_INTERVAL;
        boolean barrierReady = hasValue(indexLast);
        // last level before the barrier is solved but the next one is not:
        // the chapter must be cleared by a blocker entry or enough points
        if (barrierReady && !hasValue(indexLast+1)) {
            boolean clearedChapter;
            ProgressManager manager = (ProgressManager) host;
            HashSet<Integer> blockers;
            // The blocker list is copied under the manager's lock and read afterwards.
            synchronized (manager) {
                blockers = new HashSet<Integer>(Collections.unmodifiableList(
                        ((Level2) manager.localState.instance).blockerKinds));
            }
            clearedChapter = blockers.contains(barrier) || sumValues(indexLast) >= getThreshold(barrier);
            barrierReady = clearedChapter;
        }
        if (!barrierReady) {
            // If the last level before the barrier is solved, the barrier is unlockable; otherwise
            // it is locked.
            return hasValue(indexLast) ? BarrierState.BARRIER_UNLOCKABLE : BarrierState.BARRIER_LOCKED;
        }
        // The barrier counts as opened only when the stored max level has reached the barrier
        // number.
        boolean opened = ((ProgressManager) host).localState.getWidth() >= barrier;
        return opened ? BarrierState.BARRIER_UNLOCKED
                : BarrierState.BARRIER_UNLOCKING;
    }

    public int getLastUnlocked() {
        for (int i = 1; i <= barrierCount; i++) {
            // This is the count of solved levels from 1 before the first gap.
            if (!hasValue(i)) return i - 1;
        }
        return barrierCount;
    }

    public Integer getUnlockableBarrier() {
        int index = barrierIndexFor(getLastUnlocked());
        boolean barrierForms = getBarrierState(index) == BarrierState.BARRIER_UNLOCKABLE;
        return barrierForms ? index : null;
    }

    /**
     * Returns the number of points required to pass a barrier.
     */
    public int getThreshold(int barrier) {
        AppBootstrap.checkState(barrier > 0, "barrier must be positive");
        float f;
        switch (barrier) {
            case 1: f = 2.0f; break;
            case 2: f = 2.25f; break;
            default: f = 2.5f;
        }
        // Barrier 1 needs 20*1*2.0 = 40 points, barrier 2 needs 90 and barrier 3 needs 150.
        float finalScore = barrier * BARRIER_INTERVAL * f;
        int roundScore = Math.round(finalScore);
        // The result must be a whole number within 0.01.
        AppBootstrap.checkStateFormatted(
                Math.abs(roundScore- finalScore)<0.01f,
                "barrier interval*avg not an int %s, %s", finalScore, roundScore);
        return roundScore;
    }

    /** Returns the score of a solved level, or 0. */
    public int getLevelValue(int index) {
        Timer time = ((ProgressManager)host).getSolvedLevel(index);
        // An unsolved level counts as 0, so hasValue is true only for a positive score.
        return time == null ? 0 : time.count;
    }

    public final int sumValues(int bound) {
        int total = 0;
        for (int i = 1; i <= bound; i++) {
            total += getLevelValue(i);
        }
        return total;
    }

    public final boolean hasValue(int i) {
        return getLevelValue(i) > 0;
    }

    /** Marks the barrier as opened (the stored max barrier) and saves the progress. */
    public void setBarrier(int barrier) {
        ProgressManager manager = (ProgressManager) host;
        synchronized (manager) {
            manager.localState.setWidth(barrier);
            manager.persistState();
        }
    }

    public boolean isUnlockable(int index) {
        if (index > barrierCount) return false;
        // every level but the first needs the previous one solved
        if (index !=1 && !hasValue(index -1)) return false;
        // Levels 21, 41 and so on are the first past a barrier; level 1 is exempt.
        boolean onBarrier = index !=1 && index % BARRIER_INTERVAL==1;
        if (!onBarrier) return true;
        // if on a barrier, cannot unlock unless the previous
        // barrier is opened
        return getBarrierState((index-1) / BARRIER_INTERVAL) == BarrierState.BARRIER_UNLOCKED;
    }
}
