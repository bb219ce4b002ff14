package unnamed

import com.bradania.mendeley.R
import kotlinx.coroutines.launch

/**
 * Exports the annotations and ink of every paper on this device as a library archive
 * ([DiagnosticsExporter.runExport]), its progress in the view model's pending import, and names
 * the written zip in a message.
 */
fun exportLibraryArchive(model: LibraryViewModel) {
    model.scope.launch {
        val titles = LinkedHashMap<String, String>()
        model.documents.forEach { titles[it.id] = it.title }
        val exporter = DiagnosticsExporter(model.appContext, model.accountStore, 0)
        val result = runCatching {
            exporter.runExport(ExportContent.ANNOTATIONS_AND_INK, AllLocalScope, titles, LibraryActionHandler(model, 4)) as LibraryExportResult?
        }
        model.setPendingImport(null)
        result.onSuccess { exported ->
            if (exported != null) model.showMessage(model.appContext.getString(R.string.translation_export_md_exported, exported.file.name))
        }.onFailure { model.showMessage(it.message) }
    }
}
