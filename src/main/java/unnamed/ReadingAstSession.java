package unnamed;

/** A reading AST being stored: the running header and footer texts found with it, null for none. */
public final class ReadingAstSession {
    public final StampPages stampPages;

    public ReadingAstSession(StampPages stampPages) {
        this.stampPages = stampPages;
    }
}
