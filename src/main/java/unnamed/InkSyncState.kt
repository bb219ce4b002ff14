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
) {
    companion object {
        /**
         * copy as Java callers call it: a set bit of [mask] keeps this field of [state] (1
         * lastPushedVersion, 2 remoteDeleted, 4 readOnly, 8 inStepDigest, 16 updateOnlyPushRefused,
         * 32 pendingBackup), a clear bit takes the argument, or false and null for readOnly and
         * pendingBackup.
         */
        @JvmStatic
        fun copyWith(state: InkSyncState, lastPushedVersion: String?, remoteDeleted: Boolean, inStepDigest: String?, updateOnlyPushRefused: Boolean, mask: Int) =
            InkSyncState(
                if (mask and 1 != 0) state.lastPushedVersion else lastPushedVersion,
                if (mask and 2 != 0) state.remoteDeleted else remoteDeleted,
                mask and 4 != 0 && state.readOnly,
                if (mask and 8 != 0) state.inStepDigest else inStepDigest,
                if (mask and 16 != 0) state.updateOnlyPushRefused else updateOnlyPushRefused,
                if (mask and 32 != 0) state.pendingBackup else null,
            )
    }
}
