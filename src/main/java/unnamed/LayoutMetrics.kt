package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Widths of the reader's panes, in dp, used to decide which side panes fit beside the document. */
object LayoutMetrics {
    /** Width of the themes column. */
    val THEME_COLUMN_WIDTH = 360.dp

    /** Width of the details pane or annotation sheet beside the document. */
    val SHEET_WIDTH = 360.dp

    /** The gutter kept at the side of the page area for a window [width] dp wide. */
    @JvmStatic
    fun gutterWidth(width: Float): Float = when {
        width < 600f -> 0f
        width < 840f -> 16f
        else -> 24f
    }

    /**
     * The width left to the document out of [available] dp once the themes column is shown, with
     * the outline ([outlineWidth]) when [outlineOpen] and the sheet when [sheetOpen].
     */
    @JvmStatic
    fun remainingWidth(available: Float, outlineWidth: Dp?, outlineOpen: Boolean, sheetOpen: Boolean): Dp {
        var width = available.dp - THEME_COLUMN_WIDTH
        if (outlineOpen && outlineWidth != null) width -= outlineWidth
        if (sheetOpen) width -= SHEET_WIDTH
        return width
    }
}
