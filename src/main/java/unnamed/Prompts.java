package unnamed;

/** The host of the app's prompts (a short question shown once); a text put in pending shows until closed. */
public final class Prompts {
    /** The text of the prompt to show; null for none. */
    public static final MutableValue pending = States.mutable(null);

    private Prompts() {
    }

    public static void prompt(int changed, cx1 composer) {
        LibraryScreenPartsKt.MessageDialog(pending, composer.getComposer(), 0);
    }
}
