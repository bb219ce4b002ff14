package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;

/** Layout helpers of the library screen: horizontal scrolling and the selection footer. */
public final class LibraryLayouts {
    private LibraryLayouts() {
    }

    /** modifier scrolling horizontally with state (reversed when reverse). */
    public static UiModifier scrollable(Modifier modifier, ScrollState state, boolean reverse) {
        return UiModifier.wrap(ScrollKt.horizontalScroll(UiModifier.unwrap(modifier), state, true, null, reverse));
    }

    /** A scroll state remembered at this place. */
    public static ScrollState rememberScroll(cx1 composer) {
        return ScrollKt.rememberScrollState(0, composer.getComposer(), 0, 1);
    }

    /** The footer of a selection: the count, share, favorite and trash of the selected documents. */
    public static void selectionFooter(LibraryViewModel viewModel, cx1 composer, int changed) {
        LibraryScreenPartsKt.SelectionFooter(viewModel, composer.getComposer(), 0);
    }
}
