// Stands in for Compose Foundation's TextSelectionColors (handle and selection-background
// colours) under a minified name, built from packed Color values.
package unnamed

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

/** The handle colour and selection-background colour of text selection. */
class yq6(handleColor: Long, backgroundColor: Long) {
    /** The same pair as the library type. */
    val colors = TextSelectionColors(Color(handleColor.toULong()), Color(backgroundColor.toULong()))
}
