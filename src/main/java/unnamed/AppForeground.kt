package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Whether the main window is in the foreground, as snapshot state, so that snapshotFlow readers
 * see each change. MainActivity sets it on resume and pause.
 */
object AppForeground {
    @JvmField
    val state: MutableState<Boolean> = mutableStateOf(false)
}

fun isAppInForeground(): Boolean = AppForeground.state.value
