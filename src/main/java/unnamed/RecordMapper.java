package unnamed;

import java.util.Collections;

/** Turns a metadata source's record into the metadata of a document outside the library. */
public final class RecordMapper {
    /**
     * The record's title, authors, year and identifiers as a DocumentMeta: a blank title counts as
     * none, DOIs and arXiv ids are put in the form the catalog compares. It names no library
     * document or server file.
     */
    public DocumentMeta map(SourceRecord record) {
        return new DocumentMeta(
                blankToNull(record.title),
                record.authors != null ? record.authors : Collections.<String>emptyList(),
                record.year,
                CatalogMatcher.INSTANCE.normalizeDoi(record.doi),
                CatalogMatcher.normalizeArxivId(record.arxiv),
                null,
                null);
    }

    private static String blankToNull(String text) {
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }
}
