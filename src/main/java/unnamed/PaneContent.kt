package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope

/** What a tinted scroll pane shows; the pane reads nothing of it yet. */
class PaneModel

/** The host that a pane's content is given, if one is provided. */
val LocalPaneHost = staticCompositionLocalOf<Any?> { null }

/** A pane's content: its title, scrolled by [handle] while a pointer is pressed on it. */
@Composable
fun PaneContent(
    host: Any?, model: PaneModel, handle: ScrollHandle, title: String, primary: State<Boolean>,
    secondary: State<Boolean>, scope: CoroutineScope, position: State<Pair<Int, Float>>,
) {
    Column(Modifier.pointerInput(handle) {
        while (true) CollectionArrays.scrollWhilePressed(this, handle, awaitEvent(EventPass.Main))
    }) { Text(title) }
}
