// Stands in for kotlin.io.FilesKt (readText, writeText, readBytes, writeBytes, deleteRecursively).
// Like the Kotlin functions these declare no checked exceptions; IOException still passes through.
package unnamed;

import java.io.File;
import java.nio.charset.Charset;

/** Whole-file reads and writes. */
public final class FileIo {
    private FileIo() {
    }

    /** Reads the whole file as text in charset. */
    public static String readText(File file, Charset charset) {
        return kotlin.io.FilesKt.readText(file, charset);
    }

    /** Reads the whole file as text in charset; the same as readText. */
    public static String read(File file, Charset charset) {
        return kotlin.io.FilesKt.readText(file, charset);
    }

    /** Replaces the file's content with text in UTF-8. */
    public static void writeText(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }

    /** Replaces the file's content with text in UTF-8; the same as writeText. */
    public static void write(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }

    /** Reads the whole file as bytes. */
    public static byte[] readBytes(File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }

    /** Replaces the file's content with bytes. */
    public static void writeBytes(File file, byte[] bytes) {
        kotlin.io.FilesKt.writeBytes(file, bytes);
    }

    /** Deletes the file or the directory with everything in it; true when all of it went. */
    public static boolean deleteRecursively(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
