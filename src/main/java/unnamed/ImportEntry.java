package unnamed;

import java.io.File;

/**
 * A fetched PDF of the catalog that has annotations or ink to carry over: its file, catalog name
 * and the catalog's details, and which of the two it has.
 */
public final class ImportEntry {
    public final File file;
    public final String name;
    public final String title;
    public final String note;
    /** The name to show; the file name when the catalog has none. */
    public final String displayName;
    public final boolean hasAnnotations;
    public final boolean hasInk;
    public final String extra;

    public ImportEntry(File file, String name, String title, String note, String displayName, boolean hasAnnotations,
            boolean hasInk, String extra) {
        this.file = file;
        this.name = name;
        this.title = title;
        this.note = note;
        this.displayName = displayName;
        this.hasAnnotations = hasAnnotations;
        this.hasInk = hasInk;
        this.extra = extra;
    }
}
