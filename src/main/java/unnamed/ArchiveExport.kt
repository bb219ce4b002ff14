package unnamed

import android.net.Uri
import com.bradania.mendeley.R
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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

/**
 * Imports the library archive at [uri] (as [exportLibraryArchive] writes it) into this device's
 * papers: it is copied into the cache and read back by [ArchiveImportContinuation] kind 0, its
 * progress in the view model's pending import and its summary in [LibraryViewModel.lastImportSummary],
 * which a message then tells.
 */
fun importLibraryArchive(model: LibraryViewModel, uri: Uri) {
    model.scope.launch {
        val zip = runCatching {
            withContext(Dispatchers.IO) {
                // The import folder and an earlier archive's unpacking are cleared first.
                val ready = CompletableDeferred<Result<File>>()
                SwitchTask(File(model.appContext.cacheDir, "import"), model.appContext, ready, 8).invoke()
                val file = File(ready.await().getOrThrow(), "library-archive.zip")
                file.parentFile?.mkdirs()
                val input = model.appContext.contentResolver.openInputStream(uri) ?: error("the archive cannot be read")
                input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
                file
            }
        }.getOrElse {
            model.showError(R.string.archive_import_failed, it)
            return@launch
        }
        // Papers that have notes here take the archive's missing ones; the copy is unpacked afresh.
        model.lastImportSummary.value = null
        ArchiveImportContinuation(0, model, ArchiveFile(zip, model.accountStore, model.appContext), false, true).invokeSuspend()
        // A finished import tells what it did; a failed one has told its error.
        (model.lastImportSummary.value as ImportSummary?)?.let {
            model.showMessage(model.appContext.getString(R.string.archive_imported, it.importedCount, it.failures.size))
        }
    }
}
