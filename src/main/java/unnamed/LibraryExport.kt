package unnamed

import java.io.File

/** What a library export archive holds: annotations alone, or annotations and ink. */
enum class ExportContent { ANNOTATIONS_ONLY, ANNOTATIONS_AND_INK }

/** Which local papers a library export takes. */
sealed interface LibraryExportScope

/** Every paper stored on this device. */
object AllLocalScope : LibraryExportScope

/** Only the papers of these documents. */
data class DocumentScope(val documentIds: Set<String>) : LibraryExportScope

/** Progress of a library export: the paper being written, its zero-based index, and the total. */
typealias ExportProgress = PendingImport

/** A finished library export: the zip file, the documents it holds, and how many were skipped as empty. */
data class LibraryExportResult(val file: File, val entryCount: Int, val skippedEmpty: Int)
