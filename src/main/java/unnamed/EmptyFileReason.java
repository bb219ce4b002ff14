package unnamed;

/** The file was empty, or nothing could be read from it. */
public final class EmptyFileReason implements ReadFailureReason {
    public static final EmptyFileReason INSTANCE = new EmptyFileReason();

    private EmptyFileReason() {
    }
}
