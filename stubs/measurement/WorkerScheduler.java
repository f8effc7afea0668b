// Stand-in for the measurement worker: one daemon thread running posted tasks in order.
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class WorkerScheduler extends Component {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Measurement Worker");
        t.setDaemon(true);
        return worker = t;
    });

    public WorkerScheduler(MeasurementService service) {
        super(service);
    }

    @Override
    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
    }

    /** Runs r on the worker; an uncaught exception is logged and left in the returned future. */
    public Future<?> post(Runnable r) {
        return executor.submit(() -> {
            try {
                r.run();
            } catch (RuntimeException e) {
                service.log.errorChannel.logWith(e, "Uncaught exception on worker thread");
                throw e;
            }
        });
    }
}
