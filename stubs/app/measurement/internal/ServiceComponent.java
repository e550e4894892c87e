// Stand-in for the analytics measurement component base. The stand-in runtime has no separate worker
// thread and sets its parts up when it makes them, so the two checks find nothing wrong.
package app.measurement.internal;

public abstract class ServiceComponent {
    public final MeasurementRuntime runtime;

    public ServiceComponent(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public abstract boolean isCompressed();

    public void verifyInitialized() {
    }

    public void checkOnWorkerThread() {
    }

    public Logger getLogger() {
        return runtime.logger;
    }
}
