package unnamed;

/**
 * Reads a paper's identifier from text that the user typed or pasted: a DOI (also inside a doi.org
 * link) or else an arXiv id.
 */
public final class IdParser {
    private IdParser() {
    }

    /**
     * The DOI found in text, lowercased as the catalog compares it; else the arXiv id that text is
     * ("arXiv:2101.00001v2" gives "2101.00001"); else null.
     */
    public static String parse(String text) {
        String doi = IdentifierExtractor.INSTANCE.findDoi(text);
        if (doi != null) {
            return CatalogMatcher.INSTANCE.normalizeDoi(doi);
        }
        return CatalogMatcher.normalizeArxivId(text);
    }
}
