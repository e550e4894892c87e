/*
 * Tracks a player's progress in two records and keeps them in step: a device-local leaderboard
 * builder saved through progressStore, holding lives, the life-regeneration wait, start time and
 * booster counts, and a Level2 state shared through remoteStore, held here as caches of level
 * summaries, barrier times, coin and debt tables and pending life events. fetchState must run
 * first, since its local-load callback creates progress, which most methods dereference. Changes
 * reach saveState for the local record and persistState, which rebuilds Level2 from the caches,
 * saves it remotely and merges the reply. Listeners hear DEVICE_LOCAL or SYNCED after each step.
 */
package app.stats.merge;

import android.annotation.SuppressLint;

import app.diag.log.ParcelHelper;
import app.sync.MetricTable;
import app.sync.FileStore;
import app.sync.Merger;
import app.sync.StoreBase;
import app.metrics.model.MetricValueList;
import app.level.model.Leaderboard;
import app.level.model.Level2;
import app.level.model.LevelOrBuilder;
import app.level.model.PendingLifeEvent;
import app.level.model.Progress;
import app.level.model.ScoringConfig;
import app.level.model.Summary;
import app.level.model.Timer;
import app.game.level.Barriers;
import app.game.level.Boosters;
import app.util.text.format.StringFormatter;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import app.util.Notifications;
import app.core.AppBootstrap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressManager implements Barriers.BarrierHost {
    /**
     * Merge configurations for the coin and debt tables; both are reused whenever mergeState
     * rebuilds the tables from a remote state.
     */
    public static final MetricTable.MergeConfig BALANCE_CONFIG = new MetricTable.MergeConfig(70, MetricTable.MergeStrategy.INITIAL_MERGE);
    public static final MetricTable.MergeConfig DEBT_CONFIG = new MetricTable.MergeConfig(0, MetricTable.MergeStrategy.CHECKED_MERGE);
    public final String accountKey;
    public final FileStore<Leaderboard> progressStore;
    /**
     * Built with this manager as its host and maxLives; updateBarrierTimes reads barrierCount and
     * hasValue from it to find reached barriers.
     */
    public final Barriers lifeTimer;
    public final List<StateListener> listeners = new ArrayList<>();
    /**
     * Cached per-level summaries keyed by Summary.kind; buildState writes them into the Level2
     * rows and mergeState refills them from remote rows.
     */
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, Summary.SummaryBuilder> levelResults = new HashMap<>();
    /**
     * Barrier index mapped to its earliest reached time in whole seconds, written into the Level2
     * extras list by buildState.
     */
    public final Map<Integer, Progress.Builder> barrierTimes = new HashMap<>();
    /**
     * Device-local record: index is the life count (capped at 5), total the millisecond start of
     * the running regeneration wait, values the per-slot booster counts. Null until fetchState's
     * local load completes.
     */
    public Leaderboard.Builder progress;
    /**
     * Starts null and no method here assigns it; while null, remote loads and saves are skipped
     * and isLoaded is false.
     */
    public StoreBase<Level2> remoteStore = null;
    /**
     * Working Level2 builder; buildState overwrites parts of it from the caches before each remote
     * save or merge, and those edits stay in it.
     */
    public Level2.LevelBuilder localState;
    public MetricTable coinBalance;
    public MetricTable debtBalance;
    public Merger<Level2> stateMerger;
    /**
     * Life events queued by addGameResult; written into the Level2 obstacles and replaced from
     * remote obstacles on merge.
     */
    public List<PendingLifeEvent> pendingEvents = new ArrayList<>();

    /**
     * Starts with empty caches and empty metric tables; progress stays null until fetchState's
     * load callback sets it.
     */
    public ProgressManager(FileStore<Leaderboard> progressStore, Merger<Level2> stateMerger, String accountKey, int maxLives) {
        this.lifeTimer = new Barriers(this, maxLives);
        this.progressStore = progressStore;
        this.stateMerger = stateMerger;
        this.accountKey = accountKey;
        localState = Level2.newBuilder();
        levelResults.clear();
        barrierTimes.clear();
        coinBalance = new MetricTable(BALANCE_CONFIG, accountKey, MetricValueList.DEFAULT_INSTANCE);
        debtBalance = new MetricTable(DEBT_CONFIG, accountKey, MetricValueList.DEFAULT_INSTANCE);
        pendingEvents.clear();
    }

    /**
     * Synchronizing on the manager makes this exclusive with its synchronized methods. The current
     * caches are serialized through buildState; when their bytes equal the remote message the
     * remote state is taken as is, otherwise stateMerger combines the two. The result becomes
     * localState and every cache (summaries, barrier times, both tables, pending events) is
     * rebuilt from it before listeners hear SYNCED.
     */
    public static void mergeState(ProgressManager manager, Level2 remoteState) {
        synchronized (manager) {
            if (manager.localState != null) {
                Level2 localState = manager.buildState();
                if (!Arrays.equals(localState.toByteArray(), remoteState.toByteArray())) {
                    remoteState = manager.stateMerger.merge(localState, remoteState);
                }
            }
            manager.localState = remoteState.toBuilder();
            manager.levelResults.clear();
            for (Summary levelStats : remoteState.getRowsList()) {
                // Keyed by kind, so a later row with the same kind replaces an earlier one.
                manager.levelResults.put(levelStats.kind, levelStats.toBuilder());
            }
            manager.loadBarrierTimes(remoteState);
            MetricValueList coinBalanceState = remoteState.getFirstPoint();
            manager.coinBalance = new MetricTable(BALANCE_CONFIG, manager.accountKey, coinBalanceState);
            MetricValueList debtBalanceState = remoteState.getSecondPoint();
            manager.debtBalance = new MetricTable(DEBT_CONFIG, manager.accountKey, debtBalanceState);

            // Copied into a new list because addGameResult appends to pendingEvents.
            manager.pendingEvents = new ArrayList<>(remoteState.obstacles);

            manager.notifyListeners(SyncState.SYNCED);
        }
    }

    /**
     * Formats a summary for logging: info is shown as points (index), stars (count) and time,
     * level as attempts and count as solved; any field that is not set prints N/A.
     */
    public static String describeStats(Summary stats) {
        return StringFormatter.begin("LevelStatistics ")
                .append("[bestResult=").append(stats.hasInfo() ? StringFormatter.begin("SolvedLevel")
                        .append("[points=").append(stats.getInfo().index)
                        .append(", stars=").append(stats.getInfo().count)
                        .append(", time=").append(stats.getInfo().time)
                        .append("]")
                        .toString()
                        : "N/A")
                .append(", attempts=").append(stats.hasLevel() ? stats.level : "N/A")
                .append(", solved=").append(stats.hasCount() ? stats.count : "N/A")
                .append("]")
                .toString();
    }

    /**
     * Does nothing unless a regeneration wait is running (total set). Whole 30-minute periods
     * since total are credited as lives, capped at 5, and livesGained is recomputed as the real
     * increase. At 5 lives the wait is cleared; otherwise its start moves forward by the credited
     * periods, keeping the partial one. Example: 2 lives, total 70 minutes ago: 2 periods, 4
     * lives, total becomes 10 minutes ago, so the next life comes in 20 minutes.
     */
    public synchronized void regenerateLives() {
        if (progress.instance.hasTotal()) {
            long elapsed = System.currentTimeMillis() - progress.getTotal();
            // one life is regained every 30 minutes, up to 5 lives
            int livesGained = (int) (elapsed / 1800000L);
            int oldValue = progress.getIndex();
            progress.setIndex(Math.min(5, progress.getIndex() + livesGained));
            livesGained = progress.getIndex() - oldValue;
            if (progress.getIndex() >= 5) {
                progress.copyOnWrite();
                Leaderboard state = progress.instance;
                // Clearing bit 2 marks total as unset, so hasTotal is false and later calls skip
                // this work until loseLife starts a new wait.
                state.bitField0 &= ~2;
                state.total = 0L;
                saveState();
            } else if (livesGained > 0) {
                long total = livesGained * 1800000L + progress.getTotal();
                progress.copyOnWrite();
                Leaderboard state = progress.instance;
                state.bitField0 |= 2;
                state.total = total;
                saveState();
            }
        }
    }

    /**
     * Adds delta, which may be negative, to the booster count at slot booster.type.value, then
     * saves the local record. The new count is checked to be non-negative. Example: values [1, 0],
     * slot 3, delta 2 pads the list and gives [1, 0, 0, 2].
     */
    public synchronized void adjustSlot(Boosters.Booster booster, int delta) {
        int slot = booster.type.value;
        // pad the slot list with zeros until the slot exists
        while (slot >= progress.instance.values.size()) {
            progress.copyOnWrite();
            Leaderboard state = progress.instance;
            Internal.IntList slotValues = state.values;
            // The protobuf list may be immutable, so it is copied to a mutable one before the
            // first append.
            if (!((AbstractProtobufList) slotValues).isMutable) {
                state.values = GeneratedMessageLite.mutableCopy(slotValues);
            }
            IntArrayList mutableValues = (IntArrayList) state.values;
            mutableValues.addInt(mutableValues.size, 0);
        }
        IntArrayList values = (IntArrayList) progress.instance.values;
        values.ensureIndexInRange(slot);
        int oldCount = values.array[slot];
        int newCount = oldCount + delta;
        AppBootstrap.checkStateFormatted(newCount >= 0, "new count is negative %s", newCount);
        progress.setValue(slot, newCount);
        saveState();
    }

    /**
     * Only non-negative amounts are allowed. When the coin table's total is negative, its
     * magnitude is first added to the debt table, then amount goes to the coin table; getBalance
     * reports the sum of both tables.
     */
    public final void addCoins(int amount) {
        AppBootstrap.checkStateFormatted(amount >= 0, "addCoins amount is negative %s", amount);
        if (coinBalance.getTotalCount() < 0) {
            coinBalance.getTotalCount();
            debtBalance.increment(-coinBalance.getTotalCount());
        }
        coinBalance.increment(amount);
    }

    /**
     * A null timer means a loss, which costs a life first. The level's summary, keyed by
     * scoreConfig.baseValue, is created if missing and its attempt count raised; on a win its best
     * result is combined through StatsMerger.mergeBarriers and its solved count raised. Ends by
     * clearing endTime, saving locally and persisting remotely.
     */
    public synchronized void addGameResult(ScoringConfig scoreConfig, Timer timer, float coinsSubbed,
                                           boolean decrement, Runnable unlockLife) {
        boolean gameWon = timer != null;
        if (!gameWon) {
            loseLife();
        }
        int kind = scoreConfig.baseValue;
        Summary.SummaryBuilder levelStatsBuilder = levelResults.get(kind);
        if (levelStatsBuilder == null) {
            levelStatsBuilder = Summary.newBuilder();
            levelStatsBuilder.copyOnWrite();
            Summary newStats = levelStatsBuilder.instance;
            newStats.bitField |= 1;
            newStats.kind = kind;
            levelResults.put(kind, levelStatsBuilder);
        }
        Summary levelStats;
        int attempts = levelStatsBuilder.instance.level + 1;
        levelStatsBuilder.copyOnWrite();
        Summary attemptStats = levelStatsBuilder.instance;
        attemptStats.bitField |= 4;
        attemptStats.level = attempts;
        // Read before this game's win is counted, so a first win still sees false: that case alone
        // runs unlockLife for level 10 and records the barrier time for barrier levels, and
        // unlockLife is called nowhere else.
        boolean alreadySolved = levelStatsBuilder.instance.count > 0;
        if (gameWon) {
            Timer combinedTimes = StatsMerger.mergeBarriers(levelStatsBuilder.getInfo(), timer);
            levelStatsBuilder.copyOnWrite();
            Summary.setInfo(levelStatsBuilder.instance, combinedTimes);
            int solved = levelStatsBuilder.instance.count + 1;
            levelStatsBuilder.copyOnWrite();
            Summary solvedStats = levelStatsBuilder.instance;
            solvedStats.bitField |= 8;
            solvedStats.count = solved;
            if (!alreadySolved) {
                if (scoreConfig.baseValue == 10) {
                    unlockLife.run();
                }
                if (Barriers.isBarrierLevel(scoreConfig.baseValue)) {
                    int index = Barriers.barrierIndexFor(scoreConfig.baseValue);
                    recordBarrierReached(index, System.currentTimeMillis());
                }
            }
        }
        levelStats = levelStatsBuilder.build();
        ParcelHelper.log.info("c", "added game, won: " + gameWon + ". new state: " + describeStats(levelStats));

        // An event is queued for each result on a level not solved before this game, unless
        // decrement is set; it carries coinsSubbed, the scale factor, the outcome and the time in
        // whole seconds.
        if (!alreadySolved && !decrement) {
            GeneratedMessageLite.Builder eventBuilder = PendingLifeEvent.newBuilder();
            eventBuilder.copyOnWrite();
            PendingLifeEvent event = (PendingLifeEvent) eventBuilder.instance;
            event.bitField0 |= 4;
            event.value = coinsSubbed;
            float scaleFactor = scoreConfig.scaleFactor;
            eventBuilder.copyOnWrite();
            event = (PendingLifeEvent) eventBuilder.instance;
            event.bitField0 |= 2;
            event.scaleFactor = scaleFactor;
            eventBuilder.copyOnWrite();
            event = (PendingLifeEvent) eventBuilder.instance;
            event.bitField0 |= 1;
            event.won = gameWon;
            int time = (int) (System.currentTimeMillis() / 1000L);
            eventBuilder.copyOnWrite();
            event = (PendingLifeEvent) eventBuilder.instance;
            event.bitField0 |= 8;
            event.time = time;
            pendingEvents.add((PendingLifeEvent) eventBuilder.build());
            // The list is replaced by Notifications.snapshot of itself after the append.
            pendingEvents = Notifications.snapshot(pendingEvents);
        }

        ParcelHelper.log.debug("c", "clearPendingLife()");
        // With endTime cleared, fetchState's first-load check will not charge a life for this
        // game.
        progress.clearEndTime();
        saveState();
        persistState();
    }

    /**
     * A listener already registered is not added again; a warning is logged instead.
     */
    public synchronized void addListener(StateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        } else {
            AppBootstrap.warnMessage("listener already present: " + listener);
        }
    }

    /**
     * Adds special to the Level2 blocker kinds only if absent, copying the protobuf list when it
     * is not mutable; persistState runs even when the kind was already there.
     */
    public synchronized void markUnlocked(int special) {
        List<Integer> blockerKinds = Collections.unmodifiableList(localState.instance.blockerKinds);
        if (!blockerKinds.contains(special)) {
            localState.copyOnWrite();
            Level2 state = localState.instance;
            Internal.IntList kinds = state.blockerKinds;
            if (!((AbstractProtobufList) kinds).isMutable) {
                state.blockerKinds = GeneratedMessageLite.mutableCopy(kinds);
            }
            IntArrayList mutableKinds = (IntArrayList) state.blockerKinds;
            mutableKinds.addInt(mutableKinds.size, special);
        }
        persistState();
    }

    /**
     * Writes the caches into localState and returns the built message: rows are cleared and
     * refilled from levelResults, each barrier time is added to extras, both tables are stored as
     * metric lists, and obstacles are cleared and replaced by pendingEvents. Row order follows
     * HashMap iteration, so it is not tied to level order.
     */
    public final Level2 buildState() {
        localState.copyOnWrite();
        Level2.clearRows(localState.instance);
        for (Summary.SummaryBuilder levelStatsBuilder : levelResults.values()) {
            localState.copyOnWrite();
            Level2 state = localState.instance;
            Internal.ProtobufList<Summary> rows = state.rows;
            if (!((AbstractProtobufList) rows).isMutable) {
                state.rows = GeneratedMessageLite.mutableCopy(rows);
            }
            Summary levelStats = levelStatsBuilder.build();
            state.rows.add(levelStats);
        }
        for (Progress.Builder best : barrierTimes.values()) {
            localState.copyOnWrite();
            Level2 state = localState.instance;
            Internal.ProtobufList<Progress> extras = state.extras;
            if (!((AbstractProtobufList) extras).isMutable) {
                state.extras = GeneratedMessageLite.mutableCopy(extras);
            }
            Progress bestSave = best.build();
            state.extras.add(bestSave);
        }
        MetricValueList coinBalanceState = coinBalance.toMetricList();
        localState.copyOnWrite();
        Level2.setFirstPoint(localState.instance, coinBalanceState);
        MetricTable balance = debtBalance;
        MetricValueList debtBalanceState = balance.toMetricList();
        localState.copyOnWrite();
        Level2.setSecondPoint(localState.instance, debtBalanceState);
        localState.copyOnWrite();
        Level2.clearObstacles(localState.instance);
        localState.addAllObstacles(pendingEvents);
        return localState.build();
    }

    /**
     * Writes the built local record to progressStore, whose result IgnoreCallback drops, and
     * announces DEVICE_LOCAL. Needs progress to be set; it is not synchronized, so locking comes
     * from its callers.
     */
    public final void saveState() {
        Leaderboard buildLocal = progress.build();
        progressStore.save(buildLocal, new IgnoreCallback(this));
        notifyListeners(SyncState.DEVICE_LOCAL);
    }

    /**
     * Returns the level's best result, or null when the level is unknown or has no best result
     * yet.
     */
    public synchronized Timer getSolvedLevel(int kind) {
        Summary stats = Summary.DEFAULT_INSTANCE;
        Summary.SummaryBuilder statsBuilder = levelResults.get(kind);
        if (statsBuilder != null) {
            stats = statsBuilder.build();
        }
        return stats.hasInfo() ? stats.getInfo() : null;
    }

    /**
     * Slots past the end of the stored list count as 0, matching the zero padding adjustSlot adds.
     */
    public synchronized int getBoosterCount(Boosters.Booster booster) {
        if (booster.type.value >= progress.instance.values.size()) {
            return 0;
        }
        int slot = booster.type.value;
        IntArrayList values = (IntArrayList) progress.instance.values;
        values.ensureIndexInRange(slot);
        return values.array[slot];
    }

    /**
     * Sum of the coin and debt totals; it may be negative, which getSpendableBalance clamps to 0.
     */
    public final synchronized int getBalance() {
        coinBalance.getTotalCount();
        debtBalance.getTotalCount();
        coinBalance.getTotalCount();
        debtBalance.getTotalCount();
        return coinBalance.getTotalCount() + debtBalance.getTotalCount();
    }

    public synchronized int getSpendableBalance() {
        return Math.max(getBalance(), 0);
    }

    /**
     * An out-of-range start time is replaced with now in the builder only; it reaches storage at
     * the next saveState.
     */
    public synchronized long ensureStartTime() {
        long now = System.currentTimeMillis();
        // start times before 2015-01-01 or in the future are reset to now
        if (progress.getStartTime() < 1420070400000L || now < progress.getStartTime()) {
            progress.copyOnWrite();
            Leaderboard state = progress.instance;
            state.bitField0 |= 4;
            state.startTime = now;
        }
        return progress.getStartTime();
    }

    /**
     * Applies pending regeneration first so the count reflects elapsed time; this may save the
     * local record.
     */
    public synchronized int getLives() {
        regenerateLives();
        return progress.getIndex();
    }

    /**
     * Seconds until the next life: 0 at full lives, otherwise 30 minutes minus the time since
     * total, floored at 0. Example: total set 10 minutes ago gives 1200.
     */
    public synchronized int getLifeRegenSeconds() {
        regenerateLives();
        if (progress.getIndex() >= 5) {
            return 0;
        } else {
            long regenWait = 1800000L;
            long waitElapsed = System.currentTimeMillis() - progress.getTotal();
            long remainingTime = regenWait - waitElapsed;
            return (int) Math.max(0L, remainingTime / 1000);
        }
    }

    /**
     * Unknown levels yield the default, empty summary rather than null.
     */
    public synchronized Summary getLevelStats(int kind) {
        Summary.SummaryBuilder levelStats = levelResults.get(kind);
        if (levelStats == null) {
            return Summary.DEFAULT_INSTANCE;
        } else {
            return levelStats.build();
        }
    }

    /**
     * Goes through getLives so regeneration is applied before the comparison with 5.
     */
    public synchronized boolean hasMaxLives() {
        return getLives() == 5;
    }

    /**
     * Each listener's callback is wrapped in a Runnable and handed to ParcelHelper.log.post
     * instead of being called here; iteration runs under the manager's lock, which addListener and
     * removeListener also take.
     */
    public final synchronized void notifyListeners(SyncState state) {
        for (final StateListener listener : listeners) {
            ParcelHelper.log.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStateChanged(state);
                }
            });
        }
    }

    /**
     * Replaces the barrier cache with the Level2 extras keyed by barrier index; the argument must
     * be a Level2 because of the cast. Scores are seconds, hence the multiplication by 1000 for
     * the logged Date.
     */
    public final void loadBarrierTimes(LevelOrBuilder state) {
        barrierTimes.clear();
        for (Progress besttime : ((Level2) state).extras) {
            ParcelHelper.log.info("c", StringFormatter.begin("adding barrier reached time: ").append(besttime.level).append(new Date(besttime.score * 1000L)).toString());
            barrierTimes.put(besttime.level, besttime.toBuilder());
        }
    }

    /**
     * True once a remote store has been set, since localState is assigned in the constructor and
     * in mergeState.
     */
    public synchronized boolean isLoaded() {
        return remoteStore != null && localState != null;
    }

    /**
     * Loads the local record, then, if a remote store is set, loads the remote state and merges it
     * through mergeState. A local load failure is rethrown as a RuntimeException; remote failures
     * are ignored.
     */
    public void fetchState() {
        StoreBase.Callback tutorialCallback = new StoreBase.Callback() {
            @Override
            public void onFailure(Exception e) {
                throw new RuntimeException(e);
            }

            @Override
            public void onSuccess(Object result) {
                Leaderboard remoteValue = (Leaderboard) result;
                synchronized (ProgressManager.this) {
                    if (remoteValue != null) {
                        // Only on the first load (progress still null), an endTime within the last
                        // 30 minutes costs one life; endTime is cleared first so the charge
                        // happens once.
                        boolean recentLifeLost = progress == null && remoteValue.endTime > System.currentTimeMillis() - 1800000L;
                        progress = remoteValue.toBuilder();
                        if (recentLifeLost) {
                            progress.clearEndTime();
                            loseLife();
                        }
                    } else if (progress == null) {
                        Leaderboard.Builder initial = Leaderboard.newBuilder();
                        long now = System.currentTimeMillis();
                        initial.copyOnWrite();
                        Leaderboard state = initial.instance;
                        state.bitField0 |= 4;
                        state.startTime = now;
                        initial.setIndex(5);
                        progress = initial;
                    }
                    notifyListeners(SyncState.DEVICE_LOCAL);
                }
            }
        };
        progressStore.load(tutorialCallback);
        StoreBase<Level2> remoteStore = this.remoteStore;
        if (remoteStore == null) {
            return;
        }
        remoteStore.load(new StoreBase.Callback() {
            @Override
            public void onSuccess(Object result) {
                Level2 remoteState = (Level2) result;
                if (remoteState != null) {
                    ProgressManager.mergeState(ProgressManager.this, remoteState);
                }
            }

            @Override
            public void onFailure(Exception e) {
            }

        });
    }

    /**
     * Removing a listener that is not registered has no effect.
     */
    public synchronized void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    /**
     * With no lives left it warns and returns unchanged. Otherwise one life is removed, a
     * regeneration wait starts now unless one is already running, so an earlier wait keeps its
     * start, endTime is cleared and the record saved. Not synchronized; the callers shown hold the
     * manager's lock.
     */
    public final void loseLife() {
        int count = progress.getIndex();
        boolean condition = count > 0;
        String message = StringFormatter.formatInt("Cannot remove life, as current number of lives is: ", count);
        if (!condition) {
            AppBootstrap.warnMessage(message);
        }
        if (!condition) {
            return;
        }
        progress.setIndex(count - 1);
        if (!progress.instance.hasTotal()) {
            long now = System.currentTimeMillis();
            progress.copyOnWrite();
            Leaderboard state = progress.instance;
            state.bitField0 |= 2;
            state.total = now;
        }
        progress.clearEndTime();
        saveState();
    }

    /**
     * Builds Level2 from the caches and, when a remote store exists, saves it with MergeCallback
     * so the store's reply is merged back. SYNCED is announced whether or not a save was started.
     */
    public final void persistState() {
        Level2 state = buildState();
        StoreBase<Level2> remoteStore = this.remoteStore;
        if (remoteStore != null) {
            remoteStore.save(state, new MergeCallback(this));
        }
        notifyListeners(SyncState.SYNCED);
    }

    /** Records the given time for every reached barrier that has no time yet. */
    public synchronized void updateBarrierTimes(long now) {
        // Barrier n sits at level n times BARRIER_INTERVAL, and integer division drops a trailing
        // partial interval. Example: barrierCount 25 with an interval of 10 checks barriers 1 and
        // 2.
        for (int barrier = 1; barrier <= lifeTimer.barrierCount / Barriers.BARRIER_INTERVAL; barrier++) {
            if (lifeTimer.hasValue(barrier * Barriers.BARRIER_INTERVAL) && !barrierTimes.containsKey(barrier)) {
                recordBarrierReached(barrier, now);
            }
        }
        persistState();
    }

    /**
     * Stores the time in whole seconds. A new barrier gets an entry with its index and time; an
     * existing entry must match the index and already have a time, and keeps the earlier of the
     * two. Example: stored 1000, new 900 gives 900; new 1100 keeps 1000. The callers shown hold
     * the lock.
     */
    public final void recordBarrierReached(int barrierIndex, long time) {
        int timeOf = (int) (time / 1000L);
        Progress.Builder bestbuilder = barrierTimes.get(barrierIndex);
        if (bestbuilder == null) {
            bestbuilder = Progress.newBuilder();
            bestbuilder.copyOnWrite();
            Progress best = bestbuilder.instance;
            best.bitField0 |= 1;
            best.level = barrierIndex;
            bestbuilder.setScore(timeOf);
            barrierTimes.put(barrierIndex, bestbuilder);
        } else {
            AppBootstrap.checkState(bestbuilder.instance.level == barrierIndex,
                    StringFormatter.begin("bad barrier reached entry: ")
                            .append(bestbuilder.instance.level).append(" vs. ")
                            .append(barrierIndex).toString());
            AppBootstrap.checkState(bestbuilder.instance.hasScore(), "BarrierReachedTime builder without timestamp");
            bestbuilder.setScore(Math.min(bestbuilder.instance.score, timeOf));
        }
    }

    /**
     * DEVICE_LOCAL follows local loads and saves; SYNCED follows persistState and mergeState.
     */
    public enum SyncState {
        SYNCED,
        DEVICE_LOCAL
    }

    /**
     * Receives each sync-state change, delivered through notifyListeners.
     */
    public interface StateListener {

        void onStateChanged(SyncState state);

    }

}
