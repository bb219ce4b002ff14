package unnamed

import java.util.Locale
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Builds [NoticeEntry]s from the built-in catalog merged with the stored remote update, filtered for the
 * current platform.
 */
class CatalogRepository(private val pairStoreSource: JsonParserFactory) {
    private val platform: ClientPlatform = ClientPlatform.ANDROID
    private val languageProvider: () -> String = { Locale.getDefault().language }
    @Suppress("UNCHECKED_CAST")
    private val remoteFetcher: suspend () -> String = RemoteFetchLambda(1, 1, null) as suspend () -> String
    private val clock: () -> Long = { System.currentTimeMillis() }

    val catalogFlow = MutableStateFlow<List<NoticeEntry>>(emptyList())

    /** The same list as catalogFlow, as Compose state, so the notice banner recomposes when it changes. */
    val notices = mutableStateOf<List<NoticeEntry>>(emptyList())

    private val mutex = Mutex()

    /**
     * Fills catalogFlow at construction, so collectors see the filtered built-in catalog before
     * any remote update.
     */
    init {
        refreshCatalog()
    }

    fun refreshCatalog() {
        val base = FamilyCatalog.entries
        // When parse yields null, the built-in catalog is used as is.
        val remote = FamilyCatalog.parse(AppSettings.prefs?.getString("catalog.remote", null))
        val merged = if (remote == null) base else mergeRemoteUpdate(base, remote)

        // With a device language of "de", an entry whose id is "de" is left out.
        val native = languageProvider()
        val p = platform
        val filtered = merged
            .filter { it.id != native }   // hide the entry whose id matches the provider's value
            .filter { if (p == ClientPlatform.ANDROID) it.androidEnabled else it.otherEnabled }

        if (filtered != catalogFlow.value) {
            catalogFlow.value = filtered
            notices.value = filtered
        }
    }

    /** Applies the remote entries onto the built-in catalog and appends remote-only entries. */
    private fun mergeRemoteUpdate(base: List<NoticeEntry>, remote: RemoteCatalog): List<NoticeEntry> {
        val result = ArrayList<NoticeEntry>(base.size + remote.entries.size)
        for (entry in base) {
            // Only the first remote entry with a matching id is applied here.
            val u = remote.entries.firstOrNull { it.id == entry.id }
            if (u == null) {
                result.add(entry)
                continue
            }
            if (u.hidden) continue   // hidden remote entries drop the built-in one
            val text = u.other
            val android = u.android
            // A null remote field keeps the built-in value; label, description and flags always
            // stay built-in.
            result.add(
                NoticeEntry(
                    id = entry.id,
                    packageName = android?.title ?: entry.packageName,
                    androidEnabled = android?.enabled ?: entry.androidEnabled,
                    otherEnabled = text?.enabled ?: entry.otherEnabled,
                    url = android?.target ?: entry.url,
                    otherTarget = text?.target ?: entry.otherTarget,
                    webPath = entry.webPath,
                    description = entry.description,
                    items = FamilyCatalog.itemsOf(u) ?: entry.items,
                    localizedValues = entry.localizedValues + u.fields,
                    fallbackFields = entry.fallbackFields,
                ),
            )
        }
        for (u in remote.entries) {
            if (u.hidden) continue
            if (base.any { it.id == u.id }) continue   // already handled
            val articleName = u.fields[ProductField.NAME] as Map<*, *>?
            if (articleName.isNullOrEmpty()) continue   // entries without a name are not added
            val android = u.android
            val text = u.other
            // A null enabled counts as off; Android also needs a title or a target, the other
            // platform needs a target.
            val androidEnabled = android != null && android.enabled == true && (android.title != null || android.target != null)
            val otherEnabled = text != null && text.enabled == true && text.target != null
            if (!androidEnabled && !otherEnabled) continue
            result.add(
                NoticeEntry(
                    id = u.id, packageName = android?.title, androidEnabled = androidEnabled, otherEnabled = otherEnabled,
                    url = android?.target, otherTarget = text?.target,
                    items = FamilyCatalog.itemsOf(u) ?: emptyList(), localizedValues = u.fields, fallbackFields = emptySet(),
                ),
            )
        }
        return result
    }

    /**
     * Fetches the remote catalog once the check interval has passed. Returns at once while another update is
     * running.
     */
    suspend fun tryRemoteUpdate() {
        // tryLock doesn't wait, so a concurrent call returns without fetching.
        if (!mutex.tryLock()) return
        try {
            val prefs = AppSettings.prefs
            val checkedAt = prefs?.getLong("catalog.checkedAt", 0L) ?: 0L
            val elapsed = clock() - checkedAt
            // A negative elapsed time, from a clock set back, forces a fetch instead of waiting; a
            // missing checkedAt of 0 also fetches.
            if (elapsed >= 0L && elapsed < FamilyCatalog.refreshInterval) return
            // Any failure from the fetch other than cancellation becomes null and leaves the stored update in place.
            val body = runCatching { remoteFetcher() }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            if (prefs != null) {
                val editor = prefs.edit()
                if (body != null && FamilyCatalog.parse(body) != null) editor.putString("catalog.remote", body)
                // Update checkedAt even on failure, but don't overwrite an existing remote entry when parsing fails.
                editor.putLong("catalog.checkedAt", clock())
                editor.apply()
            }
            refreshCatalog()
        } finally {
            // Also runs on the early return above, so the lock is never left held.
            mutex.unlock()
        }
    }

    /** Starts tryRemoteUpdate on catalogScope. */
    fun refreshInBackground() {
        (catalogScope.value as CoroutineScope).launch { tryRemoteUpdate() }
    }

    companion object {
        val catalogScope = LazyValue(TokenCache(26))
    }
}
