package unnamed

import android.content.Context
import com.bradania.mendeley.billing.EntitlementServer

/** Tokens of the signed-in accounts, through [fetcher] (one for [context] when null). */
class SessionAuthorizer(context: Context, fetcher: TokenFetcher?) : Authorizer {
    private val fetcher = fetcher ?: TokenFetcher(context.applicationContext)

    /** Throws [EntitlementServer.Failure.Unauthorized] when the account has no token. */
    override suspend fun token(accountId: String, fresh: Boolean): String =
        fetcher.fetch(accountId, fresh) ?: throw EntitlementServer.Failure.Unauthorized
}
