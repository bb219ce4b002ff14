package unnamed;

/** The kind of file a document link opens. */
public enum LinkFileType {
    PDF
}
