package unnamed

/**
 * One signed-in account as AccountPrefs keeps it in its "accounts" list: the account id, the
 * name and e-mail shown for it, and when it was added and last signed in to (epoch milliseconds).
 * Records are compared by value, so reloading an unchanged list is no change to the accounts state.
 * Java code reads the fields directly, hence @JvmField.
 */
data class NetworkInfo(
    /** When the account was first added. */
    @JvmField val addedAt: Long,
    /** When the account was last signed in to. */
    @JvmField val lastUsedAt: Long,
    /** The account id, which also names the account's folders and per-account preferences. */
    @JvmField val id: String,
    /** The name shown for the account. */
    @JvmField val displayName: String,
    /** The account's e-mail, or null when unknown. */
    @JvmField val email: String?,
)
