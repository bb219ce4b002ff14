package unnamed;

/**
 * The settings screen's back action: kind 17 where the list and the page stand side by side, kind
 * 18 where the list stands alone; both run the screen's back callback.
 */
public final class TaggedAction implements nv1 {
    public final int kind;
    public final nv1 onBack;

    public TaggedAction(int kind, nv1 onBack) {
        this.kind = kind;
        this.onBack = onBack;
    }

    @Override
    public Object invoke() {
        onBack.invoke();
        return ca7.a;
    }
}
