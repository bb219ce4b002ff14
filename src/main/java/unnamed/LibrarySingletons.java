package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The library screen's composable lambdas that capture nothing (icons, labels, the progress body). */
public final class LibrarySingletons {
    public static final Function2 navigationIcon = LibraryScreenPartsKt.getNavigationIcon();
    public static final Function2 secondaryNavigationIcon = LibraryScreenPartsKt.getSecondaryNavigationIcon();
    /** The label of the header's select-all button (a RowScope body). */
    public static final Function3 selectionActionContent = LibraryScreenPartsKt.getSelectionActionContent();
    /** The label of the show-all button under a no-match message (a RowScope body). */
    public static final Function3 unmatchedActionContent = LibraryScreenPartsKt.getUnmatchedActionContent();
    public static final Function2 searchPlaceholder = LibraryScreenPartsKt.getSearchPlaceholder();
    public static final Function2 searchIcon = LibraryScreenPartsKt.getSearchIcon();
    /** A centered spinner. */
    public static final Function2 progressContent = LibraryScreenPartsKt.getProgressContent();

    private LibrarySingletons() {
    }
}
