package unnamed;

import java.io.File;

/** The directory on this device under which each library source keeps its files. */
public final class StorageTree {
    public final File root;

    public StorageTree(File root) {
        this.root = root;
    }

    /** The directory of one source, by its encoded id. */
    public File dir(String encodedId) {
        return new File(root, encodedId);
    }
}
