package unnamed;

/** A reference to a work not in the library, by its title. */
public final class UnlinkedTarget implements ReferenceTarget {
    public final String title;

    public UnlinkedTarget(String title) {
        this.title = title;
    }
}
