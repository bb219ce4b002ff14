package unnamed

import com.bradania.mendeley.core.BradaniaCore

/**
 * Merges an ink document into a sidecar's current ink through the core; null when the core
 * cannot merge the two.
 */
object MergeCallback : (ByteArray, ByteArray) -> ByteArray? {
    override fun invoke(current: ByteArray, document: ByteArray): ByteArray? =
        BradaniaCore.mergeInk(current, document)
}
