package unnamed;

/** The translation model's status when its files could not be deleted. */
public final class StatusFailed {
    public static final StatusFailed INSTANCE = new StatusFailed();

    private StatusFailed() {
    }
}
