// Stand-in for kotlinx CoroutineDispatcher: runs blocks on an executor.
package coroutines;

import java.util.concurrent.Executor;

public class TaskDispatcher {
    final Executor executor;
    public boolean dispatchNeeded = true;

    public TaskDispatcher(Executor executor) { this.executor = executor; }

    public boolean isDispatchNeeded() { return dispatchNeeded; }

    public void dispatch(Object context, Runnable block) { executor.execute(block); }
}
