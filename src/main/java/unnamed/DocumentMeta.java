package unnamed;

import java.util.List;

/**
 * What an open PDF says of itself, apart from the library: its title, authors, year and
 * identifiers. Notes exports fall back on it for a file the library does not hold.
 */
public final class DocumentMeta {
    /** The title, or null when the file names none. */
    public final String title;
    /** The author names, in the file's order. */
    public final List<String> authors;
    /** The year of publication, or null. */
    public final Integer year;
    /** The DOI, or null. */
    public final String doi;
    /** The arXiv id, or null. */
    public final String arxiv;

    public DocumentMeta(String title, List<String> authors, Integer year, String doi, String arxiv) {
        this.title = title;
        this.authors = authors;
        this.year = year;
        this.doi = doi;
        this.arxiv = arxiv;
    }
}
