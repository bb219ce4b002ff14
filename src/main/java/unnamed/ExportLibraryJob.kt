/*
 * Exports the annotations, and optionally the ink, of locally stored papers as one zip archive.
 * run lists the stored papers, keeps those in the scope, and builds one archive per paper with
 * BradaniaCore.archiveMake. Each archive goes into a staging folder and gets an entry in a
 * manifest. Papers with no annotations and no kept ink are skipped and counted. After the loop,
 * the manifest is written, the staging folder is zipped into a sibling file and then deleted, so
 * only the zip remains.
 */
package unnamed

import com.bradania.mendeley.core.BradaniaCore
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlin.io.FileWalkDirection
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// Builds a zip archive of the locally stored documents' annotations (and ink,
// if requested) together with a manifest, and returns it with its counts.
class ExportLibraryJob(
    private val diagnostics: DiagnosticsExporter,
    private val contentMode: ExportContent,
    private val scope: LibraryExportScope,
    private val progressCallback: LibraryActionHandler,
    private val titleMap: LinkedHashMap<String, String>,
) {
    /**
     * Returns null when no paper is in scope or every paper was skipped. An exception thrown while
     * building entries, including cancellation from ensureActive, deletes the staging folder and
     * propagates.
     */
    suspend fun run(): LibraryExportResult? {
        val context = diagnostics.context
        val summaries = buildList {
            PaperStore.list(context, diagnostics.session).forEach { summary ->
                when (scope) {
                    // With a DocumentScope, a paper is kept only when it has a non-null documentId
                    // listed in the scope, so papers without an id are never exported.
                    AllLocalScope -> add(summary)
                    is DocumentScope -> if (summary.documentId.let { it != null && it in scope.documentIds }) add(summary)
                }
            }
        }
        if (summaries.isEmpty()) {
            ErrorLog.report("nothing to export")
            return null
        }
        // Each colon becomes a hyphen so the timestamp can be used in a file name, for example
        // 12:30:05 becomes 12-30-05.
        val timestamp = InstantClock.currentInstantString().replace(":", "-")
        val stagingDir = File(context.cacheDir, "export/BradaniaLibraryArchive-$timestamp")
        // Clears any leftover folder with the same name, so stale files do not end up in the zip.
        stagingDir.deleteRecursively()
        stagingDir.mkdirs()
        val documentsDir = File(stagingDir, "documents")
        documentsDir.mkdirs()
        val manifestEntries = JSONArray()
        // A mutable counter, because the skip count is incremented inside the forEachIndexed
        // lambda.
        val skippedEmpty = kotlin.jvm.internal.Ref.IntRef()

        try { summaries.forEachIndexed { index, summary ->
            coroutineContext.ensureActive()
            val documentId = summary.documentId
            // The title comes from the titleMap entry for the documentId, then the summary title,
            // then the fileId.
            val title = documentId?.let { titleMap[it] } ?: (summary.title ?: summary.fileId)
            // Reports the zero-based index before the paper is processed. The call after the loop
            // reports size out of size.
            progressCallback.invoke(ExportProgress(title, index, summaries.size))
            val annotationFile = AnnotationFiles.sidecarFor(summary.pdf)
            val annotationData = withContext(Dispatchers.IO) {
                annotationFile.readBytes()
            }
            // A missing or non-JSON annotation file throws here, which ends the whole export
            // through the catch.
            val annotationCount = AnnotationSidecar.countAnnotations(JSONObject(String(annotationData, Charsets.UTF_8)))
            val sidecarData = if (contentMode == ExportContent.ANNOTATIONS_AND_INK) {
                val data = InkSidecar(summary.pdf).renameSidecar() as ByteArray
                val doc = JSONObject(String(data, Charsets.UTF_8))
                // The sidecar is only kept when it holds ink for PDF or reading pages.
                val hasInk = (doc.optJSONArray("pdf")?.length() ?: 0) != 0 ||
                    (doc.optJSONArray("reading")?.length() ?: 0) != 0
                if (hasInk) data else null
            } else {
                null
            }
            if (annotationCount == 0 && sidecarData == null) {
                skippedEmpty.element++
                return@forEachIndexed
            }
            val meta = JSONObject()
                .put("title", title)
                .putOpt("mendeleyDocumentId", documentId)
                .putOpt("mendeleyFilehash", summary.fileHash)
            // A missing ink sidecar is passed as an empty byte array.
            val archive = BradaniaCore.archiveMake(
                annotationData,
                meta.toString().toByteArray(Charsets.UTF_8),
                sidecarData ?: byteArrayOf(),
            )
            // Replaces every character outside A-Z, a-z, 0-9, dot, underscore and hyphen with an
            // underscore, so "my file(1)" becomes "my_file_1_".
            val safeName = Pattern.compile("[^A-Za-z0-9._-]").matcher(summary.fileId).replaceAll("_")
            File(documentsDir, "$safeName.json").writeBytes(archive)
            // inkPageCount counts only the "pdf" array, so ink kept only for reading pages records
            // 0.
            manifestEntries.put(
                JSONObject()
                    .put("fileId", summary.fileId)
                    .putOpt("documentId", summary.documentId)
                    .put("title", title)
                    .put("relativePath", "documents/$safeName.json")
                    .put("annotationCount", annotationCount)
                    .put(
                        "inkPageCount",
                        sidecarData
                            ?.let { String(it, Charsets.UTF_8) }
                            ?.let { JSONObject(it).optJSONArray("pdf")?.length() }
                            ?: 0,
                    ),
            )
        } } catch (e: Throwable) {
            stagingDir.deleteRecursively()
            throw e
        }

        // The manifest is empty when every paper in scope was skipped.
        if (manifestEntries.length() == 0) {
            stagingDir.deleteRecursively()
            ErrorLog.report("nothing to export")
            return null
        }
        // "content" is "annotationsAndInk" for any mode other than ANNOTATIONS_ONLY.
        val manifest = JSONObject()
            .put("schemaVersion", 1)
            .put("exportedAt", InstantClock.currentInstantString())
            .put("content", if (contentMode == ExportContent.ANNOTATIONS_ONLY) "annotationsOnly" else "annotationsAndInk")
            .put(
                "scope",
                when (scope) {
                    // A document scope is recorded only as its count of ids, for example
                    // "documentIDs:3".
                    AllLocalScope -> "allLocal"
                    is DocumentScope -> "documentIDs:${scope.documentIds.size}"
                },
            )
            .put("entryCount", manifestEntries.length())
            .put("skippedEmpty", skippedEmpty.element)
            .put("entries", manifestEntries)
        File(stagingDir, "manifest.json").writeText(manifest.toString(2))
        progressCallback.invoke(ExportProgress("", summaries.size, summaries.size))

        // The zip lies beside the staging folder, not inside it, so the walk below never includes
        // it.
        val exportedFile = File(stagingDir.parentFile, "${stagingDir.name}.zip")
        // Each entry is prefixed with the staging folder's name, so unzipping yields one top-level
        // folder holding manifest.json and documents/.
        ZipOutputStream(FileOutputStream(exportedFile).buffered()).use { zipOut ->
            stagingDir.walk(FileWalkDirection.TOP_DOWN).filter { it.isFile }.forEach { file ->
                zipOut.putNextEntry(
                    ZipEntry("${stagingDir.name}/" + file.relativeTo(stagingDir).path),
                )
                file.inputStream().use { it.copyTo(zipOut) }
                zipOut.closeEntry()
            }
        }
        stagingDir.deleteRecursively()
        return LibraryExportResult(
            exportedFile,
            manifestEntries.length(),
            skippedEmpty.element,
        )
    }
}
