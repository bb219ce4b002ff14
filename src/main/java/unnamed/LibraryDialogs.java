package unnamed;

/** The library model's dialogs: the confirm of an uploaded PDF. */
public final class LibraryDialogs {
    private LibraryDialogs() {
    }

    public static void dialogs(LibraryViewModel viewModel, cx1 composer, int changed) {
        LibraryScreenPartsKt.PendingAddDialog(viewModel, composer.getComposer(), 0);
    }
}
