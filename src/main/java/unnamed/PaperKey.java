package unnamed;

import java.util.List;

/**
 * Names one paper: its file's content hash, its library document id and group (null when it has
 * none), with the title, authors, year and DOI that describe it.
 */
public final class PaperKey {
    public final String fileId;
    public final String documentId;
    public final String groupId;
    public final String title;
    public final List<String> authors;
    public final Integer year;
    public final String doi;

    public PaperKey(String fileId, String documentId, String groupId, String title, List<String> authors, Integer year,
            String doi) {
        this.fileId = fileId;
        this.documentId = documentId;
        this.groupId = groupId;
        this.title = title;
        this.authors = authors;
        this.year = year;
        this.doi = doi;
    }
}
