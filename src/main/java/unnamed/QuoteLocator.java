package unnamed;

/** How a quote's page range is written: "p. 5" or "pp. 5-6", or not at all. */
public enum QuoteLocator {
    PAGE,
    NONE;

    /**
     * The location of a quote on pages, such as "p. 5" or "pp. 5–6" when pages holds a range; null
     * for NONE or when pages is null or blank.
     */
    public String format(String pages) {
        if (this == NONE || pages == null || pages.trim().isEmpty()) {
            return null;
        }
        String trimmed = pages.trim();
        boolean range = trimmed.indexOf('-') >= 0 || trimmed.indexOf('–') >= 0 || trimmed.indexOf(',') >= 0;
        return (range ? "pp. " : "p. ") + trimmed;
    }
}
