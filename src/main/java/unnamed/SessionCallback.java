package unnamed;

/**
 * The no-argument callbacks of a HighlightSession and the matcher it shows for, selected by
 * kind. Kind 1 is the session's end: the matcher drops its match and moves its state on, so what
 * was drawn for the match is drawn again without it.
 */
public final class SessionCallback implements nv1 {
    public final HighlightSession session;
    public final SearchMatcher matcher;
    public final int kind;

    public SessionCallback(HighlightSession session, SearchMatcher matcher, int kind) {
        this.session = session;
        this.matcher = matcher;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1: {
                SearchMatcher matcher = this.matcher;
                matcher.selection = null;
                matcher.state.set(matcher.state.get() + 1);
                return ca7.a;
            }
            default:
                throw new IllegalStateException("No body for kind " + this.kind);
        }
    }
}
