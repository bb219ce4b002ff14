/*
 * Returns an access token from `AccountStore` after checking that an account is signed in.
 */
package unnamed

import android.content.Context
import com.bradania.mendeley.mendeley.MendeleyAuthException

/**
 * Fetches a Mendeley access token for an account.
 *
 * - no signed-in account → throws [MendeleyAuthException]
 * - [refresh] false → the token is read without a refresh token
 * - [refresh] true → the stored access token of the signed-in account is forced out (refreshed)
 */
class TokenFetcher(private val appContext: Context) {
    suspend fun fetch(accountId: String?, refresh: Boolean): String? {
        val store = AccountStore(appContext, accountId)
        val currentAccountId = store.currentAccountId()
            ?: throw MendeleyAuthException(401, "signed out", true)

        if (!refresh) {
            return store.getAccessToken(null)
        }

        // When no tokens are stored for the account, null is passed, which is the same call the
        // non-refresh path makes.
        val currentTokens = AccountPrefs.loadTokens(currentAccountId)?.accessToken
        return store.getAccessToken(currentTokens)
    }
}
