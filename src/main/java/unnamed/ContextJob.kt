package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Background jobs on the app's [context], chosen by [kind]. Kind 5 imports the watched folder's new
 * PDFs into the personal library of the active account, as the watched-folder mode asks; nothing
 * happens while no account is signed in. [completion] is not used.
 */
class ContextJob(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val accountId = AccountPrefs.getActiveAccountId() ?: return
        WatchedFolderImporter(context, AccountStore(context, accountId)).importAll { }
    }
}
