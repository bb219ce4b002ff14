package unnamed;

import java.io.File;

/**
 * One document of an account's files that has an annotation file beside its PDF: the annotation
 * file, and why it can't be read (null when it can).
 */
public final class LocalEntry {
    public final File file;
    public final String error;

    public LocalEntry(File file, String error) {
        this.file = file;
        this.error = error;
    }
}
