package unnamed;

public final class CiteLocator {

    /**
     * A leading page marker ("p.", "pp.", "page", "pages") followed by the
     * locator text, which is captured.
     */
    public static final zg5 PAGES_PATTERN = new zg5(
            "^(?:pages?\\b|pp?\\.|pp?\\b)\\s*(\\S.*)$",
            ah5.IGNORE_CASE
    );

    /**
     * Whole-string locator shape: Arabic pages, ranges or lists with optional
     * short letter prefixes and suffixes, or a lowercase Roman numeral range.
     */
    public static final zg5 LOCATOR_PATTERN = new zg5(
            "^(?:(?:[A-Za-z]{1,3}-?)?[0-9]+[A-Za-z]?(?:\\s*[-\u2013,]\\s*(?:[A-Za-z]{1,3}-?)?[0-9]+[A-Za-z]?)*|[ivxlcdm]+(?:\\s*[-\u2013]\\s*[ivxlcdm]+)?)$"
    );

    public final String pages;
    public final String raw;

    public CiteLocator(String pages, String raw) {
        this.pages = pages;
        this.raw = raw;
    }

    /**
     * Turns both hyphens and en dashes into the separator, so "12-15" with "–" gives "12–15". The
     * result is null when pages is null.
     */
    public final String replaceDashes(String separator) {
        String str = pages;
        if (str != null) {
            return IntParser.replaceAll(IntParser.replaceAll(str, "-", separator), "\u2013", separator);
        }
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CiteLocator other) {
                // pages may be null, but raw must be non-null because equals and hashCode call it
                // directly.
                if (ObjectEquality.areEqual(pages, other.pages) && raw.equals(other.raw)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = pages;
        int result = (str == null ? 0 : str.hashCode()) * 31;
        return raw.hashCode() + result;
    }

    @Override
    public final String toString() {
        return FormatUtils.concat5("CiteLocator(pages=", pages, ", raw=", raw, ")");
    }
}
