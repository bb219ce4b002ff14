/*
 * Parses an OLE2 compound file held wholly in memory and returns its streams by name. The
 * constructor reads the header's sector sizes first. It then reads the FAT, which every later
 * chain walk needs, followed by the directory, the mini FAT and the root entry's mini stream.
 * readStream uses a stream's size to choose between whole sectors linked through the FAT and mini
 * sectors linked through the mini FAT. Each chain walk stops at a negative link, at an index past
 * its table, at a step cap or once enough bytes are read.
 */
package unnamed

import com.bradania.mendeley.companion.UnreadableDocumentException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads the streams of a compound file (the OLE2 container of Word binary documents and of
 * protected Office Open XML documents) by their names.
 */
class CompoundFile(private val data: ByteArray) {
    private val buffer: ByteBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
    private val sectorSize: Int
    private val miniSectorSize: Int
    private val miniStreamCutoff: Int
    private val fat: IntArray
    private val miniFat: IntArray
    private val entries: List<Entry>
    private val miniStream: ByteArray

    private class Entry(val name: String, val type: Int, val start: Int, val size: Int)

    init {
        if (!isCompoundFile(data) || data.size < 512) {
            throw UnreadableDocumentException("not a compound file", null)
        }
        /**
         * The header stores sizes as powers of two: a shift of 9 gives 512-byte sectors, and a
         * shift of 12 gives 4096.
         */
        sectorSize = 1 shl (buffer.getShort(0x1E).toInt() and 0xffff)
        miniSectorSize = 1 shl (buffer.getShort(0x20).toInt() and 0xffff)
        miniStreamCutoff = buffer.getInt(0x38)
        fat = readFat()
        val directory = readChain(buffer.getInt(0x30), fat, Int.MAX_VALUE)
        /**
         * Each directory entry is 128 bytes, and any trailing part shorter than that is dropped.
         */
        entries = (0 until directory.size / 128).map { index ->
            val entry = ByteBuffer.wrap(directory, index * 128, 128).order(ByteOrder.LITTLE_ENDIAN)
            val base = index * 128
            // The length at 0x40 counts bytes including the terminating UTF-16 null, so 10 gives 8
            // bytes, which is four characters. It is capped at the 64-byte name field.
            val nameBytes = (entry.getShort(base + 0x40).toInt() and 0xffff).coerceIn(0, 64)
            val name = String(directory, base, maxOf(0, nameBytes - 2), Charsets.UTF_16LE)
            Entry(name, directory[base + 0x42].toInt(), entry.getInt(base + 0x74), entry.getInt(base + 0x78))
        }
        miniFat = toInts(readChain(buffer.getInt(0x3C), fat, Int.MAX_VALUE))
        val root = entries.firstOrNull { it.type == ROOT }
        /**
         * The root entry's own chain, followed through the FAT, holds the mini stream. Without a
         * root entry, any non-empty small stream fails as cut short.
         */
        miniStream = if (root == null) ByteArray(0) else readChain(root.start, fat, root.size)
    }

    /** The bytes of the stream called [name], or null when the file has none. */
    fun readStream(name: String): ByteArray? {
        val entry = entries.firstOrNull { it.type == STREAM && it.name == name } ?: return null
        // Streams smaller than the header's cutoff live in mini sectors, so with a cutoff of 4096
        // a 100-byte stream is read from the mini stream.
        if (entry.size < miniStreamCutoff) {
            return readMiniChain(entry.start, entry.size)
        }
        return readChain(entry.start, fat, entry.size)
    }

