package unnamed;

/** A link in a paper's text to one of its figures, as "Figure 3" on page 5. */
public final class FigureLink {
    /** The figure's label as the link names it, or null. */
    public final String label;
    /** The label taken when the link names none. */
    public final String fallbackLabel;
    /** The 1-based page number the link gives. */
    public final int pageNumber;

    public FigureLink(String label, String fallbackLabel, int pageNumber) {
        this.label = label;
        this.fallbackLabel = fallbackLabel;
        this.pageNumber = pageNumber;
    }
}
