/*
 * Restart callback for the billing dialog: each invoke redraws it with the composer passed in and
 * the flags captured at construction.
 */
package unnamed;

/** Reruns ComposeSupport.billingDialog with its changed flags (kinds 22 and 23). */
public final class GroupRestarter implements dw1 {
    private final int changed;
    public final int kind;

    public GroupRestarter(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored flags, with bit 1 forced on, pass through ChangedFlags.update; the changed
        // argument of invoke is not read.
        ComposeSupport.billingDialog(ChangedFlags.update(this.changed | 1), (cx1) composer);
        return ca7.a;
    }
}
