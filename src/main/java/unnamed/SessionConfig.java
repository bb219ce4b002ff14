package unnamed;

/** The configuration a SessionRunner runs a session with. */
public interface SessionConfig {
}
