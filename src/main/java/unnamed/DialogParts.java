/*
 * Draws one part of the consent dialog, chosen by kind, and hands the kept accepted flag,
 * callbacks and states straight to ConsentDialogPartsKt.
 */
package unnamed;

/**
 * Parts of ComposeSupport.consentDialog by kind: 1 the confirm button (accepted, onDismiss, submit,
 * busy, text), 2 the text with the field (accepted, submit, text, busy, status).
 */
public final class DialogParts implements dw1 {
    private final boolean accepted;
    private final Object first;
    private final Object second;
    private final po3 third;
    private final po3 fourth;
    public final int kind;

    public DialogParts(boolean accepted, nv1 first, Object second, po3 third, po3 fourth, int kind) {
        this.accepted = accepted;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        cx1 scope = (cx1) composer;
        int flags = ((Integer) changed).intValue();
        // When R, given the low bit of flags and whether the two low bits equal 2, returns false,
        // U is called and no part is drawn.
        if (!scope.R(flags & 1, (flags & 3) != 2)) {
            scope.U();
        } else if (kind == 1) {
            ConsentDialogPartsKt.ConsentConfirmButton(accepted, (nv1) first, (nv1) second, third, fourth, scope.getComposer(), 0);
        } else {
            // Every kind other than 1 lands here, and second is then read as a po3 state instead
            // of an nv1 callback.
            ConsentDialogPartsKt.ConsentDialogBody(accepted, (nv1) first, (po3) second, third, fourth, scope.getComposer(), 0);
        }
        return ca7.a;
    }
}
