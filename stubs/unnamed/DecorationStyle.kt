// Stand-in for androidx.compose.ui.text.style.TextDecoration under a made-up name: a wrapper of the
// real decoration.
package unnamed

import androidx.compose.ui.text.style.TextDecoration

/** The decoration text is painted with; [decoration] is the real one. */
class DecorationStyle(@JvmField val decoration: TextDecoration) {
    companion object {
        /** TextDecoration.None. */
        @JvmField
        val NONE = DecorationStyle(TextDecoration.None)
    }
}
