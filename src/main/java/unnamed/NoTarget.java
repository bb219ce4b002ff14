package unnamed;

/** A reference that leads nowhere. */
public final class NoTarget implements ReferenceTarget {
    public static final NoTarget INSTANCE = new NoTarget();

    private NoTarget() {
    }
}
