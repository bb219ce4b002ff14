package unnamed;

/** The paper card of a list: the card shown, null for none. */
public final class PaperCardState {
    public final Object card;

    public PaperCardState(Object card) {
        this.card = card;
    }
}
