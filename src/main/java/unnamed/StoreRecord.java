package unnamed;

import java.io.File;

/**
 * One local document store as AnnotationStores lists it: a document file on this device, with the
 * id of its library document once it has one.
 */
public final class StoreRecord {
    /** Id of the library document this store belongs to; null while it has none. */
    public final String remoteId;
    /** The document's title. */
    public final String title;
    /** Where the file came from, such as "import" or "webdav". */
    public final String source;
    /** Absolute path of the document file. */
    public final String path;
    /** Size of the document file in bytes. */
    public final long size;

    public StoreRecord(String remoteId, String title, String source, String path, long size) {
        this.remoteId = remoteId;
        this.title = title;
        this.source = source;
        this.path = path;
        this.size = size;
    }

    /** The second line under the title: the file's name, e.g. "paper.pdf" for "/x/y/paper.pdf". */
    public String label() {
        return new File(path).getName();
    }
}
