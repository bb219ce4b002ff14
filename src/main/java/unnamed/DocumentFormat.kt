package unnamed

import com.bradania.mendeley.companion.UnreadableDocumentException

/** The manuscript formats the reader opens beside a PDF, each picked by its file extension. */
enum class DocumentFormat(private val extension: String) {
    DOCX("docx"),
    ODT("odt"),
    DOC("doc");

    /**
     * Reads a document in this format with DispatchingFunction's reader of it (kind 2 for DOCX,
     * 3 for ODT, 4 for DOC). Throws PasswordRequiredException when it is protected and [password]
     * is null or wrong, UnreadableDocumentException when it is not a document of this format.
     */
    fun parse(bytes: ByteArray, password: String?): ParsedDocument {
        val reader = when (this) {
            DOCX -> DispatchingFunction(2, DocxReader, DocxReader::class.java, "read", READ_SIGNATURE, 0, 2)
            ODT -> DispatchingFunction(2, OfficeConstants.INSTANCE, OfficeConstants::class.java, "read", READ_SIGNATURE, 0, 3)
            DOC -> DispatchingFunction(2, WordBinaryReader, WordBinaryReader::class.java, "read", READ_SIGNATURE, 0, 4)
        }
        return reader.invoke(bytes, password) as ParsedDocument?
            ?: throw UnreadableDocumentException("not a readable $extension document", null)
    }

    companion object {
        private const val READ_SIGNATURE = "read([BLjava/lang/String;)Lunnamed/ParsedDocument;"

        /** The format of a file called [name], by its extension in any case; null when none fits. */
        @JvmStatic
        fun fromName(name: String?): DocumentFormat? {
            val extension = name?.substringAfterLast('.', "")?.lowercase() ?: return null
            return entries.firstOrNull { it.extension == extension }
        }
    }
}
