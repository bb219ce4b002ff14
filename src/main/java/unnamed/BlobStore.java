package unnamed;

import java.io.File;

/** A folder of text files, one per BlobEntry. */
public final class BlobStore {
    public final File directory;

    public BlobStore(File directory) {
        this.directory = directory;
    }
}
