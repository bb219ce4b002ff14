/*
 * Shows the review dialog for an upload. Three remembered text states start from the parsed
 * document and are edited by the text fields, and the confirm lambda is given those states. The
 * dismiss buttons come from labels built once at file level and picked by their position in the
 * list. A known duplicate adds both a note under the fields and an extra button.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradania.mendeley.R

/**
 * The review of an uploaded PDF before it is added: its title, authors and year as the server read
 * them, editable. The confirm button (ComposeLambda kind 1) hands the three texts to [onAdd] and
 * is off while the title is blank; [onDiscard] drops the upload. When the library already holds
 * the paper, [onOpenExisting] opens that copy instead.
 */
/** The dismiss buttons' labels: LambdaDispatch's Discard (11) and Open existing (12). */
private val addLabels = listOf(11, 12).map { kind ->
    val label = um0(LambdaDispatch(kind), false, 0x41444400 + kind)
    // Each label is wrapped as RowScope content so it can be passed straight to a TextButton.
    val content: @Composable RowScope.() -> Unit = { label.invoke(this, currentComposer, 0) }
    content
}

@Composable
fun Xwhiteboard(pendingAdd: PendingAdd, onAdd: TriFunction, onDiscard: () -> Any?, onOpenExisting: () -> Any?) {
    val document = pendingAdd.upload.document
    // Keying remember on pendingAdd resets all three fields when another upload is shown, while
    // edits to the same upload survive recomposition.
    val title = remember(pendingAdd) { StateFactory.mutableStateOf(document.title) }
    val authors = remember(pendingAdd) { StateFactory.mutableStateOf(document.authors) }
    // A missing year becomes an empty string, so the field always holds text; a year of 1998
    // starts as "1998".
    val year = remember(pendingAdd) { StateFactory.mutableStateOf(document.year?.toString() ?: "") }
    // The lambda is handed the state holders rather than their current values, so it reads the
    // texts as they stand when it reads them.
    val confirm = ComposableLambdas.create(
        -1707530413,
        ComposeLambda(onAdd, authors, year, title, 1),
        ComposeScope.of(currentComposer),
    )
    val duplicate = pendingAdd.duplicateOf
    AlertDialog(
        onDismissRequest = { onDiscard() },
        title = { Text(pendingAdd.sourceName) },
        text = {
            Column {
                // The cast holds because the state starts as the document's text and only
                // onValueChange strings are written back.
                OutlinedTextField(
                    value = title.value as String,
                    onValueChange = { title.value = it },
                    label = { Text(stringResource(R.string.extract_batch_index_paper)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = authors.value as String,
                    onValueChange = { authors.value = it },
                    label = { Text(stringResource(R.string.extract_sections_column_authors)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = year.value as String,
                    onValueChange = { year.value = it },
                    label = { Text(stringResource(R.string.extract_sections_column_year)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                if (duplicate != null) {
                    Text(
                        "${stringResource(R.string.library_view_duplicates)}: ${duplicate.title}",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        },
        confirmButton = { confirm.invoke(currentComposer, 0) },
        dismissButton = {
            Row {
                if (duplicate != null) {
                    // Index 1 is the Open existing label, following the order 11, 12 in addLabels.
                    TextButton(onClick = { onOpenExisting() }, content = addLabels[1])
                }
                // Discard is always shown, after Open existing when both appear.
                TextButton(onClick = { onDiscard() }, content = addLabels[0])
            }
        },
    )
}
