package unnamed;

import java.io.File;

/** Where a text cache download goes: the cache directory, and the manifest of the files to fetch. */
public final class CacheTarget {
    public final File cacheDir;
    public final Manifest manifest;

    public CacheTarget(File cacheDir, Manifest manifest) {
        this.cacheDir = cacheDir;
        this.manifest = manifest;
    }
}
