package unnamed;

/** A dialog of the second reader screen: its message and what its confirm button runs. */
public final class ReaderDialog {
    public final String message;
    public final nv1 onConfirm;

    public ReaderDialog(String message, nv1 onConfirm) {
        this.message = message;
        this.onConfirm = onConfirm;
    }
}
