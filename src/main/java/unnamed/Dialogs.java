package unnamed;

/** The host of the app's one-message dialogs: a message put in pending shows until closed. */
public final class Dialogs {
    /** The message of the dialog to show; null for none. */
    public static final MutableValue pending = States.mutable(null);

    private Dialogs() {
    }

    public static void dialog(int changed, cx1 composer) {
        LibraryScreenPartsKt.MessageDialog(pending, composer.getComposer(), 0);
    }
}
