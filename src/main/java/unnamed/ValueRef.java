package unnamed;

/**
 * A box filled after the callbacks that read it are built, as the library route's import session
 * holds itself for its message callback.
 */
public final class ValueRef {
    public Object value;
}
