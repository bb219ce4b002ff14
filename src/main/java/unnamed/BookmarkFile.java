package unnamed;

import java.io.File;

/** The JSON file that keeps a paper's reading bookmarks (SuspendTask 7 reads it, 8 writes it). */
public final class BookmarkFile {
    /** The file; it need not exist yet. */
    public final File file;

    public BookmarkFile(File file) {
        this.file = file;
    }
}
