package unnamed

/** The manuscript formats the reader opens beside a PDF, each picked by its file extension. */
enum class DocumentFormat(private val extension: String) {
    DOCX("docx"),
    ODT("odt"),
    DOC("doc");

    /**
     * Reads the paragraphs of a document in this format. Throws PasswordRequiredException when it
     * is protected and [password] is null or wrong, UnreadableDocumentException when it is not a
     * document of this format.
     */
    fun parse(bytes: ByteArray, password: String?): LoadedDocument = when (this) {
        DOCX -> DocxReader.read(bytes, password)
        ODT -> OdfReader.read(bytes, password)
        DOC -> WordBinaryReader.read(bytes, password)
    }

    companion object {
        /** The format of a file called [name], by its extension in any case; null when none fits. */
        @JvmStatic
        fun fromName(name: String?): DocumentFormat? {
            val extension = name?.substringAfterLast('.', "")?.lowercase() ?: return null
            return entries.firstOrNull { it.extension == extension }
        }
    }
}
