package unnamed;

import java.io.File;

/** A web snapshot's HTML as HtmlSnapshots.saveSnapshotHtml saved it. */
public final class SavedSnapshot {
    /** The canonical folder the HTML was copied into. */
    public final File directory;
    /** The copied HTML file in directory. */
    public final File file;
    /** The copied file's size in bytes. */
    public final long size;

    public SavedSnapshot(File directory, File file, long size) {
        this.directory = directory;
        this.file = file;
        this.size = size;
    }
}
