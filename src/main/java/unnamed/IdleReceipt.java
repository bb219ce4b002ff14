package unnamed;

/** A sign-in request is under way; another one is not started meanwhile. */
public final class IdleReceipt implements Receipt {
    /** The only instance. */
    public static final IdleReceipt INSTANCE = new IdleReceipt();

    private IdleReceipt() {
    }
}
