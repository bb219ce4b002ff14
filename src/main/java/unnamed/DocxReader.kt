package unnamed

/**
 * The Word document (Office Open XML) reader, bound as the receiver of its read function
 * (DispatchingFunction kind 2): the package parts it takes out of the zip archive.
 */
object DocxReader {
    /** The package parts the reader takes out of the zip archive. */
    @JvmField
    val wantedParts: Set<String> = setOf(
        "word/document.xml", "word/styles.xml", "word/numbering.xml", "word/footnotes.xml", "word/endnotes.xml"
    )
}
