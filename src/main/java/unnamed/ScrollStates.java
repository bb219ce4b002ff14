package unnamed;

/** The remembered scroll state of the page card, kept per layout. */
public final class ScrollStates {
    private ScrollStates() {
    }

    public static PageScrollState remember(ReaderLayoutState layout, ReaderViewModel reader, boolean compactWidth, cx1 composer) {
        boolean changed = composer.h(layout);
        Object state = composer.O();
        if (changed || state == no0.a) {
            state = new PageScrollState();
            composer.l0(state);
        }
        return (PageScrollState) state;
    }
}
