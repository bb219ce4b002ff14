package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Renames a watched folder's PDFs from the metadata of the papers they hold, with the rename
 * template, network-lookup and ASCII-only settings.
 */
object FolderRenamer {
    /** Rename diagnostics: counters, and lines logged under "ContosoRename". */
    val sink = DiagnosticSink(DiagCounters(), Interpolator(8))

    /**
     * The PDF as it stands after its rename in the folder, whose file names are [names] (kept up to
     * date); the same [pdf] when no better name is found or the folder refuses the rename.
     */
    suspend fun rename(context: Context, pdf: WatchedFolders.Pdf, bytes: ByteArray, names: MutableSet<String>): WatchedFolders.Pdf {
        val lookup = MetadataLookup(ReferenceServers.create(), AppSettings.renameTemplate.value, AppSettings.renameNetworkLookup.value)
        val renamer = LinkRenamer(Source(names - pdf.name), lookup, AppSettings.renameAsciiOnly.value, Diagnostics(sink))
        val result = try {
            renamer.resolve(PdfContent.read(bytes), pdf.name)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return pdf
        }
        val newName = result.newName
        if (newName == null || result.unchanged) return pdf
        // BackgroundTaskCoroutine 10 renames it, counting and logging a failure as null.
        val uri = coroutineScope(BackgroundTaskCoroutine(context.contentResolver, pdf.uri, newName, sink, null, 10) as suspend CoroutineScope.() -> Uri?)
            ?: return pdf
        names.remove(pdf.name)
        names.add(newName)
        return WatchedFolders.Pdf(DocumentsContract.getDocumentId(uri), uri, newName)
    }
}
