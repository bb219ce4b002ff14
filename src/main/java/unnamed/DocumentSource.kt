package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

/**
 * Where a manuscript document comes from: a file, or a content URI read through [resolver], with
 * the display name whose extension tells its format. Every call looks at the file afresh.
 */
class DocumentSource(private val resolver: ContentResolver?, val uri: Uri, val name: String) {

    constructor(file: File) : this(null, Uri.fromFile(file), file.name)

    /** The name the format is picked by. */
    fun formatName(): String = name

    /** The file's current size and modification time, or null when it cannot be found. */
    fun load(): DocumentFile? {
        if (resolver == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            val file = File(uri.path ?: return null)
            if (!file.isFile) {
                return null
            }
            return DocumentFile(uri.toString(), file.length(), file.lastModified())
        }
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) {
                return null
            }
            val sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE)
            val modifiedColumn = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
            // A provider that reports no size or time gives -1 and 0, so only the uri is compared.
            val size = if (sizeColumn >= 0 && !cursor.isNull(sizeColumn)) cursor.getLong(sizeColumn) else -1L
            val modified = if (modifiedColumn >= 0 && !cursor.isNull(modifiedColumn)) cursor.getLong(modifiedColumn) else 0L
            return DocumentFile(uri.toString(), size, modified)
        }
        return null
    }

    /** The file's current size and modification time; throws when it cannot be found. */
    fun info(): DocumentFile = load() ?: throw FileNotFoundException(uri.toString())

    /** The whole file's bytes. */
    fun read(): ByteArray {
        if (resolver == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return File(uri.path ?: throw FileNotFoundException(uri.toString())).readBytes()
        }
        val input = resolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        return input.use { it.readBytes() }
    }
}
