// Stands in for kotlin.io.FilesKt.deleteRecursively under a made-up name.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/** Helpers on file trees. */
public final class FileTrees {
    private FileTrees() {
    }

    /** Deletes the file or the directory with everything in it; false when something stayed. */
    public static boolean deleteTree(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
