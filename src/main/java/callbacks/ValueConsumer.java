package callbacks;

/** Takes a value handed to it (TaskRunnable kind 12). */
public interface ValueConsumer {
    /**
     * Receives the value a task hands over when it runs.
     */
    void accept(Object value);
}
