package unnamed;

/** One stored ink stroke, named by the document it belongs to and its own key within it. */
public final class InkStroke {
    public final String documentKey;
    public final String strokeKey;

    public InkStroke(String documentKey, String strokeKey) {
        this.documentKey = documentKey;
        this.strokeKey = strokeKey;
    }
}
