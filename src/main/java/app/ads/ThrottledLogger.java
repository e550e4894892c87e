/*
 * Each instance keeps its own throttle, and primary and secondary are two shared instances. report
 * reads a sampling exponent for the category from remote settings and posts an EventRecordTask to
 * the EventQueue executor. ParamBuilder separately builds a string of &key=value pairs.
 */
package app.ads;

import android.os.SystemClock;

/**
 * Lets at most one report through every 30 seconds and samples it before handing it to the
 * {@link ReportDispatcher}.
 */
public class ThrottledLogger {

    private static final long MIN_INTERVAL_MS = 30_000L;

    public static final ThrottledLogger primary = new ThrottledLogger();
    public static final ThrottledLogger secondary = new ThrottledLogger();

    /**
     * Starting at Long.MIN_VALUE lets the first report pass, because now - 30000 is at least
     * -30000 for any elapsedRealtime value.
     */
    public long lastReportTime = Long.MIN_VALUE;

    public final void report(String message, String category, int level) {
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            // For example, after a report at 100000 ms, the next one passes only once now is above
            // 130000. The time is recorded before sampling, so a report that sampling drops still
            // blocks others for 30 s.
            if (lastReportTime < now - MIN_INTERVAL_MS) {
                lastReportTime = now;
                // For example, exponent 3 passes about 1 in 8 reports, and exponent 0 passes all
                // of them.
                int samplingExponent =
                        RemoteSettings.RemoteSettingsHolder.instance.getInt(category, level);
                // Passes the report on with a probability of 1 / 2^samplingExponent.
                if (Math.random() < 1.0 / (1 << samplingExponent)) {
                    EventQueue dispatcher = EventQueue.getInstance();
                    dispatcher.executor.post(new EventRecordTask(dispatcher, message, samplingExponent, 10000L));
                }
            }
        }
    }

    public static class ParamBuilder {
        public final StringBuilder buffer = new StringBuilder();

        public final ParamBuilder appendParam(String key, String value) {
            // Keys and values are appended exactly as given, without URL encoding, and every pair
            // starts with "&", including the first.
            buffer.append("&").append(key).append("=").append(value);
            return this;
        }

        public ParamBuilder appendId(int id) {
            return appendParam("id", String.valueOf(id));
        }

        public ParamBuilder appendTag(String tag) {
            if (tag != null) {
                appendParam("tag", tag);
            }
            return this;
        }

        @Override
        public String toString() {
            return buffer.toString();
        }
    }
}
