package unnamed

import com.bradania.mendeley.companion.PasswordRequiredException
import com.bradania.mendeley.companion.UnreadableDocumentException
import org.w3c.dom.Element
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Reads the paragraphs of a Word document (Office Open XML). A protected one comes as a compound
 * file holding the encrypted package, which is opened with the password (agile encryption).
 */
object DocxReader {
    /** The package parts the reader takes out of the zip archive. */
    @JvmField
    val wantedParts: Set<String> = setOf(
        "word/document.xml", "word/styles.xml", "word/numbering.xml", "word/footnotes.xml", "word/endnotes.xml"
    )

    private const val WORD = "http://schemas.openxmlformats.org/wordprocessingml/2006/main"
    private const val PASSWORD_KEY = "http://schemas.microsoft.com/office/2006/keyEncryptor/password"
    private val VERIFIER_INPUT_BLOCK = hex("fea7d2763b4b9e79")
    private val VERIFIER_HASH_BLOCK = hex("d7aa0f6d3061344e")
    private val KEY_VALUE_BLOCK = hex("146e0be7abacd0d6")
    private const val SEGMENT = 4096

    /** The document's paragraphs; throws PasswordRequiredException for a protected one without the right password. */
    fun read(bytes: ByteArray, password: String?): LoadedDocument {
        val packageBytes = if (CompoundFile.isCompoundFile(bytes)) decrypt(CompoundFile(bytes), password) else bytes
        val parts = ManuscriptXml.unzip(packageBytes)
        val documentXml = parts["word/document.xml"] ?: throw UnreadableDocumentException("no word/document.xml", null)
        val root = ManuscriptXml.parse(documentXml, "word/document.xml")
        val paragraphs = ManuscriptXml.elements(root, WORD, "p").map { paragraph ->
            ManuscriptXml.paragraphText(paragraph, false) { element ->
                if (element.namespaceURI != WORD) {
                    null
                } else when (element.localName) {
                    "t" -> element.textContent
                    "tab" -> "\t"
                    "br", "cr" -> "\n"
                    // Deleted text and field instructions are not part of what the page shows.
                    "delText", "instrText" -> ""
                    else -> null
                }
            }
        }
        return LoadedDocument(paragraphs)
    }

    /** The package inside a protected document, decrypted with [password]. */
    private fun decrypt(file: CompoundFile, password: String?): ByteArray {
        val info = file.readStream("EncryptionInfo")
            ?: throw UnreadableDocumentException("a compound file without EncryptionInfo", null)
        val encrypted = file.readStream("EncryptedPackage")
            ?: throw UnreadableDocumentException("no EncryptedPackage", null)
        if (info.size < 8 || encrypted.size < 8) {
            throw UnreadableDocumentException("protection streams cut short", null)
        }
        val header = ByteBuffer.wrap(info).order(ByteOrder.LITTLE_ENDIAN)
        if (header.getShort(0).toInt() != 4 || header.getShort(2).toInt() != 4) {
            throw UnreadableDocumentException("unsupported protection version", null)
        }
        if (password == null) {
            throw PasswordRequiredException(false)
        }
        val descriptor = ManuscriptXml.parse(info.copyOfRange(8, info.size), "EncryptionInfo")
        val keyData = ManuscriptXml.elements(descriptor, descriptor.namespaceURI ?: "", "keyData").firstOrNull()
            ?: throw UnreadableDocumentException("no keyData", null)
        val encryptedKey = ManuscriptXml.elements(descriptor, PASSWORD_KEY, "encryptedKey").firstOrNull()
            ?: throw UnreadableDocumentException("no password key", null)

        val keyHash = digest(encryptedKey.getAttribute("hashAlgorithm"))
        val keySalt = base64(encryptedKey, "saltValue")
        val keyBytes = encryptedKey.getAttribute("keyBits").toInt() / 8
        val keyBlock = encryptedKey.getAttribute("blockSize").toInt()
        // H0 = H(salt + password), then spinCount rounds of H(iteration + previous).
        var hash = keyHash.digest(keySalt + password.toByteArray(Charsets.UTF_16LE))
        val spinCount = encryptedKey.getAttribute("spinCount").toInt()
        val counter = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
        for (iteration in 0 until spinCount) {
            counter.putInt(0, iteration)
            keyHash.update(counter.array())
            hash = keyHash.digest(hash)
        }
        fun keyFor(block: ByteArray) = fit(keyHash.digest(hash + block), keyBytes)
        val iv = fit(keySalt, keyBlock)

        val verifierInput = aes(keyFor(VERIFIER_INPUT_BLOCK), iv, base64(encryptedKey, "encryptedVerifierHashInput"))
            .copyOf(keySalt.size)
        val verifierHash = aes(keyFor(VERIFIER_HASH_BLOCK), iv, base64(encryptedKey, "encryptedVerifierHashValue"))
        val expected = keyHash.digest(verifierInput)
        if (!MessageDigest.isEqual(expected, verifierHash.copyOf(expected.size))) {
            throw PasswordRequiredException(true)
        }
        val secretKey = aes(keyFor(KEY_VALUE_BLOCK), iv, base64(encryptedKey, "encryptedKeyValue")).copyOf(keyBytes)

        // The package is encrypted in 4096-byte segments, each with an IV of H(salt + index).
        val dataHash = digest(keyData.getAttribute("hashAlgorithm"))
        val dataSalt = base64(keyData, "saltValue")
        val dataBlock = keyData.getAttribute("blockSize").toInt()
        val size = ByteBuffer.wrap(encrypted).order(ByteOrder.LITTLE_ENDIAN).getLong(0)
        val out = ByteArrayOutputStream()
        var offset = 8
        var index = 0
        while (offset < encrypted.size && out.size() < size) {
            val end = minOf(offset + SEGMENT, encrypted.size)
            val length = (end - offset) / dataBlock * dataBlock
            if (length == 0) {
                break
            }
            counter.putInt(0, index)
            val segmentIv = fit(dataHash.digest(dataSalt + counter.array()), dataBlock)
            out.write(aes(secretKey, segmentIv, encrypted.copyOfRange(offset, offset + length)))
            offset = end
            index++
        }
        val plain = out.toByteArray()
        return if (plain.size > size) plain.copyOf(size.toInt()) else plain
    }

    private fun aes(key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(data, 0, data.size / 16 * 16)
    }

    /** [bytes] cut or padded with 0x36 to [length] bytes. */
    private fun fit(bytes: ByteArray, length: Int): ByteArray =
        if (bytes.size >= length) bytes.copyOf(length) else bytes + ByteArray(length - bytes.size) { 0x36 }

    private fun digest(name: String): MessageDigest = MessageDigest.getInstance(
        when (name.uppercase()) {
            "SHA1", "SHA-1" -> "SHA-1"
            "SHA256", "SHA-256" -> "SHA-256"
            "SHA384", "SHA-384" -> "SHA-384"
            "SHA512", "SHA-512" -> "SHA-512"
            "MD5" -> "MD5"
            else -> throw UnreadableDocumentException("unsupported hash $name", null)
        }
    )

    private fun base64(element: Element, attribute: String): ByteArray = Base64.getDecoder().decode(element.getAttribute(attribute))

    private fun hex(text: String): ByteArray = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
