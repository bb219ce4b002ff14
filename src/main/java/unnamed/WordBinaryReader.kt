package unnamed

import com.bradania.mendeley.companion.PasswordRequiredException
import com.bradania.mendeley.companion.UnreadableDocumentException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset

/**
 * Reads the paragraphs of the main text of a Word binary document (Word 97 and later): the
 * character text is rebuilt from the piece table in the table stream and split at paragraph marks.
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

    private const val WORD_IDENT = 0xA5EC
    private const val ENCRYPTED = 0x0100
    private const val TABLE_ONE = 0x0200

    /** The document's paragraphs; a protected document is refused. */
    fun read(bytes: ByteArray, password: String?): LoadedDocument {
        val file = CompoundFile(bytes)
        val word = file.readStream("WordDocument") ?: throw UnreadableDocumentException("no WordDocument stream", null)
        if (word.size < 426) {
            throw UnreadableDocumentException("FIB cut short", null)
        }
        val fib = ByteBuffer.wrap(word).order(ByteOrder.LITTLE_ENDIAN)
        if ((fib.getShort(0).toInt() and 0xffff) != WORD_IDENT) {
            throw UnreadableDocumentException("not a Word binary document", null)
        }
        if ((fib.getShort(2).toInt() and 0xffff) < 193) {
            throw UnreadableDocumentException("older than Word 97", null)
        }
        val flags = fib.getShort(10).toInt()
        if (flags and ENCRYPTED != 0) {
            // Binary documents are protected with RC4, which this reader does not undo.
            if (password == null) {
                throw PasswordRequiredException(false)
            }
            throw UnreadableDocumentException("protected Word binary documents are not supported", null)
        }
        val table = file.readStream(if (flags and TABLE_ONE != 0) "1Table" else "0Table")
            ?: throw UnreadableDocumentException("no table stream", null)

        // FibBase (32 bytes), then the csw shorts, the cslw longs and the fc/lcb pairs.
        var position = 32
        val csw = fib.getShort(position).toInt() and 0xffff
        position += 2 + csw * 2
        val longs = position + 2
        val cslw = fib.getShort(position).toInt() and 0xffff
        position += 2 + cslw * 4 + 2
        val mainLength = fib.getInt(longs + 3 * 4)
        val clxOffset = fib.getInt(position + 33 * 8)
        val clxLength = fib.getInt(position + 33 * 8 + 4)
        if (clxOffset < 0 || clxLength <= 0 || clxOffset + clxLength > table.size) {
            throw UnreadableDocumentException("no piece table", null)
        }
        val text = pieceText(word, ByteBuffer.wrap(table).order(ByteOrder.LITTLE_ENDIAN), clxOffset, clxOffset + clxLength, mainLength)
        return LoadedDocument(paragraphs(text))
    }

    /** The characters 0 until [limit] of the document, read piece by piece. */
    private fun pieceText(word: ByteArray, table: ByteBuffer, start: Int, end: Int, limit: Int): String {
        var position = start
        // Property runs (clxt 1) come first and are skipped; the piece table has clxt 2.
        while (position < end && table.get(position).toInt() == 1) {
            position += 3 + (table.getShort(position + 1).toInt() and 0xffff)
        }
        if (position >= end || table.get(position).toInt() != 2) {
            throw UnreadableDocumentException("no piece table", null)
        }
        val length = table.getInt(position + 1)
        val plc = position + 5
        val pieces = (length - 4) / 12
        val windows1252 = Charset.forName("windows-1252")
        val out = StringBuilder()
        for (index in 0 until pieces) {
            val cpStart = table.getInt(plc + index * 4)
            val cpEnd = minOf(table.getInt(plc + (index + 1) * 4), limit)
            if (cpStart >= limit || cpEnd <= cpStart) {
                continue
            }
            val descriptor = plc + (pieces + 1) * 4 + index * 8
            val fc = table.getInt(descriptor + 2)
            val count = cpEnd - cpStart
            if (fc and 0x40000000 != 0) {
                val offset = (fc and 0x3FFFFFFF) / 2
                out.append(String(word, offset, minOf(count, word.size - offset), windows1252))
            } else {
                out.append(String(word, fc, minOf(count * 2, word.size - fc), Charsets.UTF_16LE))
            }
        }
        return out.toString()
    }

    /**
     * Splits at paragraph marks, cell marks and page breaks; keeps only the shown result of each
     * field and drops the other control characters.
     */
    private fun paragraphs(text: String): List<String> {
        val paragraphs = ArrayList<String>()
        val current = StringBuilder()
        var fieldDepth = 0
        val inInstruction = ArrayList<Boolean>()
        for (char in text) {
            when (char) {
                '\u0013' -> { fieldDepth++; inInstruction.add(true) }
                '\u0014' -> if (fieldDepth > 0) inInstruction[fieldDepth - 1] = false
                '\u0015' -> if (fieldDepth > 0) { fieldDepth--; inInstruction.removeAt(fieldDepth) }
                else -> {
                    if (inInstruction.any { it }) {
                        continue
                    }
                    when (char) {
                        '\r', '\u0007', '\u000C' -> { paragraphs.add(current.toString()); current.setLength(0) }
                        '\u000B' -> current.append('\n')
                        '\t' -> current.append('\t')
                        else -> if (char >= ' ') current.append(char)
                    }
                }
            }
        }
        if (current.isNotEmpty()) {
            paragraphs.add(current.toString())
        }
        return paragraphs
    }
}
