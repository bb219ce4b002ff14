package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The sidebar over the page while overlayState is open: a scrim in the style's colour that runs
 * onDismiss when tapped, and the panel with the overlay's title at the start edge.
 */
@Composable
fun SidebarOverlay(onDismiss: () -> Any?, modifier: Modifier, overlayState: OverlayState, style: OverlayStyle) {
    if (!overlayState.open.value) {
        return
    }
    Box(modifier.fillMaxSize()) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color(style.scrimColor))
                .clickable { onDismiss() },
        )
        Surface(Modifier.fillMaxHeight().width(style.widthDp.dp), tonalElevation = 2.dp) {
            Text(
                overlayState.title,
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
