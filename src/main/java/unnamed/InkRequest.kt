package unnamed

/** One ink sync of [InkSyncer]: this device's ink, and whether to push it even when it would erase much. */
data class InkRequest(
    val localInk: ByteArray,
    val force: Boolean,
)
