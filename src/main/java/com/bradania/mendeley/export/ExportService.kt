package com.bradania.mendeley.export

import kotlinx.coroutines.runBlocking
import unnamed.AppSettings
import unnamed.DefaultAuthSettings
import unnamed.ExportFormat
import unnamed.LatexPayloads
import unnamed.ReadingModeExporter
import unnamed.TaskVariant

/** Renders a document of the active account's personal library in one of the export formats. */
object ExportService {
    /**
     * [documentId]'s entry in the [ExportFormat] named [format], built as a copied citation is
     * built; null when the personal library (DefaultAuthSettings.loadLibraryItems) doesn't hold the document.
     */
    fun render(format: String, documentId: String): String? {
        val context = ReadingModeExporter.appContext ?: return null
        val documents = runBlocking { DefaultAuthSettings(0).loadLibraryItems(context) }
        val document = documents.firstOrNull { it.id == documentId } ?: return null
        return TaskVariant.buildCitation(
            ExportFormat.valueOf(format), LatexPayloads.cachedDocument(document), AppSettings.citationKeyForm.value,
        )
    }
}
