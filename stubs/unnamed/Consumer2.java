// Stand-in for androidx.compose.ui.unit.LayoutDirection under a made-up name.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** A layout direction: left to right or right to left. */
public enum Consumer2 {
    Ltr,
    Rtl;

    /** The direction that stands for the library's. */
    public static Consumer2 of(LayoutDirection direction) {
        return direction == LayoutDirection.Rtl ? Rtl : Ltr;
    }
}
