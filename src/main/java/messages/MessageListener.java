package messages;

/**
 * Marks the host that MessageFragment reports to.
 */
public interface MessageListener {
}
