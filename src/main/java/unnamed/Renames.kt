package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The proposed renames, each as "old name → new name" with a box that accepts or rejects it in
 * the model, followed by content (the buttons that apply them).
 */
@Composable
fun Renames(renames: List<Pair<String, String>>, model: RenameModel, modifier: Modifier, content: LambdaContent) {
    Column(modifier) {
        renames.forEachIndexed { index, (from, to) ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = model.isAccepted(index), onCheckedChange = { model.setAccepted(index, it) })
                Text("$from → $to", style = MaterialTheme.typography.bodyMedium)
            }
        }
        content.invoke(ComposeScope.of(currentComposer), 0)
    }
}
