package unnamed

/**
 * What [InkSyncStateStore] keeps per document for ink sync: the last version pushed, whether the
 * server copy was deleted or is read-only, the digest of the ink last seen in step with the server,
 * whether an update-only push was refused, and the local ink kept from a failed sync.
 */
data class InkSyncState(
    @JvmField val lastPushedVersion: String? = null,
    @JvmField val remoteDeleted: Boolean = false,
    @JvmField val readOnly: Boolean = false,
    @JvmField val inStepDigest: String? = null,
    @JvmField val updateOnlyPushRefused: Boolean = false,
    /** This device's ink as it was when a sync failed, kept until it is restored; null when none. */
    @JvmField val pendingBackup: ByteArray? = null,
)
