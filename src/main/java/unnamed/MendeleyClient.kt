package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The Mendeley client's state shared with the reader. */
object MendeleyClient {
    /** Path of a document whose labels changed before it was opened, or null; read under this object's lock. */
    var pendingPath: String? = null

    /**
     * The client of [accountId]'s account on [service]'s server, its profile refreshed, as a suspend
     * function called with its continuation; null when the account is not signed in.
     */
    fun connect(context: Context, accountId: String?, service: String, completion: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend {
            val client = AccountStore(context, accountId)
            if (service != "mendeley" || !client.isSignedIn()) null else client.also { it.refreshProfile() }
        }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}
