package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Whole-file writes that go through a temporary file beside the target and replace it in one move,
 * so a failed write leaves the old file whole. Writers of one file go one at a time, each holding
 * that file's lock from {@link #locks}.
 */
public final class FileOps {
    /** One lock object per absolute path. */
    public static final ConcurrentHashMap<String, Object> locks = new ConcurrentHashMap<>();

    private FileOps() {
    }

    /** Replaces the file's content with text in UTF-8; false when the file could not be written. */
    public static boolean writeString(File file, String text) {
        Object lock = locks.computeIfAbsent(file.getAbsolutePath(), path -> new Object());
        synchronized (lock) {
            File temp = new File(file.getAbsoluteFile().getParentFile(), file.getName() + ".tmp");
            try {
                Files.write(temp.toPath(), text.getBytes(StandardCharsets.UTF_8));
                Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                return true;
            } catch (IOException e) {
                temp.delete();
                return false;
            }
        }
    }

    /**
     * Replaces the file's content with bytes; with sync the new content is forced to the device
     * before it replaces the old file. False when the file could not be written.
     */
    public static boolean writeBytes(File file, byte[] bytes, boolean sync) {
        Object lock = locks.computeIfAbsent(file.getAbsolutePath(), path -> new Object());
        synchronized (lock) {
            File temp = new File(file.getAbsoluteFile().getParentFile(), file.getName() + ".tmp");
            try {
                try (java.nio.channels.FileChannel channel = java.nio.channels.FileChannel.open(temp.toPath(),
                        java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.TRUNCATE_EXISTING,
                        java.nio.file.StandardOpenOption.WRITE)) {
                    java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(bytes);
                    while (buffer.hasRemaining()) {
                        channel.write(buffer);
                    }
                    if (sync) {
                        channel.force(true);
                    }
                }
                Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                return true;
            } catch (IOException e) {
                temp.delete();
                return false;
            }
        }
    }

    /** A temporary file beside file, for content that is then moved over it; a stale one is removed first. */
    public static File tempFileFor(File file) {
        File temp = new File(file.getAbsoluteFile().getParentFile(), file.getName() + ".tmp");
        temp.delete();
        return temp;
    }

    /** Moves source over target, replacing it; false when the move failed. */
    public static boolean moveOver(File source, File target) {
        try {
            Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs action while holding the file's lock, so no write of that file lands meanwhile. */
    public static Object withLock(File file, kotlin.jvm.functions.Function0<?> action) {
        Object lock = locks.computeIfAbsent(file.getAbsolutePath(), path -> new Object());
        synchronized (lock) {
            return action.invoke();
        }
    }

    /** Replaces the file's content with bytes, written in place; an IOException when it cannot be written. */
    public static void writeBytes(File file, byte[] bytes) throws IOException {
        Files.write(file.toPath(), bytes);
    }

    /** The file's whole content as bytes. */
    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /** The file's whole content decoded with charset. */
    public static String readText(File file, java.nio.charset.Charset charset) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), charset);
    }

    /** Deletes file, or a folder with all it holds; true when everything went. */
    public static boolean prepare(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
