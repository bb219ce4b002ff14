// Stand-in for Compose's PaddingValues(start, top, end, bottom) under a made-up name: the padding
// inside the purchase screen's buttons.
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Padding of start, top, end and bottom dp. */
class ContentPadding(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
