package unnamed;

/**
 * A two-argument callback bound to two values, told apart by kind.
 * 4 (holder of an ImportSession, fallback text): the import session's message callback,
 * (message, detail) shows message, or the fallback when it is null, as the session's status.
 * 5 (hide-picker action, message handler): the source picker's error callback, (error, detail)
 * hides the picker and shows the error's message.
 * 6 (model, onClick): the list's open callback, (document, mode): while selecting it toggles the
 * document, otherwise it hands the document and mode to onClick.
 */
public final class BoundBiCallback implements BiCallback {
    public final Object first;
    public final Object second;
    public final int kind;

    public BoundBiCallback(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (kind) {
            case 4: {
                ImportSession session = (ImportSession) ((ValueRef) first).value;
                if (session != null) {
                    session.status.setValue(a != null ? String.valueOf(a) : (String) second);
                }
                return ca7.a;
            }
            case 5: {
                ((Action) first).invoke();
                String message = a instanceof Throwable ? ((Throwable) a).getMessage() : (String) a;
                ((ValueHandler) second).invoke(message);
                return ca7.a;
            }
            case 6: {
                LibraryViewModel model = (LibraryViewModel) first;
                Document document = (Document) a;
                if (model.getSelectionMode()) {
                    model.toggleSelection(document);
                    model.selectionAnchor.setValue(document);
                } else if (second != null) {
                    ((ClickCallback) second).invoke(document, b);
                }
                return ca7.a;
            }
            default:
                throw new IllegalStateException("No bound callback of kind " + kind);
        }
    }
}
