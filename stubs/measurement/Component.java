// Stand-in for the measurement library's component base: created on a service, initialized once.
package measurement;

public class Component {
    public final MeasurementService service;
    public boolean initialized;

    public Component(MeasurementService service) {
        this.service = service;
        service.expectedComponentCount++;
    }

    public void initialize() {
        if (initialized) throw new IllegalStateException("Can't initialize twice");
        finishInitialization();
        service.onComponentInitialized();
        initialized = true;
    }

    public void finishInitialization() {}

    public void checkInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }

    public void checkOnWorkerThread() {
        service.scheduler.checkOnWorkerThread();
    }
}
