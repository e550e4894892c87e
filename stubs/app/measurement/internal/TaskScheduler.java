// Stand-in for the analytics measurement task scheduler: the counter that orders its tasks.
package app.measurement.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class TaskScheduler extends ServiceComponent {
    public static final AtomicLong taskCounter = new AtomicLong(Long.MIN_VALUE);

    public TaskScheduler(MeasurementRuntime runtime) {
        super(runtime);
    }

    public boolean isCompressed() {
        return false;
    }
}
