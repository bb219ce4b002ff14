// Stands in for kotlin.io.FilesKt under a made-up name: writeText in UTF-8.
package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.io.FilesKt;

/** Writing text files. */
public final class FileTexts {
    private FileTexts() {
    }

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, StandardCharsets.UTF_8);
    }
}
