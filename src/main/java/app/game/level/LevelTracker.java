/*
 * Collects analytics for each level. startLevel opens a Report builder for the level and its
 * difficulty. While the level is played, addAction, addLevelStats and stopTimer add to that
 * report, and finishLevelWith writes the outcome, player measurements and play time into a
 * LevelRecord. Each start and finish record carries a Config snapshot of overall progress, read
 * from ProgressManager under its lock, and is passed to sendSampledAction, which forwards only a
 * random fraction. Coin and level events also go to Analytics and, when the player is signed in,
 * to a games event counter. startLevel must come first, since progress is null until it runs.
 */
package app.game.level;

import android.content.Context;

import ad.Analytics;
import app.catalog.AppCategory;
import app.catalog.AppInfo;
import app.game.AdController;
import app.game.board.TextProtoReflector;
import app.stats.merge.ProgressManager;
import app.skill.model.SkillModel;
import app.level.model.Config;
import app.level.model.Level;
import app.level.model.LevelRecord;
import app.level.model.Measurement;
import app.level.model.Level2;
import app.level.model.PowerType;
import app.level.model.Report;
import app.level.model.Reward;
import app.level.model.ScoringConfig;
import app.level.model.Summary;
import app.res.StringRes;
import app.metrics.model.MetricValue;
import app.social.signin.GamesModels;
import app.social.signin.SignInManager;
import app.sync.MetricTable;
import app.ui.Tag;
import app.core.AppBootstrap;
import app.core.MediationSetup;
import h.g.e.m_2;
import app.core2.Randoms;
import app.core2.StatsReporter;

import java.util.Locale;

public class LevelTracker {
    public final GamesModels analytics;
    public final Context context;
    public final Tag host;
    public final ProgressManager levels;
    /**
     * The report being built for the current level; each startLevel replaces it.
     */
    public Report.ReportBuilder progress;
    /**
     * Null while the timer is stopped; otherwise holds the start time in milliseconds for
     * stopTimer.
     */
    public Long timerStart;
    public int levelId;
    public long startTime;

    public LevelTracker(Context appContext, ProgressManager levels, Tag host, GamesModels analytics) {
        this.context = appContext;
        this.host = host;
        this.levels = levels;
        this.analytics = analytics;
    }

    public void finishLevelWith(LevelState levelState, Report.Outcome success, Integer retries, boolean growthEvent) {
        int levelId = levelState.level.baseValue;
        // The level must be the one passed to startLevel, or the check fails and names both ids.
        AppBootstrap.checkStateFormatted(this.levelId == levelId, "bad levelId: %s, %s", this.levelId, levelId);
        // Truncated to whole seconds: 125,900 ms gives 125.
        int playTime = (int) ((System.currentTimeMillis() - this.startTime) / 1000);
        Report.ReportBuilder reportBuilder = this.progress;
        reportBuilder.m();
        Report.setOutcome((Report) reportBuilder.b_3, success);
        // finishLevel passes null, which leaves the retries field unset.
        if (retries != null) {
            int retryCount = retries.intValue();
            Report.ReportBuilder reportBuilder2 = this.progress;
            reportBuilder2.m();
            Report m = (Report) reportBuilder2.b_3;
            m.bitField |= 8;
            m.retries = retryCount;
        }
        Measurement state = buildPlayerState(levelState);
        Report.ReportBuilder reportBuilder3 = this.progress;
        reportBuilder3.m();
        Report.setMeasurement((Report) reportBuilder3.b_3, state);
        Report.ReportBuilder reportBuilder4 = this.progress;
        reportBuilder4.m();
        Report m2 = (Report) reportBuilder4.b_3;
        m2.bitField |= 0x80;
        m2.warnings = playTime;
        // Only for growth events is the level's info count from its stats copied into the report.
        if (growthEvent) {
            Report.ReportBuilder reportBuilder5 = this.progress;
            int stars = this.levels.getLevelStats(levelId).getInfo().count;
            reportBuilder5.m();
            Report m3 = (Report) reportBuilder5.b_3;
            m3.bitField |= 0x100;
            m3.total = stars;
        }
        // The outcome falls back to SUCCESS when the stored number maps to no known outcome. The
        // label is written in lower case, such as "success", and the value is the difficulty ratio
        // × 100, so 0.75 becomes 75.
        Report.Outcome outcome = Report.Outcome.SUCCESS;
        Report report = this.progress.build();
        Report.Outcome fromNumber = Report.Outcome.forNumber(report.outcome);
        if (fromNumber != null) {
            outcome = fromNumber;
        }
        logEvent("level", outcome.name().toLowerCase(Locale.US), Integer.toString(this.levelId), (int) (((Report) this.progress.b_3).ratio * 100.0f));
        Report.Outcome fromNumber2 = Report.Outcome.forNumber(report.outcome);
        Report.Outcome outcome2 = fromNumber2 != null ? fromNumber2 : Report.Outcome.SUCCESS;
        // Only a successful outcome adds one to the solved-level counter.
        if (outcome2 == Report.Outcome.SUCCESS) {
            incrementCounter(this.context.getString(StringRes.event_solved_level), 1);
        }
        // The finish record embeds the complete report, including its items, time and measurement.
        LevelRecord.Builder finishAction = newActionBuilder(Level.FINISH_LEVEL);
        finishAction.m();
        LevelRecord.setDetail((LevelRecord) finishAction.b_3, report);
        sendSampledAction((LevelRecord) finishAction.build());
    }

