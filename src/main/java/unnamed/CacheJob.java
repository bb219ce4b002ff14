package unnamed;

import java.io.File;

/** A render cache to fill: the file it is kept in. */
public final class CacheJob {
    public final File file;

    public CacheJob(File file) {
        this.file = file;
    }
}
