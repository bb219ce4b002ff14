package unnamed

import java.io.File

/**
 * A snapshot of an open document's notes, taken when they change and kept by [NotesExporter]
 * until its export runs.
 */
class PendingExport(
    val file: File,
    /** The title the notes are written under. */
    val name: String,
    val documentMeta: DocumentMeta?,
    /** The document's id in the library, or null for a file outside it. */
    val documentId: String?,
    /** The group the document belongs to, or null for the personal library. */
    val groupName: String?,
    /** The document's annotations when the snapshot was taken. */
    val annotationStore: List<Any?>,
    /** The page labels that name the pages in the notes, or null when none are read. */
    val activeTool: CiteSource?,
) {
    /**
     * The notes file's name without extension: the title, with the characters that file names
     * can't hold replaced.
     */
    val exportName: String
        get() = TextUtils2.sanitizeFileName(name)
}
