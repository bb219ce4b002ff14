package unnamed;

/** The file that a cache's writes lock on. */
public final class FileHolder {
    public final Object file;

    public FileHolder(Object file) {
        this.file = file;
    }
}
