package unnamed;

import kotlin.jvm.functions.Function0;

/** The bar of a shift-selection in the library. */
public final class SelectionControls {
    private SelectionControls() {
    }

    /** Shows the range's count with extend and clear; select is the rows' range toggle. */
    public static void selectionControls(LibrarySelectionRange range, TriCallback select, Action extend, Action clear,
            cx1 composer, int changed) {
        LibraryScreenPartsKt.SelectionBar(range, (Function0) extend, (Function0) clear, composer.getComposer(), 0);
    }
}
