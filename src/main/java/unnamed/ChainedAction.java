package unnamed;

/** Kind 4: the WebDAV dialog's done, which ends the storage request and then runs onDone, if any. */
public final class ChainedAction implements Action {
    public final LibraryViewModel viewModel;
    public final Action next;
    public final int kind;

    public ChainedAction(LibraryViewModel viewModel, Action next, int kind) {
        this.viewModel = viewModel;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
            default:
                viewModel.storageRequest.setValue(null);
                if (next != null) {
                    next.invoke();
                }
                return ca7.a;
        }
    }
}
