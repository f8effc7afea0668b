// Stand-in for a coroutine continuation resumed once with a finished task's outcome.
package coroutines;

import scheduling.TaskResult;

public class ResumeHandler {
    public Object value;
    public Throwable error;
    public boolean resumed;

    public void handle(TaskResult r) {
        if (resumed) throw new IllegalStateException("Already resumed");
        resumed = true;
        value = r.value;
        error = r.error;
    }
}
