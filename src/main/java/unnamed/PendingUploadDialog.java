package unnamed;

/** An upload waiting for the user to confirm it in a dialog. */
public final class PendingUploadDialog {
    /** The server's id of the document the upload created. */
    public final String documentId;

    public PendingUploadDialog(String documentId) {
        this.documentId = documentId;
    }
}
