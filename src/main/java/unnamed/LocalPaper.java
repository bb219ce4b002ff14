package unnamed;

import java.io.File;

/**
 * A PDF on this device as the app lists it: its file, and what is known of it besides. Values
 * not known are null.
 */
public final class LocalPaper {
    public final File file;
    public final String documentId;
    public final String name;
    public final String label;
    public final FileMetadata metadata;
    public final String key;
    public final String source;

    /**
     * The defaults mask marks the arguments left at their default (null); the callers pass the
     * defaults themselves, so it changes nothing.
     */
    public LocalPaper(int defaults, File file, String documentId, String name, String label,
            FileMetadata metadata, String key, String source) {
        this.file = file;
        this.documentId = documentId;
        this.name = name;
        this.label = label;
        this.metadata = metadata;
        this.key = key;
        this.source = source;
    }
}
