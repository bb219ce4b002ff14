package unnamed;

/** Kind 1: shows a message in the library's status line, or the fallback when it is null. */
public final class LibraryMessage implements ValueHandler {
    public final LibraryViewModel viewModel;
    public final String fallback;
    public final int kind;

    public LibraryMessage(LibraryViewModel viewModel, String fallback, int kind) {
        this.viewModel = viewModel;
        this.fallback = fallback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object message) {
        switch (kind) {
            case 1:
            default:
                viewModel.showMessage(message != null ? String.valueOf(message) : fallback);
                return ca7.a;
        }
    }
}
