package unnamed;

import java.io.File;
import java.io.FileInputStream;

/** Flushes a folder's entries to storage after a file in it was replaced. */
public final class FileSync {
    public static final FileSync INSTANCE = new FileSync();

    /** Syncs directory where the platform allows opening a folder; otherwise does nothing. */
    public static void syncDirectory(File directory) {
        if (directory == null) {
            return;
        }
        try (FileInputStream in = new FileInputStream(directory)) {
            in.getFD().sync();
        } catch (java.io.IOException ignored) {
            // Folders cannot be opened as streams on every file system.
        }
    }
}
