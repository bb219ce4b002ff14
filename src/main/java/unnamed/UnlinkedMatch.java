package unnamed;

/** A reference entry not in the library, known by its title (null when it has none). */
public final class UnlinkedMatch implements ReferenceMatch {
    public final String title;

    public UnlinkedMatch(String title) {
        this.title = title;
    }
}
