package unnamed;

/** Process-wide flags; value is read by NoteAnchorFinder.findAnchor and changes nothing there. */
public final class RuntimeFlags {
    public static final int value = 0;

    /**
     * Read by Outcome: when set, Outcome keeps no shared ABSENT/PRESENT instances. Taken from the
     * system property guava.concurrent.generate_cancellation_cause.
     */
    public static final boolean skipSharedInstances =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    private RuntimeFlags() {
    }
}
