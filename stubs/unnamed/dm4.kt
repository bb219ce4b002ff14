// Stand-in for androidx.compose.ui.layout.Placeable under its minified name: a measured child, with
// its width as h and its height as i. It is the TextLayoutInfo that placement code takes.
package unnamed

import androidx.compose.ui.layout.Placeable

/** A measured child, around the real placeable. */
class dm4(placeable: Placeable) : TextLayoutInfo(placeable) {
    /** The measured width. */
    @JvmField val h: Int = width

    /** The measured height. */
    @JvmField val i: Int = height
}
