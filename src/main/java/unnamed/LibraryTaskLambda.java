package unnamed;

/**
 * The clean-up a task dialog of the batch screen runs when its card export is cancelled, a
 * suspend function of its continuation: what the export wrote so far is removed. Kind 2 is the
 * dialog shown without the model, kind 1 the one the screen opens; both clean up alike.
 */
public final class LibraryTaskLambda implements DrawFunction {
    private final LibraryViewModel viewModel;
    public final int kind;

    public LibraryTaskLambda(LibraryViewModel viewModel, Object continuation, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object continuation) {
        switch (kind) {
            case 1:
            case 2:
                return BatchScreenKt.discardCardExport(viewModel.getAppContext(), BatchScreenKt.continuationOf(continuation));
            default:
                throw new IllegalStateException("No library task of kind " + kind);
        }
    }
}
