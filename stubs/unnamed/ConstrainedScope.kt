// Stand-in for androidx.compose.foundation.layout.BoxWithConstraintsScope under a made-up name: the
// scope BoxWithConstraints gives its content, as the reader and settings panes read it. It wraps
// the real scope and is one itself; whoever runs a body that takes this name hands it
// ConstrainedScope(scope).
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The constraints of a box's content, and the box's alignment of its children. */
class ConstrainedScope(private val scope: BoxWithConstraintsScope) : BoxWithConstraintsScope by scope {
    /** The largest width the content may take, in dp: the scope's maxWidth. */
    fun availableWidth(): Float = scope.maxWidth.value

    /** modifier.align(alignment): the child stands at alignment within the box. */
    fun align(modifier: Modifier, alignment: AreaAlignment): UiModifier =
        UiModifier.wrap(with(scope) { UiModifier.unwrap(modifier).align(alignment) })
}
