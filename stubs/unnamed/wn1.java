// Stands in for kotlin.io.FilesKt (file extensions of kotlin.io) under its minified name.
package unnamed;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

/** Helpers on files. */
public final class wn1 {
    private wn1() {
    }

    /** The file name's extension, without the dot; empty when it has none (File.extension). */
    public static String e(File file) {
        return FilesKt.getExtension(file);
    }

    /** The file name without its extension (File.nameWithoutExtension). */
    public static String f(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }

    /** The file's whole content (File.readBytes). */
    public static byte[] h(File file) {
        return FilesKt.readBytes(file);
    }

    /** The file's whole content as text in charset (File.readText). */
    public static String i(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }
}
