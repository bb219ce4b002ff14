package unnamed;

/** An upload waiting for the user to confirm it in a dialog. */
public final class PendingUploadDialog {
}
