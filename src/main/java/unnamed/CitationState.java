package unnamed;

/** The citation currently picked for display; null while none is. */
public final class CitationState {
    /** The current CitationSnapshot, or null. */
    public static final MutableState2 current = StateFactory.newState(null);
    /** The same state as current, under the name the readers use. */
    public static final MutableState2 holder = current;

    private CitationState() {
    }
}
