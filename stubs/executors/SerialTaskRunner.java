// Stand-in for WorkManager's SerialExecutor: runs submitted tasks one after another on an executor.
package executors;

import app.dispatch.TaskRunnable;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialTaskRunner implements Executor {
    final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    final Executor executor;
    Runnable active;

    public SerialTaskRunner(Executor executor) { this.executor = executor; }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(new TaskRunnable(this, task, 15));
        if (active == null) scheduleNext();
    }

    public synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) executor.execute(active);
    }
}
