// Part of the dialog stand-in (VisibilityKit): Compose's Dialog window draws no background of its
// own, so a screen shown in it is laid on the theme's opaque surface, as a full-screen screen is.
@file:JvmName("DialogSurface")

package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** content, a composable lambda of the Java bodies, drawn on the theme's surface filling the dialog. */
@Suppress("UNCHECKED_CAST")
fun onSurface(content: Function2<Any?, Any?, Any?>): Function2<Any?, Any?, Any?> {
    val surfaced: @Composable () -> Unit = { Surface(Modifier.fillMaxSize()) { content(currentComposer, 0) } }
    return surfaced as Function2<Any?, Any?, Any?>
}
