/*
 * FutureTask that takes the next value of TaskScheduler.taskCounter as its index at construction.
 * compareTo uses that index to break ties between tasks of equal priority, which keeps first-in,
 * first-out order within each priority. Failures are logged under the task's name before the
 * future records them.
 */
package app.measurement.internal;

import support.parcel.ParcelHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Future task ordered by priority first, then by submission index.
 */
public final class PriorityTask<V> extends FutureTask<V> implements Comparable {
  public final long index;
  public final boolean priority;
  public final String name;
  public final TaskScheduler owner;

  public PriorityTask(TaskScheduler scheduler, Callable callable, boolean isPriority, String name) {
    super(callable);
    owner = scheduler;
    ParcelHelper.checkNotNull(name);
    // getAndIncrement gives each task a distinct index while the counter does not wrap. Reaching
    // Long.MAX_VALUE is only logged, not prevented.
    index = TaskScheduler.taskCounter.getAndIncrement();
    this.name = name;
    priority = isPriority;
    if (index == Long.MAX_VALUE) {
      scheduler.getLogger().errors.logInfo("Tasks index overflow");
    }
  }

  /**
   * Runnable tasks are never priority and complete with a null result.
   */
  public PriorityTask(TaskScheduler scheduler, Runnable runnable, String name) {
    super(runnable, null);
    owner = scheduler;
    ParcelHelper.checkNotNull(name);
    index = TaskScheduler.taskCounter.getAndIncrement();
    this.name = name;
    priority = false;
    if (index == Long.MAX_VALUE) {
      scheduler.getLogger().errors.logInfo("Tasks index overflow");
    }
  }

  @Override
  public final int compareTo(Object taskObj) {
    PriorityTask priorityTask = (PriorityTask) taskObj;
    boolean isItPriorityTask = priority;
    if (isItPriorityTask != priorityTask.priority) {
      // For example, a priority task compared with a normal one returns -1, so it sorts first
      // whatever the indexes are.
      return isItPriorityTask ? -1 : 1;
    }
    long thisIndex = index;
    long taskIndex = priorityTask.index;
    if (thisIndex < taskIndex) {
      return -1;
    }
    if (thisIndex > taskIndex) {
      return 1;
    }

    // Equal indexes are logged as a warning and compare as 0.
    owner.getLogger().warnings.logWarning("Two tasks share the same index. index", index);
    return 0;
  }

  @Override
  public final void setException(Throwable error) {
    owner.getLogger().errors.logWarning(name, error);
    super.setException(error);
  }
}
