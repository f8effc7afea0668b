package messages;

/**
 * Marks the host that ShareFragment reports to.
 */
public interface ShareListener {
}
