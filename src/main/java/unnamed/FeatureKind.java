package unnamed;

/** A feature whose use is tracked, sent as "feature" of Feature.used. */
public enum FeatureKind {
    AREA("area"),
    COLLECTION_FILTER("collection_filter"),
    COLLECTION_FOLD("collection_fold"),
    COLLECTION_SEARCH("collection_search"),
    FIGURE_COPIED("figure_copied"),
    FIGURE_SLOT_OPENED("figure_slot_opened"),
    FLAT("flat"),
    HINGE("hinge"),
    PAPER_CARDS("paper_cards"),
    RESEARCH_THEME("research_theme"),
    SEPARATOR("separator"),
    TAG_FILTER("tag_filter"),
    SHELF("shelf");

    /** The text sent with the event. */
    public final String value;

    FeatureKind(String value) {
        this.value = value;
    }
}