    /** The FAT: the sector numbers listed in the header's DIFAT and in its DIFAT sectors. */
    private fun readFat(): IntArray {
        val fatSectors = ArrayList<Int>()
        // The header itself lists the first 109 FAT sector numbers, and negative entries mark
        // unused slots that are skipped.
        for (index in 0 until 109) {
            val sector = buffer.getInt(0x4C + index * 4)
            if (sector >= 0) {
                fatSectors.add(sector)
            }
        }
        var difat = buffer.getInt(0x44)
        var guard = 0
        while (difat >= 0 && guard++ < MAX_SECTORS) {
            val offset = sectorOffset(difat)
            // A 512-byte DIFAT sector holds 127 FAT sector numbers, and its last four bytes link
            // to the next DIFAT sector.
            val perSector = sectorSize / 4 - 1
            for (index in 0 until perSector) {
                val sector = buffer.getInt(offset + index * 4)
                if (sector >= 0) {
                    fatSectors.add(sector)
                }
            }
            difat = buffer.getInt(offset + perSector * 4)
        }
        val table = ByteArray(fatSectors.size * sectorSize)
        fatSectors.forEachIndexed { index, sector -> copySector(sector, table, index * sectorSize) }
        return toInts(table)
    }

    /** The sectors of a chain from [start] in [table], joined and cut at [size] bytes. */
    private fun readChain(start: Int, table: IntArray, size: Int): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        var sector = start
        var guard = 0
        // A size of Int.MAX_VALUE asks for the whole chain. A chain that ends early returns fewer
        // bytes without an error.
        while (sector >= 0 && sector < table.size && guard++ < MAX_SECTORS && out.size() < size) {
            val offset = sectorOffset(sector)
            out.write(data, offset, minOf(sectorSize, data.size - offset))
            sector = table[sector]
        }
        val bytes = out.toByteArray()
        return if (bytes.size > size) bytes.copyOf(size) else bytes
    }

    /** A stream kept in mini sectors inside the root entry's mini stream. */
    private fun readMiniChain(start: Int, size: Int): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        var sector = start
        var guard = 0
        while (sector >= 0 && sector < miniFat.size && guard++ < MAX_SECTORS && out.size() < size) {
            // Mini sectors are counted from the start of the mini stream, with no header before
            // them.
            val offset = sector * miniSectorSize
            if (offset >= miniStream.size) {
                break
            }
            out.write(miniStream, offset, minOf(miniSectorSize, miniStream.size - offset))
            sector = miniFat[sector]
        }
        val bytes = out.toByteArray()
        // Unlike readChain, a short mini chain is an error here.
        if (bytes.size < size) {
            throw UnreadableDocumentException("compound file stream cut short", null)
        }
        return bytes.copyOf(size)
    }

    private fun sectorOffset(sector: Int): Int {
        // Sector 0 starts after the header block, so with 512-byte sectors it lies at 512. Long
        // arithmetic keeps the product from overflowing before the range check, which requires the
        // whole sector to lie inside the data.
        val offset = (sector + 1).toLong() * sectorSize
        if (offset + sectorSize > data.size) {
            throw UnreadableDocumentException("compound file sector out of range", null)
        }
        return offset.toInt()
    }

    private fun copySector(sector: Int, target: ByteArray, at: Int) {
        System.arraycopy(data, sectorOffset(sector), target, at, sectorSize)
    }

    private fun toInts(bytes: ByteArray): IntArray {
        val ints = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer()
        return IntArray(ints.remaining()) { ints.get(it) }
    }

    companion object {
        private const val STREAM = 2
        private const val ROOT = 5
        /**
         * Caps each chain walk at 4,194,304 steps, so a chain that links back on itself still
         * ends.
         */
        private const val MAX_SECTORS = 1 shl 22
        private val MAGIC = byteArrayOf(
            0xD0.toByte(), 0xCF.toByte(), 0x11, 0xE0.toByte(), 0xA1.toByte(), 0xB1.toByte(), 0x1A, 0xE1.toByte()
        )

        /** Whether [bytes] start with the compound file signature. */
        @JvmStatic
        fun isCompoundFile(bytes: ByteArray): Boolean =
            bytes.size >= MAGIC.size && MAGIC.indices.all { bytes[it] == MAGIC[it] }
    }
}
