package unnamed;

/** The dismissal of ComposeSupport.consentDialog (kind 2): runs onDismiss unless a submit runs. */
public final class DismissAction implements nv1 {
    private final nv1 onDismiss;
    private final po3 busy;
    public final int kind;

    public DismissAction(nv1 onDismiss, po3 busy, int kind) {
        this.onDismiss = onDismiss;
        this.busy = busy;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!(Boolean) busy.getValue()) {
            onDismiss.invoke();
        }
        return ca7.a;
    }
}
