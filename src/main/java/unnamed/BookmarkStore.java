package unnamed;

import java.io.File;

/** The bookmarked pages of one document, kept as {"pages":[...]} in file. */
public final class BookmarkStore {
    public final File file;

    public BookmarkStore(File file) {
        this.file = file;
    }
}