    /**
     * Every record gets its level type, a fresh Config snapshot and the current levelId as its
     * sequence. The user name is added only when the sign-in information has one.
     */
    public final LevelRecord.Builder newActionBuilder(Level level) {
        LevelRecord.Builder builder = LevelRecord.newBuilder();
        builder.m();
        LevelRecord.setLevel((LevelRecord) builder.b_3, level);
        Config stats = buildStats();
        builder.m();
        LevelRecord.setConfig((LevelRecord) builder.b_3, stats);
        int sequence = this.levelId;
        builder.m();
        LevelRecord m = (LevelRecord) builder.b_3;
        m.bitField0_ |= 2;
        m.sequence_ = sequence;
        String displayName = ((SignInManager) this.analytics).getSignInInformation().userName;
        if (displayName != null) {
            builder.m();
            LevelRecord.setLabel((LevelRecord) builder.b_3, displayName);
        }
        return builder;
    }

    public Config buildStats() {
        Config build;
        final ProgressManager levels = this.levels;
        // The whole snapshot is taken under the ProgressManager lock, so all the totals come from
        // one consistent state.
        synchronized (levels) {
            // Only summaries with info count toward the totals. With none, the highest level stays
            // -1 and both sums stay 0.
            int maxIndex = -1;
            int firstSum = 0;
            int secondSum = 0;
            for (Summary.SummaryBuilder stats : levels.levelResults.values()) {
                if (stats.b_3.hasInfo()) {
                    maxIndex = Math.max(maxIndex, ((Summary) stats.b_3).kind);
                    secondSum += stats.getInfo().count;
                    // For example, summaries (kind 3, count 2, index 5) and (kind 7, count 1,
                    // index 4) give highest 7, firstTotal 9 and secondTotal 3.
                    firstSum += stats.getInfo().index;
                }
            }
            m_2.b configBuilder = Config.newBuilder();
            configBuilder.m();
            Config m = (Config) configBuilder.b_3;
            m.bitField |= 1;
            m.highestLevel = maxIndex;
            configBuilder.m();
            Config m2 = (Config) configBuilder.b_3;
            m2.bitField |= 2;
            m2.firstTotal = firstSum;
            configBuilder.m();
            Config m3 = (Config) configBuilder.b_3;
            m3.bitField |= 4;
            m3.secondTotal = secondSum;
            // Sum over all synced entries except the current one, starting from the current value
            MetricTable syncState = levels.coinBalance;
            // For example, a builder count of 10, a stored entry with the builder's name at 8 and
            // another entry at 5 give 15; the builder's count takes the place of its stored entry.
            int total = syncState.builder.getCount();
            for (MetricValue entry : syncState.entries.values()) {
                if (!entry.name_.equals(syncState.builder.getName())) {
                    total += entry.count_;
                }
            }
            configBuilder.m();
            Config m4 = (Config) configBuilder.b_3;
            m4.bitField |= 8;
            m4.primaryTotal = total;
            MetricTable syncState2 = levels.coinBalance;
            // Limits are totalled by the same rule as counts: the builder's limit plus every other
            // entry's limit.
            int total2 = syncState2.builder.getLimit();
            for (MetricValue entry2 : syncState2.entries.values()) {
                if (!entry2.name_.equals(syncState2.builder.getName())) {
                    total2 += entry2.limit_;
                }
            }
            configBuilder.m();
            Config m5 = (Config) configBuilder.b_3;
            m5.bitField |= 0x10;
            m5.secondaryTotal = total2;
            int debtBalance = levels.debtBalance.getTotalCount();
            configBuilder.m();
            Config m6 = (Config) configBuilder.b_3;
            m6.bitField |= 0x20;
            m6.debtCount = debtBalance;
            boolean isLocked = ((Level2) levels.localState.b_3).locked;
            configBuilder.m();
            Config m7 = (Config) configBuilder.b_3;
            m7.bitField |= 0x40;
            m7.locked = isLocked;
            int lives = levels.getLives();
            configBuilder.m();
            Config m8 = (Config) configBuilder.b_3;
            m8.bitField |= 0x80;
            m8.lives = lives;
            build = (Config) configBuilder.build();
        }
        return build;
    }

