/*
 * Draws the billing dialog's Close button by passing onClick to PurchaseActiveCloseButton;
 * composer and changed arrive as plain Objects and are cast first.
 */
package unnamed;

/** The button of ComposeSupport.billingDialog (kind 2): Close, running onClick. */
public final class CloseButtonContent implements dw1 {
    public final int kind;
    private final nv1 onClick;

    public CloseButtonContent(int kind, nv1 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        cx1 scope = (cx1) composer;
        int flags = ((Integer) changed).intValue();
        // Only the low two bits of flags reach scope.R; when it returns false, scope.U runs and no
        // button is drawn.
        if (!scope.R(flags & 1, (flags & 3) != 2)) {
            scope.U();
        } else {
            ConsentDialogPartsKt.PurchaseActiveCloseButton(onClick, scope.getComposer(), 0);
        }
        return ca7.a;
    }
}
