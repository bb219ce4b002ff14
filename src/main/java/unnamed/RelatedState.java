package unnamed;

/** The state of the related-papers lookup, with the reason it is in that state. */
public final class RelatedState {
    /** Why related papers are in this state, such as why they are unavailable. */
    public final String reason;

    public RelatedState(String reason) {
        this.reason = reason;
    }
}