    public void startLevel(ScoringConfig level, SkillModel.Difficulty difficulty) {
        // Resets the level id and start time so that finishLevelWith can check and time this run.
        this.levelId = level.baseValue;
        this.startTime = System.currentTimeMillis();
        Report.ReportBuilder report = Report.newBuilder();
        int number = level.baseValue;
        report.m();
        Report m = (Report) report.b_3;
        m.bitField |= 1;
        // The level number is stored in the field named startTime.
        m.startTime = number;
        float ratio = difficulty.value;
        report.m();
        Report m2 = (Report) report.b_3;
        m2.bitField |= 2;
        m2.ratio = ratio;
        this.progress = report;
        // Restarts the timer even if it was already running; any time not yet added by stopTimer
        // is dropped.
        startTimer();
        logEvent("level", "start", Integer.toString(this.levelId), (int) (difficulty.value * 100.0f));
        LevelRecord.Builder action = newActionBuilder(Level.START_LEVEL);
        LevelRecord builtAction = action.build();
        sendSampledAction(builtAction);
    }

    public synchronized void startTimer() {
        this.timerStart = Long.valueOf(System.currentTimeMillis());
    }

    public synchronized void stopTimer() {
        if (this.timerStart != null) {
            int seconds = (int) ((System.currentTimeMillis() - this.timerStart.longValue()) / 1000);
            Report.ReportBuilder reportBuilder = this.progress;
            // Time adds up across pauses: 30 s, then a later 45 s, give 75 s in the errors field.
            int totalSeconds = ((Report) reportBuilder.b_3).errors + seconds;
            reportBuilder.m();
            Report m = (Report) reportBuilder.b_3;
            m.bitField |= 0x40;
            m.errors = totalSeconds;
            this.timerStart = null;
        }
    }

    /**
     * Appends one report item pairing the power type with the player's current measurement.
     */
    public void addAction(PowerType action, LevelState levelState) {
        m_2.b report = Report.ReportItem.newBuilder();
        report.m();
        Report.ReportItem.setStatus((Report.ReportItem) report.b_3, action);
        Measurement state = buildPlayerState(levelState);
        report.m();
        Report.ReportItem.setMeasurement((Report.ReportItem) report.b_3, state);
        Report.ReportItem item = (Report.ReportItem) report.build();
        Report.ReportBuilder reportBuilder = this.progress;
        reportBuilder.m();
        Report.addItems((Report) reportBuilder.b_3, item);
    }

    public final Measurement buildPlayerState(LevelState state) {
        m_2.b builder = Measurement.newBuilder();
        int currentMove = state.currentMove;
        builder.m();
        Measurement m = (Measurement) builder.b_3;
        m.bitField |= 1;
        m.minValue = currentMove;
        int points = state.getCorrectedPoints();
        builder.m();
        Measurement m2 = (Measurement) builder.b_3;
        m2.bitField |= 4;
        m2.median = points;
        int maxMoves = state.addedMoves;
        builder.m();
        Measurement m3 = (Measurement) builder.b_3;
        m3.bitField |= 2;
        m3.maxValue = maxMoves;
        // The cast makes this float division, so 3 of 4 gives 0.75; a zero target gives Infinity,
        // or NaN when nothing was collected either.
        float weight = (float) state.getObjectiveCollected() / state.getObjectiveTarget();
        builder.m();
        Measurement m4 = (Measurement) builder.b_3;
        m4.bitField |= 8;
        m4.weight = weight;
        return (Measurement) builder.build();
    }

