// Stands in for kotlin.io.FilesKt.copyTo under a made-up name.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/** Copying files. */
public final class FileUtil {
    private FileUtil() {
    }

    /**
     * Copies source to target with copyTo's defaults: the target's folders are made, and an
     * existing target is not overwritten (FileAlreadyExistsException).
     */
    public static File copy(File source, File target) {
        return FilesKt.copyTo(source, target, false, 8192);
    }
}
