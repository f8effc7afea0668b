// Stand-in for a finished task's outcome: a value or an error.
package scheduling;

public final class TaskResult {
    public final Object value;
    public final Throwable error;

    public TaskResult(Object value, Throwable error) { this.value = value; this.error = error; }
}
