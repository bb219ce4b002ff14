package unnamed

import java.nio.charset.Charset

/**
 * The Word binary document (Word 97 and later) reader, bound as the receiver of its read function
 * (DispatchingFunction kind 4): the code page and the control characters it reads text with.
 */
object WordBinaryReader {
    /** The code page of pieces stored one byte per character. */
    @JvmField
    val ANSI_CHARSET: Charset = Charset.forName("windows-1252")

    /**
     * Control characters that belong in a document's text: tab, line and page breaks, paragraph
     * and cell marks, picture, note and annotation marks, field marks and special hyphens.
     */
    @JvmField
    val ALLOWED_CONTROLS: Set<Int> = setOf(1, 2, 5, 7, 8, 9, 10, 11, 12, 13, 0x13, 0x14, 0x15, 0x1e, 0x1f)
}
