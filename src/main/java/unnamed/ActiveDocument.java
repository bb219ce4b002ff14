package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The paper open in the reader, so a lookup by file key can answer it without walking the
 * app's folders.
 */
public final class ActiveDocument {
    /** The paper open in the reader; null while none is open. */
    public static volatile LocalPaper current;

    /** The empty path: no file, so while no paper is open, file checks on it fail. */
    private static final File NO_FILE = new File("");

    private ActiveDocument() {
    }

    /** The open paper's file; while none is open (or it has no file), the empty path. */
    public static File getFile(Context context) {
        LocalPaper paper = current;
        return paper != null && paper.file != null ? paper.file : NO_FILE;
    }

    /** The open paper; null while none is open. */
    public static LocalPaper getEntry(Context context) {
        return current;
    }
}
