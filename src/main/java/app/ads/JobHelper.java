/*
 * Schedules and cancels a single job for AppBrainJobService with the system JobScheduler. Both
 * calls always use JOB_ID, so a later schedule or cancel acts on the same job.
 */
package app.ads;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import app.common.Notifications;

import com.appbrain.AppBrainJobService;

/** The SDK's background job (AppBrainJobService) in the system's job scheduler. */
public final class JobHelper {
    /**
     * Scheduling again under this id replaces a pending job with the same id rather than adding a
     * second one.
     */
    public static final int JOB_ID = 1;

    private JobHelper() {
    }

    /** Whether the remote kill switch ("sdkoff") is on: the SDK then keeps no job. */
    public static boolean isEnabled() {
        return !FeatureFlags.instance.isEnabled();
    }

    /** Runs the job once the delay has passed and a network is there. */
    public static void scheduleJob(long delayMillis) {
        Context context = Notifications.getContext();
        // The job waits at least delayMillis and then also needs a network of any kind, so it can
        // run later than the delay.
        scheduler().schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, AppBrainJobService.class))
                .setMinimumLatency(delayMillis).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
    }

    /** Drops the job; the delay is not used. */
    public static void cancelJob(long delayMillis) {
        scheduler().cancel(JOB_ID);
    }

    public static JobScheduler scheduler() {
        // Looks the service up from the application context on every call rather than keeping a
        // reference.
        return (JobScheduler) Notifications.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
