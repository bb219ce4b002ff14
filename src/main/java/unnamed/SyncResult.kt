package unnamed

/**
 * What one ink sync of [InkSyncer] did: the merged ink to keep on this device ([command]),
 * whether it was pushed, a short status text, the erase risk that held the push back, whether
 * the server's ink differs in a way this device cannot take in ([abortV]), whether only the
 * reading state was pushed ([advance]), and the digest of the server's ink last read.
 */
data class SyncResult(
    val command: ByteArray,
    val pushed: Boolean,
    val status: String,
    val erase: EraseRisk?,
    val abortV: Boolean,
    val advance: Boolean,
    val newSnapshot: String? = null,
) {
    /**
     * True when this sync left this device's ink apart from the server's ("ink ↓" and
     * "ink held" results), so the in-step digest stored before is kept.
     */
    fun digest(): Boolean = status.startsWith("ink \u2193") || status.startsWith("ink held")

    /** The push held back ([erase]), as runInkSync reads it: null when the merged ink is to be kept. */
    val error: EraseRisk? get() = erase

    /** The merged ink ([command]), as runInkSync reads it. */
    val bytes: ByteArray get() = command
}

/** A push held back because it would erase [erased] of the [total] local annotations. */
data class EraseRisk(
    val total: Int,
    val erased: Int,
)
