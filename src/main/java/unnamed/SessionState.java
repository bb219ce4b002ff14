package unnamed;

/** The state a SessionRunner works on. */
public interface SessionState {
}
