package unnamed

import android.os.Environment
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.bradania.mendeley.R
import com.bradania.mendeley.export.NotesExport
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The reader's export button and its menu: write the paper's notes as Markdown, HTML or a JSON
 * bundle into the app's documents folder ([NotesExporter.exportNotes]), or, while a notes folder
 * is picked, send them there (reader action 7). The written file's name shows over the pages.
 */
@Composable
fun NotesExportMenu(controller: AnnotationController) {
    var open by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { open = true }) {
            Icon(Icons.AutoMirrored.Filled.ExitToApp, stringResource(R.string.library_try_card_export))
        }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            NotesFormat.entries.forEach { format ->
                DropdownMenuItem(
                    text = { Text(format.label) },
                    onClick = {
                        open = false
                        controller.scope.launch {
                            val context = controller.context
                            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: context.filesDir
                            val result = runCatching { NotesExporter.exportNotes(controller, format, dir) }
                            val file = result.getOrNull()
                            if (file != null) {
                                controller.showMessage(context.getString(R.string.translation_export_md_exported, file.name), false)
                            } else {
                                result.exceptionOrNull()?.let {
                                    if (it is CancellationException) throw it
                                    controller.showMessage(it.localizedMessage ?: it.toString(), true)
                                }
                            }
                        }
                    },
                )
            }
            DropdownMenuItem(
                text = { Text(stringResource(R.string.whatsnew_translation_export_title)) },
                onClick = { open = false; controller.scope.launch {
                    runCatching { exportTranslation(controller) }.onFailure {
                        if (it is CancellationException) throw it
                        controller.showMessage(it.localizedMessage ?: it.toString(), true)
                    }
                } },
            )
            DropdownMenuItem(
                text = { Text(stringResource(R.string.reader_translation_share)) },
                onClick = { open = false; controller.scope.launch { shareTranslations(controller) } },
            )
            if (NotesExport.isConfigured()) {
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.purchase_feature_send_notes)) },
                    onClick = { open = false; ReaderActionRunnable(controller, 7).invoke() },
                )
            }
        }
    }
}
