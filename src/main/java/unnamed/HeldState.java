package unnamed;

/** The state that a StateHolder holds. */
public interface HeldState {
}
