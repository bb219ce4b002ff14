package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads ink sidecar files ("paper.bradania-ink.json" beside "paper.pdf") from disk. */
public final class InkFiles {
    /**
     * True when file holds ink for PDF pages or reading-mode pages. A missing or unreadable file, or
     * one that is not a JSON object, holds none.
     */
    public static boolean hasStrokes(File file) {
        if (!file.isFile()) {
            return false;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return InkJson.hasStrokes(new JSONObject(text));
        } catch (IOException | JSONException e) {
            return false;
        }
    }

    /**
     * The bytes of file when they hold an ink document worth merging; null for a missing or
     * unreadable file and for one without ink.
     */
    public static byte[] load(File file) {
        if (!file.isFile()) {
            return null;
        }
        try {
            return InkSidecarFilesKt.parseInkDocument(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return null;
        }
    }
}
