package unnamed;

/** A running session that may be stopped once canProceed() allows it. */
public interface StoppableSession {
    /** Whether the session may be stopped now. */
    boolean canProceed();

    /** Stops the session. */
    void stop();
}
