package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/** Writes of whole files, under a lock per file path where two writers may meet. */
public final class AtomicFiles {
    /** The lock of each file path. */
    public static final ConcurrentHashMap<String, Object> locks = new ConcurrentHashMap<>();

    private AtomicFiles() {
    }

    /** Runs task holding the lock of file and returns its result. */
    public static Object withFileLock(File file, Function0 task) {
        Object lock = locks.computeIfAbsent(file.getAbsolutePath(), path -> new Object());
        synchronized (lock) {
            return task.invoke();
        }
    }

    /**
     * Writes bytes to a temporary file beside file (synced first when sync) and renames it over
     * file, so a reader never sees half of it; false when the rename failed.
     */
    public static boolean tryWrite(File file, byte[] bytes, boolean sync) throws java.io.IOException {
        File temp = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(bytes);
            if (sync) {
                out.getFD().sync();
            }
        }
        if (temp.renameTo(file)) {
            return true;
        }
        temp.delete();
        return false;
    }

    /** Writes bytes over file and syncs it. */
    static void write(File file, byte[] bytes) throws java.io.IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            out.getFD().sync();
        }
    }
}
