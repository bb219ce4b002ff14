package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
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
import kotlinx.coroutines.launch

/**
 * The reader's cite button and its menu: copy the document's BibTeX entry, or its citation key in
 * the chosen key form (CopyExportAction modes 0 and 1), or send its citation to the LaTeX editor
 * (SendToLatexTask); the confirmation shows over the pages.
 */
@Composable
fun CiteMenu(controller: AnnotationController) {
    var open by remember { mutableStateOf(false) }
    val close = NoArgFunction { open = false; Unit }
    val sink = ExportSink { controller.showMessage(it, false) }
    Box {
        IconButton(onClick = { open = true }) {
            Icon(Icons.Filled.Share, stringResource(R.string.cite_menu))
        }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.cite_copy_bibtex)) },
                onClick = { CopyExportAction(close, controller, sink, 0).invoke() },
            )
            DropdownMenuItem(
                text = { Text(stringResource(R.string.cite_copy_key)) },
                onClick = { CopyExportAction(close, controller, sink, 1).invoke() },
            )
            DropdownMenuItem(
                text = { Text(stringResource(R.string.family_product_latex_name)) },
                onClick = {
                    open = false
                    controller.scope.launch(block = SendToLatexTask(controller.context, sink, controller, null))
                },
            )
        }
    }
}
