package app.account;

/** The result receiver's name for {@link IndexedCreator}. */
public final class ReceiverCreator extends IndexedCreator {
    /**
     * Adds nothing to IndexedCreator; the kind alone decides what is created.
     */
    public ReceiverCreator(int kind) { super(kind); }
}
