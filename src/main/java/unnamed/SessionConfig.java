package unnamed;

/** The configuration a SessionRunner runs a session with. */
public interface SessionConfig {
    /** Opens the sessions run with this configuration. */
    SessionOpener getOpener();
}
