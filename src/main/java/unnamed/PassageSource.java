package unnamed;

/** The source of a check-text result's passages, over the content actions; kind 28 is the one the result list hands to its field rows. */
public final class PassageSource {
    public final int kind;
    public final ContentActions actions;

    public PassageSource(int kind, ContentActions actions) {
        this.kind = kind;
        this.actions = actions;
    }
}
