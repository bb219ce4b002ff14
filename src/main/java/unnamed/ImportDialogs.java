/*
 * Forwards to LibraryScreenPartsKt.ImportDialog, taking the composer from cx1 and passing onClose
 * as a Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The import dialog of the library. */
public final class ImportDialogs {
    private ImportDialogs() {
    }

    public static void dialog(LibraryViewModel viewModel, ImportSession session, Action onClose, cx1 composer, int changed) {
        // The caller's changed flags are not passed on; 0 goes in their place.
        LibraryScreenPartsKt.ImportDialog(viewModel, session, (Function0) onClose, composer.getComposer(), 0);
    }
}
