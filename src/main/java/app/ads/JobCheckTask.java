/*
 * When JobHelper.isEnabled() returns false, it scans the JobScheduler's pending jobs for one run
 * by the imported job service class and schedules it again with JobHelper.scheduleJob(0L) if none
 * is found. When isEnabled() returns true, it cancels that job with JobHelper.cancelJob(0L).
 */
package app.ads;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.text.TextUtils;

import app.common.Notifications;

import com.appbrain.AppBrainJobService;

/** Checks if the job is still scheduled. */
public class JobCheckTask implements Runnable {
  @Override
  public void run() {
    if (!JobHelper.isEnabled()) {
      JobScheduler scheduler = (JobScheduler) Notifications.getContext()
          .getSystemService(Context.JOB_SCHEDULER_SERVICE);

      boolean running = false;
      for (JobInfo info : scheduler.getAllPendingJobs()) {
        // Jobs are matched by service class name, so any pending job for that service counts,
        // whatever its job id.
        if (TextUtils.equals(info.getService().getClassName(),
            AppBrainJobService.class.getName())) {
          running = true;
          break;
        }
      }

      if (!running) {
        // Reschedule the job.
        JobHelper.scheduleJob(0L);
      }
    } else {
      JobHelper.cancelJob(0L);
    }
  }
}
