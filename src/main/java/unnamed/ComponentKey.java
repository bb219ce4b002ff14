package unnamed;

/**
 * The object the service factory registers for its key-only component. It carries no state, so
 * two of them are told apart by identity alone.
 */
public final class ComponentKey {
    public ComponentKey() {
    }
}
