package unnamed

/** Where the app entitlement stands: free, in a trial until [Trial.endsAt], expired, or owned. */
sealed class EntitlementStatus {
    object Free : EntitlementStatus()
    object Expired : EntitlementStatus()
    object Owned : EntitlementStatus()
    data class Trial(val endsAt: Long) : EntitlementStatus()
}