    public void addEarnedCoins(int coins, String reason) {
        incrementCounter(this.context.getString(StringRes.event_earned_coins), coins);
        logEvent("coins", "earned", reason, coins);
    }

    public void addSpentCoins(int coins, String reason) {
        incrementCounter(this.context.getString(StringRes.event_spend_coins), coins);
        logEvent("coins", "used", reason, coins);
    }

    public void finishLevel(LevelState levelState, Report.Outcome success) {
        finishLevelWith(levelState, success, null, false);
    }

    /**
     * Sets the report's context to a reward built from the current move and the corrected points,
     * replacing any earlier one.
     */
    public void addLevelStats(LevelState levelState) {
        m_2.b rewardBuilder = Reward.newBuilder();
        int currentMove = levelState.currentMove;
        rewardBuilder.m();
        Reward rewardMessage = (Reward) rewardBuilder.b_3;
        rewardMessage.bitField0 |= 1;
        rewardMessage.amount = currentMove;
        int points = levelState.getCorrectedPoints();
        rewardBuilder.m();
        Reward rewardMessage2 = (Reward) rewardBuilder.b_3;
        rewardMessage2.bitField0 |= 2;
        rewardMessage2.bonus = points;
        Reward reward = (Reward) rewardBuilder.build();
        Report.ReportBuilder reportBuilder = this.progress;
        reportBuilder.m();
        Report.setContext((Report) reportBuilder.b_3, reward);
    }

    public void incrementCounter(String eventId, int value) {
        GamesModels gamesModels = this.analytics;
        MediationSetup.ensureInitialized();
        SignInManager signInManager = (SignInManager) gamesModels;
        // When the player is not signed in, the increment is dropped.
        if (signInManager.isSignedIn()) {
            h.g.b.d.h.f_2.i.increment(signInManager.getApiClient(), eventId, value);
        }
    }

    public void logEvent(String category, String action, String label, long value) {
        MediationSetup.ensureInitialized();
        if (((AdController) this.host) == null) {
            throw null;
        }
        Analytics.logEvent(category, action, label, value);
    }

    /**
     * Sends a record with probability 1 / 2^rank: rank 0 always sends, rank 3 sends about one in
     * eight, and a negative rank or a missing tracker never sends.
     */
    public void sendSampledAction(LevelRecord record) {
        boolean sample;
        TextProtoReflector.printFields(record, 0);
        h.g.e.f_2 icon = record.e();
        StatsReporter samplingConfig = ((AdController) this.host).activity.sampling;
        int rank = samplingConfig.sampleRate;
        if (samplingConfig.tracker == null) {
            sample = false;
        } else {
            // Sampled with probability 1 / 2^rank
            double nextDouble = Randoms.RANDOM.nextDouble();
            sample = nextDouble < (rank < 0 ? 0.0d : 1.0d / (1L << rank));
        }
        if (sample) {
            final long time = System.currentTimeMillis();
            // The sampled record is wrapped in AppInfo with the current time, the match-game
            // category and the rank used for sampling.
            final m_2.b info = AppInfo.newBuilder();
            info.m();
            AppInfo infoMessage = (AppInfo) info.b_3;
            infoMessage.bitField0_ |= 1;
            infoMessage.time = time;
            info.m();
            AppInfo.setCategory((AppInfo) info.b_3, AppCategory.MATCH_GAME);
            info.m();
            AppInfo.setIcon((AppInfo) info.b_3, icon);
            info.m();
            AppInfo infoMessage2 = (AppInfo) info.b_3;
            infoMessage2.bitField0_ |= 32;
            infoMessage2.rank = rank;
            final AppInfo builtProto = (AppInfo) info.build();
            // The event is added on the sampling handler's thread rather than the caller's.
            samplingConfig.handler.post(() -> samplingConfig.addEvent(builtProto));
        }
    }
}
