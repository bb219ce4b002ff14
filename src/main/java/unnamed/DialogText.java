/*
 * Draws a reader dialog's message through ReaderPanels.text; the constructor's kind is not kept.
 */
package unnamed;

/** The text of a reader dialog. */
public final class DialogText implements dw1 {
    private final ReaderDialog dialog;

    public DialogText(int kind, ReaderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ReaderPanels.text(dialog.message, (cx1) composer);
        return ca7.a;
    }
}
