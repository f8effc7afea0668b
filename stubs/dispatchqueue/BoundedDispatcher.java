// Stand-in for kotlinx LimitedDispatcher: queues blocks, at most `parallelism` kind-7 workers run them.
package dispatchqueue;

import app.dispatch.TaskRunnable;
import coroutines.TaskDispatcher;
import java.util.ArrayDeque;

public final class BoundedDispatcher {
    public final TaskDispatcher dispatcher;
    final int parallelism;
    final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    int running;

    public BoundedDispatcher(TaskDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    public void dispatch(Runnable block) {
        Runnable first;
        synchronized (queue) {
            queue.add(block);
            if (running >= parallelism) return;
            running++;
            first = queue.poll();
        }
        dispatcher.dispatch(this, new TaskRunnable(first, this, 7));
    }

    public Runnable nextTask() {
        synchronized (queue) {
            Runnable r = queue.poll();
            if (r == null) running--;
            return r;
        }
    }
}
