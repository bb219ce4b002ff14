package unnamed;

/** What an export produced, sent as "kind" of Export.completed. */
public enum ExportKind {
    COMPARE_SECTIONS("compare_sections"),
    EXPORT_FIGURES_BATCH("export_figures_batch"),
    FIGURES("figures"),
    PAPER_CARDS("paper_cards");

    /** The text sent with the event. */
    public final String value;

    ExportKind(String value) {
        this.value = value;
    }
}
