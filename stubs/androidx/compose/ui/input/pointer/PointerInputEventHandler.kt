// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler (Compose UI 1.8; the
// served 1.7 takes a suspend lambda instead): the block of Modifier.pointerInput. zi6 hands it on.
package androidx.compose.ui.input.pointer

/** Handles the pointer input of a modifier, on its PointerInputScope until cancelled. */
fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
