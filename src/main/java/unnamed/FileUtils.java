package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;

/** Folder helpers of the export jobs. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Readies dir as policy says; DEFAULT deletes what it holds and makes it again. Throws
     * UncheckedIOException when the folder cannot be made.
     */
    public static void prepare(File dir, ExportDirPolicy policy) {
        if (policy == ExportDirPolicy.DEFAULT) {
            deleteTree(dir);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new UncheckedIOException(new IOException("cannot make " + dir));
        }
    }

    /**
     * The canonical form of file (links and ".." resolved), remembered in FileCache.cache by the
     * path asked for. When the path cannot be resolved, its absolute form is used.
     */
    public static File resolveFile(File file) {
        String path = file.getPath();
        synchronized (FileCache.cache) {
            File resolved = FileCache.cache.get(path);
            if (resolved == null) {
                try {
                    resolved = file.getCanonicalFile();
                } catch (IOException e) {
                    resolved = file.getAbsoluteFile();
                }
                FileCache.cache.put(path, resolved);
            }
            return resolved;
        }
    }

    /** The whole file read as text in charset (Kotlin's File.readText). */
    public static String readText(File file, Charset charset) {
        return kotlin.io.FilesKt.readText(file, charset);
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
