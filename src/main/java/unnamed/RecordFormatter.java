package unnamed;

/** Formats a BibRecord as a reference in a CitationStyle. */
public final class RecordFormatter {
    private RecordFormatter() {
    }

    /** "Authors (year). Title. Source. doi" in APA and the default style, else "Authors. Title. Source, year. doi". */
    public static String format(BibRecord record, CitationStyle style) {
        CitationMetadata m = record.metadata;
        String authors = m.authors == null ? "" : String.join(", ", (Iterable<String>) m.authors);
        String year = record.issued != null ? String.valueOf(record.issued.year) : "n.d.";
        String source = m.source != null ? " " + m.source + (m.volume != null ? ", " + m.volume : "")
                + (m.issue != null ? "(" + m.issue + ")" : "") + (m.pages != null ? ", " + m.pages : "") : "";
        String link = m.doi != null ? " https://doi.org/" + m.doi : m.website != null ? " " + m.website : "";
        boolean apa = style == null || style == CitationStyle.APA || style == CitationStyle.DEFAULT;
        return apa ? authors + " (" + year + "). " + m.title + "." + (source.isEmpty() ? "" : source + ".") + link
                : authors + ". " + m.title + "." + source + (source.isEmpty() ? " " : ", ") + year + "." + link;
    }
}
