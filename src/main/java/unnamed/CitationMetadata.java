/*
 * Holds a cited work's bibliographic fields as final values, each set once by the single
 * constructor and never changed afterwards.
 */
package unnamed;

import java.util.List;

/** The bibliographic fields of a cited work. */
public final class CitationMetadata {
    public final String title;
    /**
     * A raw list, so this class does not fix what type of element an author entry is.
     */
    public final List authors;
    /**
     * Boxed so that an unknown year or month can be null; nothing here checks the month's range.
     */
    public final Integer year, month;
    /**
     * Any of these text fields may be null, since the constructor accepts whatever it is given.
     */
    public final String type, source, volume, issue, pages, publisher, city, institution, edition, series;
    public final List editors;
    public final String doi, arxiv, isbn, website;
    /** Whether the user confirmed the fields. */
    public final boolean confirmed;

    /**
     * Stores every argument unchanged, with no null checks, trimming or copying, so the author and
     * editor lists stay shared with the caller.
     */
    public CitationMetadata(String title, List authors, Integer year, Integer month, String type, String source,
            String volume, String issue, String pages, String publisher, String city, String institution,
            String edition, String series, List editors, String doi, String arxiv, String isbn, String website,
            boolean confirmed) {
        this.title = title;
        this.authors = authors;
        this.year = year;
        this.month = month;
        this.type = type;
        this.source = source;
        this.volume = volume;
        this.issue = issue;
        this.pages = pages;
        this.publisher = publisher;
        this.city = city;
        this.institution = institution;
        this.edition = edition;
        this.series = series;
        this.editors = editors;
        this.doi = doi;
        this.arxiv = arxiv;
        this.isbn = isbn;
        this.website = website;
        this.confirmed = confirmed;
    }
}
