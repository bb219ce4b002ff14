package unnamed;

import java.io.File;

/**
 * One scanned PDF and what the library knows of it: the title, file and document ids read from
 * it, its page count, whether it carries annotations, the library PDF it matched (null when none),
 * how it matched, whether the content hashes disagree, and the read error (null when it was read).
 */
public final class CatalogRow {
    public final File file;
    public final String title;
    public final String fileId;
    public final String documentId;
    public final int number;
    public final boolean marked;
    public final File pdf;
    public final MatchSource source;
    public final boolean sha1Mismatch;
    public final String error;

    public CatalogRow(File file, String title, String fileId, String documentId, int number, boolean marked,
            File pdf, MatchSource source, boolean sha1Mismatch, String error) {
        this.file = file;
        this.title = title;
        this.fileId = fileId;
        this.documentId = documentId;
        this.number = number;
        this.marked = marked;
        this.pdf = pdf;
        this.source = source;
        this.sha1Mismatch = sha1Mismatch;
        this.error = error;
    }
}
