/*
 * Composes one of two bodies chosen by kind: 16 gives a cancel button that closes the reader's
 * dialog through ReaderLambda, and any other kind gives a progress indicator.
 */
package unnamed;

/** Reader content: kind 16 the dialogs' dismiss button, kind 17 the handwriting sync's progress. */
public final class ReaderContent implements dw1 {
    private final ReaderViewModel reader;
    private final int kind;

    public ReaderContent(ReaderViewModel reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 16) {
            ReaderPanels.button(android.R.string.cancel, new ReaderLambda(reader, 22), (cx1) composer);
        } else {
            ReaderPanels.progress((cx1) composer);
        }
        return ca7.a;
    }
}
