@file:JvmName("ListComposablesKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The bar over a highlight whose local and server versions disagree: the highlight's colour and
 * text, then the two ways out, [onKeepLocal] and [onKeepRemote], labelled after the highlight's
 * conflictKind (PanelContent kinds 5 and 6). The buttons are off while the page actions are.
 */
@Composable
fun ReferenceToolbar(controller: AnnotationController, highlight: StoredHighlight, onKeepLocal: () -> Any?, onKeepRemote: () -> Any?) {
    val enabled = controller.actionsEnabled.value
    val conflictKind = highlight.conflictKind ?: ""
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(12.dp).background(Color(highlight.colorArgb)))
        Text(
            highlight.text ?: "",
            Modifier.weight(1f).padding(horizontal = 8.dp),
            style = MaterialTheme.typography.bodySmall,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        TextButton(onClick = { onKeepLocal() }, enabled = enabled) {
            val composer = ComposeScope.of(currentComposer)
            PanelContent(conflictKind, 5).invoke(composer, composer, 0)
        }
        TextButton(onClick = { onKeepRemote() }, enabled = enabled) {
            val composer = ComposeScope.of(currentComposer)
            PanelContent(conflictKind, 6).invoke(composer, composer, 0)
        }
    }
}
