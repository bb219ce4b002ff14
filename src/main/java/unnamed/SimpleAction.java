package unnamed;

/**
 * The screens' default no-argument callbacks that capture nothing. Every kind does nothing; the
 * library route remembers kind 6 for a missing onOpenHandled, kind 7 for a missing onArgsConsumed
 * and kind 8 for a missing onQueryConsumed, so each default keeps one identity across passes.
 */
public final class SimpleAction implements Action {
    public final int kind;

    public SimpleAction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
            case 7:
            case 8:
            default: {
                return ca7.a;
            }
        }
    }
}
