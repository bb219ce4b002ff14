package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the provider of the embedding engine's directory, where the engine keeps its
 * embedding-running.json marker while it runs, and the count of starts that found that marker left
 * behind. The count is kept in embedding-count.json in the same directory, so it adds up across
 * starts.
 */
public final class EmbeddingFileProvider {
    /** Returns the embedding engine's directory as a File, or null when there is none. */
    public static volatile Function0 directoryProvider;

    private EmbeddingFileProvider() {
    }

    /** How many starts found the running marker left behind; 0 when nothing is stored. */
    public static synchronized int getEmbeddingCount() {
        File file = countFile();
        if (file == null || !file.isFile()) {
            return 0;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return Math.max(0, new JSONObject(text).optInt("count", 0));
        } catch (IOException | JSONException e) {
            // An unreadable count starts again from 0.
            return 0;
        }
    }

    /** Stores the count; without a directory there is nowhere to keep it and nothing is stored. */
    public static synchronized void setEmbeddingCount(int count) {
        File file = countFile();
        if (file == null) {
            return;
        }
        File dir = file.getParentFile();
        dir.mkdirs();
        // Written to a temporary file first, so a crash mid-write never leaves half a count.
        File temp = new File(dir, file.getName() + ".tmp");
        try {
            String json = new JSONObject().put("count", count).toString();
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
                out.getFD().sync();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("embedding count not stored");
            }
        } catch (IOException | JSONException e) {
            temp.delete();
            AppLog.warn("embedding", "embedding count not stored", e.getClass().getSimpleName());
        }
    }

    private static File countFile() {
        Function0 provider = directoryProvider;
        File dir = provider == null ? null : (File) provider.invoke();
        return dir == null ? null : new File(dir, "embedding-count.json");
    }
}
