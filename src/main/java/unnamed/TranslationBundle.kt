package unnamed

/** A translation share as TranslationSync loads it: the merged bytes (null when there are no files) and the files merged. */
data class TranslationBundle(val bytes: ByteArray?, val revisions: List<FileEntry>)
