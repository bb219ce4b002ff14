// Stand-in for androidx.compose.ui.graphics.Shadow under a made-up name: a wrapper of the real shadow.
package unnamed

import androidx.compose.ui.graphics.Shadow

/** The shadow text is painted with; [shadow] is the real one. */
class ShadowStyle(@JvmField val shadow: Shadow) {
    companion object {
        /** Shadow.None. */
        @JvmField
        val NONE = ShadowStyle(Shadow.None)
    }
}
