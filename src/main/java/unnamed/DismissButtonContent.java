/*
 * Draws the consent dialog's dismiss button by handing accepted, onDismiss and the busy state to
 * ConsentDialogPartsKt.ConsentDismissButton.
 */
package unnamed;

/** The dismiss button of ComposeSupport.consentDialog: Cancel until the text is accepted. */
public final class DismissButtonContent implements dw1 {
    private final boolean accepted;
    private final nv1 onDismiss;
    private final po3 busy;

    public DismissButtonContent(boolean accepted, nv1 onDismiss, po3 busy) {
        this.accepted = accepted;
        this.onDismiss = onDismiss;
        this.busy = busy;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        cx1 scope = (cx1) composer;
        int flags = ((Integer) changed).intValue();
        // This is the same check as in DialogParts: when R returns false for these flag bits, U is
        // called and the button is not drawn.
        if (!scope.R(flags & 1, (flags & 3) != 2)) {
            scope.U();
        } else {
            ConsentDialogPartsKt.ConsentDismissButton(accepted, onDismiss, busy, scope.getComposer(), 0);
        }
        return ca7.a;
    }
}
