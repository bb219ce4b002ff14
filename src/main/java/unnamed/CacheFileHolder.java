package unnamed;

/** A cache kept in one file, whose writes lock on that file. */
public class CacheFileHolder {
    public final FileHolder source;

    public CacheFileHolder(FileHolder source) {
        this.source = source;
    }
}
