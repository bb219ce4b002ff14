// Stand-ins for Compose names under made-up ones: Color.copy(alpha), Box, rememberScrollState (a ScrollableState), dispatchRawDelta, PointerInputScope/PointerEvent and awaitPointerEvent.
package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope

typealias ScrollHandle = ScrollableState
typealias EventAwaitScope = PointerInputScope
typealias InputEvent = PointerEvent

/** [color] with its alpha set to [alpha]. */
fun colorWithAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

/** A Box; a null [alignment] is the top start. */
@Composable
fun PaneBox(modifier: Modifier, alignment: Alignment?, content: @Composable () -> Unit) =
    Box(modifier, alignment ?: Alignment.TopStart) { content() }

/** A remembered scroll state. */
@Composable
fun rememberScrollHandle(): ScrollHandle = rememberScrollState()

/** Scrolls by [delta] pixels at once. */
fun ScrollableState.dispatchDelta(delta: Float) = dispatchRawDelta(delta)

/** The next pointer event, in [pass]. */
suspend fun PointerInputScope.awaitEvent(pass: EventPass): PointerEvent = awaitPointerEventScope { awaitPointerEvent(pass) }
