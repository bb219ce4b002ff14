package unnamed;

/**
 * A no-argument callback on one object. Kind 18 gives the object itself (the initializer of the
 * lazy source picker); kind 19 moves focus to the search field (the object is its FocusHandle).
 */
public final class ObjectAction implements Action {
    public final int kind;
    public final Object target;

    public ObjectAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 18:
                return target;
            case 19:
                ((FocusHandle) target).requestFocus();
                return ca7.a;
            default:
                throw new IllegalStateException("No object action of kind " + kind);
        }
    }
}
