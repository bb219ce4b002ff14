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
    /** Id of the library document the file belongs to, or null for a file outside the library. */
    public final String remoteId;
    /** The server's id of the file, or null for a file not fetched from the server. */
    public final String fileId;

    public DocumentMeta(String title, List<String> authors, Integer year, String doi, String arxiv,
            String remoteId, String fileId) {
        this.title = title;
        this.authors = authors;
        this.year = year;
        this.doi = doi;
        this.arxiv = arxiv;
        this.remoteId = remoteId;
        this.fileId = fileId;
    }

    /** The file's key in the account's sync catalog, which keeps each fetched file under its id. */
    public String cacheKey() {
        return fileId;
    }
}
