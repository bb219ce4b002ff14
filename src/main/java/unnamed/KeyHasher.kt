package unnamed

import java.security.MessageDigest

/** Names a key without keeping it: consents are stored under the hash of the key they were given for. */
object KeyHasher {
    /** The SHA-256 of [key]'s UTF-8 bytes, as 64 lowercase hex digits. */
    @JvmStatic
    fun hash(key: String): String =
        MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
