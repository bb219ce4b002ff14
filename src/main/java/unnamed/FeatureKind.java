package unnamed;

/**
 * A feature whose use is tracked, sent as "feature" of Feature.used, and the kinds of a window's
 * fold feature that FlowStage reads. Analytics counts the first four constants as cite copies;
 * no tracked feature copies a citation, so the fold kinds, which are never tracked, come first.
 */
public enum FeatureKind {
    AREA("area"),
    FLAT("flat"),
    HINGE("hinge"),
    SEPARATOR("separator"),
    COLLECTION_FILTER("collection_filter"),
    COLLECTION_FOLD("collection_fold"),
    COLLECTION_SEARCH("collection_search"),
    FIGURE_COPIED("figure_copied"),
    FIGURE_SLOT_OPENED("figure_slot_opened"),
    PAPER_CARDS("paper_cards"),
    RESEARCH_THEME("research_theme"),
    TAG_FILTER("tag_filter"),
    SHELF("shelf");

    /** The text sent with the event. */
    public final String value;

    FeatureKind(String value) {
        this.value = value;
    }
}
