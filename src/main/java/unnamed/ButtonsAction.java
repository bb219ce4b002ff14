/*
 * Flips the pending flag of a form's button row when invoked with kind 1; any other kind throws.
 */
package unnamed;

/** Kind 1: switches the button row's pending state. */
public final class ButtonsAction implements nv1 {
    public final ButtonsState state;
    public final int kind;

    public ButtonsAction(ButtonsState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 1) {
            throw new IllegalStateException("No buttons action of kind " + kind);
        }
        // Toggles rather than sets, so two invocations restore the earlier value.
        state.pendingState.setValue(!state.pendingState.getValue());
        return ca7.a;
    }
}
