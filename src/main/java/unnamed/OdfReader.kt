package unnamed

import com.bradania.mendeley.companion.PasswordRequiredException
import com.bradania.mendeley.companion.UnreadableDocumentException
import org.w3c.dom.Element
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.Inflater
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Reads the paragraphs and headings of an OpenDocument text. A protected one lists content.xml as
 * encrypted in its manifest; that part is decrypted with the password (PBKDF2 key, AES-256-CBC or
 * Blowfish-CFB) and checked against the manifest's checksum.
 */
object OdfReader {
    private const val TEXT = "urn:oasis:names:tc:opendocument:xmlns:text:1.0"
    private const val MANIFEST = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0"

    /** The document's paragraphs; throws PasswordRequiredException for a protected one without the right password. */
    fun read(bytes: ByteArray, password: String?): LoadedDocument {
        val parts = ManuscriptXml.unzip(bytes)
        var content = parts["content.xml"] ?: throw UnreadableDocumentException("no content.xml", null)
        val manifest = parts["META-INF/manifest.xml"]?.let { ManuscriptXml.parse(it, "META-INF/manifest.xml") }
        val encryption = manifest?.let { root ->
            ManuscriptXml.elements(root, MANIFEST, "file-entry")
                .firstOrNull { it.getAttributeNS(MANIFEST, "full-path") == "content.xml" }
                ?.let { ManuscriptXml.elements(it, MANIFEST, "encryption-data").firstOrNull() }
        }
        if (encryption != null) {
            if (password == null) {
                throw PasswordRequiredException(false)
            }
            content = decrypt(content, encryption, password)
        }
        val root = ManuscriptXml.parse(content, "content.xml")
        val paragraphs = ArrayList<String>()
        collect(root, paragraphs)
        return LoadedDocument(paragraphs)
    }

    /** Headings and paragraphs in document order, each read without the ones nested in it. */
    private fun collect(node: Element, into: MutableList<String>) {
        var child = node.firstChild
        while (child != null) {
            if (child is Element) {
                if (child.namespaceURI == TEXT && (child.localName == "p" || child.localName == "h")) {
                    into.add(text(child))
                }
                collect(child, into)
            }
            child = child.nextSibling
        }
    }

    private fun text(paragraph: Element): String = ManuscriptXml.paragraphText(paragraph, true) { element ->
        when {
            element.namespaceURI != TEXT -> null
            element.localName == "p" || element.localName == "h" -> ""
            element.localName == "s" -> " ".repeat(element.getAttributeNS(TEXT, "c").toIntOrNull() ?: 1)
            element.localName == "tab" -> "\t"
            element.localName == "line-break" -> "\n"
            // Notes and annotations are read where they stand in the body, not inline.
            element.localName == "note" -> ""
            else -> null
        }
    }

    private fun decrypt(data: ByteArray, encryption: Element, password: String): ByteArray {
        val algorithm = child(encryption, "algorithm")
        val derivation = child(encryption, "key-derivation")
        val startKey = ManuscriptXml.elements(encryption, MANIFEST, "start-key-generation").firstOrNull()
        if (derivation.getAttributeNS(MANIFEST, "key-derivation-name") != "PBKDF2") {
            throw UnreadableDocumentException("unsupported key derivation", null)
        }
        // The start key is SHA-1 of the password unless the manifest names SHA-256.
        val startName = startKey?.getAttributeNS(MANIFEST, "start-key-generation-name") ?: ""
        val start = MessageDigest.getInstance(if (startName.endsWith("sha256")) "SHA-256" else "SHA-1")
            .digest(password.toByteArray(Charsets.UTF_8))
        val keySize = derivation.getAttributeNS(MANIFEST, "key-size").toIntOrNull() ?: 16
        val key = pbkdf2(start, base64(derivation, "salt"), derivation.getAttributeNS(MANIFEST, "iteration-count").toInt(), keySize)
        val iv = base64(algorithm, "initialisation-vector")
        val name = algorithm.getAttributeNS(MANIFEST, "algorithm-name")
        val decrypted = when {
            name.endsWith("aes256-cbc") -> {
                val cipher = Cipher.getInstance("AES/CBC/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
                cipher.doFinal(data, 0, data.size / 16 * 16)
            }
            name.contains("Blowfish", ignoreCase = true) -> {
                val cipher = Cipher.getInstance("Blowfish/CFB8/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "Blowfish"), IvParameterSpec(iv))
                cipher.doFinal(data)
            }
            else -> throw UnreadableDocumentException("unsupported cipher $name", null)
        }
        // The checksum covers the first 1024 decrypted bytes; a mismatch means a wrong password.
        val checksumType = encryption.getAttributeNS(MANIFEST, "checksum-type")
        val checksum = encryption.getAttributeNS(MANIFEST, "checksum")
        if (checksum.isNotEmpty()) {
            val hash = MessageDigest.getInstance(if (checksumType.contains("sha256", ignoreCase = true)) "SHA-256" else "SHA-1")
            val unpadded = if (name.endsWith("aes256-cbc")) unpad(decrypted) else decrypted
            val expected = Base64.getDecoder().decode(checksum)
            val matches = listOf(decrypted, unpadded).any { candidate ->
                MessageDigest.isEqual(hash.digest(candidate.copyOf(minOf(1024, candidate.size))), expected)
            }
            if (!matches) {
                throw PasswordRequiredException(true)
            }
        }
        return inflate(if (name.endsWith("aes256-cbc")) unpad(decrypted) else decrypted)
    }

    /** Drops the block padding whose last byte gives its length. */
    private fun unpad(bytes: ByteArray): ByteArray {
        val pad = if (bytes.isEmpty()) 0 else bytes[bytes.size - 1].toInt() and 0xff
        return if (pad in 1..16 && pad <= bytes.size) bytes.copyOf(bytes.size - pad) else bytes
    }

    private fun inflate(bytes: ByteArray): ByteArray {
        val inflater = Inflater(true)
        try {
            inflater.setInput(bytes)
            val out = ByteArrayOutputStream()
            val chunk = ByteArray(8192)
            while (!inflater.finished()) {
                val count = inflater.inflate(chunk)
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break
                }
                out.write(chunk, 0, count)
            }
            return out.toByteArray()
        } catch (e: Exception) {
            throw UnreadableDocumentException("content.xml does not inflate", e)
        } finally {
            inflater.end()
        }
    }

    /** PBKDF2 with HMAC-SHA1 over a binary password. */
    private fun pbkdf2(password: ByteArray, salt: ByteArray, iterations: Int, length: Int): ByteArray {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(password, "HmacSHA1"))
        val out = ByteArrayOutputStream()
        var blockIndex = 1
        while (out.size() < length) {
            mac.update(salt)
            var u = mac.doFinal(byteArrayOf((blockIndex ushr 24).toByte(), (blockIndex ushr 16).toByte(), (blockIndex ushr 8).toByte(), blockIndex.toByte()))
            val block = u.copyOf()
            for (round in 1 until iterations) {
                u = mac.doFinal(u)
                for (i in block.indices) {
                    block[i] = (block[i].toInt() xor u[i].toInt()).toByte()
                }
            }
            out.write(block)
            blockIndex++
        }
        return out.toByteArray().copyOf(length)
    }

    private fun child(element: Element, local: String): Element =
        ManuscriptXml.elements(element, MANIFEST, local).firstOrNull()
            ?: throw UnreadableDocumentException("no $local in the manifest", null)

    private fun base64(element: Element, attribute: String): ByteArray =
        Base64.getDecoder().decode(element.getAttributeNS(MANIFEST, attribute))
}
