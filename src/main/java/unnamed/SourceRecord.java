package unnamed;

import java.util.List;

/** A paper's metadata as a metadata source gives it: title, authors, year and identifiers. */
public final class SourceRecord {
    /** The title, or null. */
    public final String title;
    /** The author names, in the source's order. */
    public final List<String> authors;
    /** The year of publication, or null. */
    public final Integer year;
    /** The DOI, or null. */
    public final String doi;
    /** The arXiv id, or null. */
    public final String arxiv;

    public SourceRecord(String title, List<String> authors, Integer year, String doi, String arxiv) {
        this.title = title;
        this.authors = authors;
        this.year = year;
        this.doi = doi;
        this.arxiv = arxiv;
    }
}
