package unnamed;

import java.io.File;

/** A file's size and last change, read from the file system. */
public final class FileMetadata {
    public final long size;
    public final long lastModified;

    public FileMetadata(long size, long lastModified) {
        this.size = size;
        this.lastModified = lastModified;
    }

    /** The file's current size in bytes and its modification time in epoch milliseconds. */
    public static FileMetadata read(File file) {
        return new FileMetadata(file.length(), file.lastModified());
    }
}
