// Stand-in for Guava's SequentialExecutor: one kind-21 worker drains queued tasks in order on an executor.
package concurrent;

import app.dispatch.TaskRunnable;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class SerialQueueExecutor implements Executor {
    public static final Logger LOG = Logger.getLogger(SerialQueueExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int workerRunningState = 1;
    public long workerRunCount;
    public final TaskRunnable worker = new TaskRunnable(this);
    final Executor executor;

    public SerialQueueExecutor(Executor executor) { this.executor = executor; }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (workerRunningState > 2) return;
            workerRunningState = 2;
        }
        // A rejected execute is not caught here, so the task stays queued, unlike Guava, which
        // removes it.
        executor.execute(worker);
        synchronized (queue) {
            if (workerRunningState == 2) workerRunningState = 3;
        }
    }
}
