package unnamed

/**
 * Play's Pro purchase as the entitlement sync claims it: whether it is [entitled], its purchase
 * token as [uaid], the buyer's sign-in, and the app and product it was bought for.
 */
class PurchaseManager(
    val entitled: Boolean,
    val uaid: String?,
    val authUser: AuthUser?,
    val packageName: String,
    val productId: String,
)
