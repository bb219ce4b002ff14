package unnamed;

/** The file was larger than the reader takes. */
public final class OversizedFileReason implements ReadFailureReason {
    public static final OversizedFileReason INSTANCE = new OversizedFileReason();

    private OversizedFileReason() {
    }
}
