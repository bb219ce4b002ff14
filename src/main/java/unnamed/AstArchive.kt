package unnamed

import java.io.File
import java.util.zip.ZipFile
import javax.crypto.Cipher

/** The zip archive that holds stored reading ASTs, one entry each. */
object AstArchive {
    /** [file] opened as a zip archive; the caller closes it. */
    fun open(file: File): ZipFile = ZipFile(file)
}

/** The bytes of entry [name] of [archive], through [cipher] when one is given; throws when there is no such entry. */
fun readEntryBytes(archive: ZipFile, name: String, cipher: Cipher?): ByteArray {
    val entry = archive.getEntry(name) ?: throw java.io.FileNotFoundException(name)
    val bytes = archive.getInputStream(entry).use { it.readBytes() }
    return cipher?.doFinal(bytes) ?: bytes
}
