package unnamed;

import java.io.File;

/**
 * A document the reader can open: its local file, which may not exist yet, its library id, and the
 * remote path it can be fetched from when the file is not on the device.
 */
public final class DocumentRef {
    public final String id;
    public final File file;
    public final String remotePath;

    public DocumentRef(String id, File file, String remotePath) {
        this.id = id;
        this.file = file;
        this.remotePath = remotePath;
    }

    /**
     * The key that identifies the document across panes: its library id, or the absolute path of
     * its file for a document outside the library.
     */
    public String key() {
        return id != null ? id : file.getAbsolutePath();
    }
}
