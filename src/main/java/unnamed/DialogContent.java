package unnamed;

/**
 * A button of the reader's dialogs: kind 25 confirms the open ReaderDialog and closes it, kind 24
 * shows the handwriting prompt's message and a button that accepts it.
 */
public final class DialogContent implements dw1 {
    private final ReaderViewModel reader;
    private final Object dialog;
    private final int kind;

    public DialogContent(ReaderViewModel reader, ReaderDialog dialog, int kind) {
        this.reader = reader;
        this.dialog = dialog;
        this.kind = kind;
    }

    public DialogContent(HandwritingPrompt prompt, ReaderViewModel reader, int kind) {
        this.reader = reader;
        this.dialog = prompt;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        cx1 c = (cx1) composer;
        if (kind == 25) {
            ReaderPanels.button(android.R.string.ok, () -> {
                reader.dialogState.setValue(null);
                return ((ReaderDialog) dialog).onConfirm.invoke();
            }, c);
        } else {
            HandwritingPrompt prompt = (HandwritingPrompt) dialog;
            ReaderPanels.text(prompt.message, c);
            ReaderPanels.button(android.R.string.ok, () -> {
                reader.handwriting.promptState.setValue(null);
                return prompt.onAccept.invoke();
            }, c);
        }
        return ca7.a;
    }
}
