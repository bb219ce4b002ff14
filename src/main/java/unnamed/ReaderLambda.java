/*
 * Invoking sets the reader's dialog state to null, so a dialog composed from that state closes.
 */
package unnamed;

/** Closes the reader's open dialog. */
public final class ReaderLambda implements nv1 {
    private final ReaderViewModel reader;

    public ReaderLambda(ReaderViewModel reader, int kind) {
        this.reader = reader;
    }

    @Override
    public Object invoke() {
        reader.dialogState.setValue(null);
        return ca7.a;
    }
}
