package unnamed;

/** A reference to the open paper itself. */
public final class SelfTarget implements ReferenceTarget {
    public final String title;

    public SelfTarget(String title) {
        this.title = title;
    }
}
