/*
 * Calls consentDialog again with the kept onSubmit, onDismiss and changed value, ignoring the
 * changed argument it receives.
 */
package unnamed;

/** Reruns ComposeSupport.consentDialog with the same arguments (kind 21). */
public final class DialogRestarter implements dw1 {
    private final dw1 onSubmit;
    private final nv1 onDismiss;
    private final int changed;
    public final int kind;

    public DialogRestarter(dw1 onSubmit, nv1 onDismiss, int changed, int kind) {
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The kept changed value gets its low bit set before ChangedFlags.update turns it into the
        // flags passed on.
        ComposeSupport.consentDialog(onSubmit, onDismiss, (cx1) composer, ChangedFlags.update(this.changed | 1));
        return ca7.a;
    }
}
