package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bradania.mendeley.R
import kotlinx.coroutines.CoroutineScope

/**
 * The reader's button for the ink export of [controller]'s paper: the [InkExportController] of an
 * [InkPdfExport] into the own PDFs, started through its dispatched action with the paper's ink
 * sidecar as the source; off while an export is being made.
 */
@Composable
fun InkExportButton(controller: AnnotationController) {
    val pdf = controller.documentFile ?: return
    val context = LocalContext.current
    val export = remember(controller, pdf) {
        InkExportController(InkPdfExport(pdf, { controller.password }, ContextFactory(context, 8), InitTask(0)), ContextFactory(context, 8), null, DispatchTask(5, null))
    }
    val scope = remember(controller) { object : CoroutineScope2 { override val coroutineContext = controller.scope.coroutineContext } }
    IconButton(
        onClick = {
            val request = ExportRequest(InkSidecar(pdf).sidecarStore.file, pdf.isFile)
            DispatchedAction(export, scope, request, export.inkMaker as DispatchTask, 15).invoke()
        },
        enabled = export.state.value != ExportState.MAKING,
    ) {
        Icon(Icons.Filled.Share, stringResource(R.string.reader_export_ink))
    }
}
