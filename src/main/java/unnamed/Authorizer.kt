package unnamed

/** Supplies an ID token for an account. */
interface Authorizer {
    /** A token for [accountId]; [fresh] asks for a newly refreshed one. */
    suspend fun token(accountId: String, fresh: Boolean): String
}
