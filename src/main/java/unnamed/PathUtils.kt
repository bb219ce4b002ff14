package unnamed

/** Name helpers for the files that TranslationSync keeps on the reference server. */
object PathUtils {
    /** [name] in Unicode NFC, so names compare equal however the server composed them. */
    fun normalize(name: String): String = InkRepository.normalize(name)

    /** The name stem of a translation share: [documentId] and [folder] joined by a dot. */
    fun join(documentId: String, folder: String): String = "$documentId.$folder"
}
