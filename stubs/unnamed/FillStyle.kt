// Stand-in for androidx.compose.ui.graphics.drawscope.Fill under a made-up name.
package unnamed

import androidx.compose.ui.graphics.drawscope.Fill

/** Text filled, not stroked. */
object FillStyle : DrawStyleSpec(Fill)
