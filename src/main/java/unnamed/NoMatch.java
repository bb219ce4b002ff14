package unnamed;

/** A reference entry with nothing to match by. */
public final class NoMatch implements ReferenceMatch {
    public static final NoMatch INSTANCE = new NoMatch();

    private NoMatch() {
    }
}
