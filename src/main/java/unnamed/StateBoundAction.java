package unnamed;

/** Kind 7: the source picker's dismiss, which hides the picker and clears the status line. */
public final class StateBoundAction implements Action {
    public final LibraryViewModel viewModel;
    public final MutableValue state;
    public final int kind;

    public StateBoundAction(LibraryViewModel viewModel, MutableValue state, int kind) {
        this.viewModel = viewModel;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
            default:
                state.setValue(Boolean.FALSE);
                viewModel.showMessage(null);
                return ca7.a;
        }
    }
}
