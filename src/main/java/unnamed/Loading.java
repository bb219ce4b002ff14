package unnamed;

/** The state of a loader while its content is being fetched. */
public final class Loading {
    /** The only instance. */
    public static final Loading INSTANCE = new Loading();

    private Loading() {
    }
}
