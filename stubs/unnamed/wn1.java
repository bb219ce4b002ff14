// Stands in for kotlin.io.FilesKt (file extensions of kotlin.io) under its minified name.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/** Helpers on files. */
public final class wn1 {
    private wn1() {
    }

    /** The file name's extension, without the dot; empty when it has none (File.extension). */
    public static String e(File file) {
        return FilesKt.getExtension(file);
    }
}
