package unnamed;

/** A PDF queued for adding to the library. */
public final class PendingUpload {
    /** The name the document is added under. */
    public final String name;
    public final UploadFile file;

    public PendingUpload(String name, UploadFile file) {
        this.name = name;
        this.file = file;
    }
}
