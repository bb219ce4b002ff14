/*
 * Browses a WebDAV server for one account, holding the open folder, listing result, sort order,
 * filter and selection as Compose state. navigateTo sets the folder, issues a depth-1 PROPFIND,
 * applies only the newest request's result and saves the folder path on success.
 * resolveStartingFolder restores that saved path when the browser is built, and getFolderItems and
 * getSortedEntries derive breadcrumbs and ordered entries from the state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import com.bradania.mendeley.webdav.ErrorMapper
import com.bradania.mendeley.webdav.WebDavClient
import com.bradania.mendeley.webdav.WebDavXml
import java.text.Collator
import java.util.concurrent.CancellationException

class WebDavBrowser(
    val account: ServerUrl,
    val webDavClient: WebDavClient,
    val settingsStore: WebDavCredentials,
) {
    /**
     * Secondary strength ignores case differences but keeps accent differences, in the default
     * locale.
     */
    val nameComparator: Comparator<String> =
        Collator.getInstance().apply { strength = Collator.SECONDARY }.let { collator ->
            Comparator<String> { a, b -> collator.compare(a, b) }
        }

    /**
     * Incremented by each navigateTo; a call applies its result only if the counter still equals
     * its own id.
     */
    var requestCounter = 0

    /**
     * Constructor properties are set before this initializer runs, so resolveStartingFolder can
     * read account and settingsStore.
     */
    @JvmField val currentFolder: MutableState<WebDavUrl> =
        mutableStateOf(resolveStartingFolder())

    @JvmField val listingState: MutableState<ListingState> =
        mutableStateOf(ListingState.Idle)

    @JvmField val sortOrder: MutableState<SortOrder> =
        mutableStateOf(SortOrder.NAME)

    val entryFilter: MutableState<List<String>> =
        mutableStateOf(emptyList())

    /** The PDFs picked in the add mode, in the order they were picked. */
    @JvmField val selection: MutableState<List<WebDavEntry>> =
        mutableStateOf(emptyList())

    // Restores the saved folder, kept with the account's server (a change of server drops it), only
    // when its path matches the account's base path.
    private fun resolveStartingFolder(): WebDavUrl {
        val base = account.url
        val raw = settingsStore.preferences.getString("lastFolder", null)
            ?: return base
        // A path not starting with a slash, or one that fails to build, falls back to the base
        // URL.
        if (!raw.startsWith("/")) return base
        val restored = runCatching { base.builder().path(raw).build() }.getOrNull()
            ?: return base
        val basePath = base.segments().filter { it.isNotEmpty() }
        val restoredPath = restored.segments().filter { it.isNotEmpty() }
        return if (PdfUtils.sameNormalizedNames(ArrayList(basePath), ArrayList(restoredPath))) restored else base
    }

    /**
     * Builds breadcrumbs: the base first, then one item per segment past the base; when the check
     * passes, base /dav/ with current /dav/a/b/ gives base, /dav/a/ named a and /dav/a/b/ named b.
     */
    fun getFolderItems(): List<FolderItem> {
        val base = account.url
        val current = currentFolder.value
        val parentItem = FolderItem(base, base.name)
        val basePath = base.segments().filter { it.isNotEmpty() }
        val currentPath = current.segments().filter { it.isNotEmpty() }
        if (!PdfUtils.sameNormalizedNames(ArrayList(basePath), ArrayList(currentPath))) return listOf(parentItem)
        val items = mutableListOf(parentItem)
        for (index in basePath.size until currentPath.size) {
            val builder = current.builder()
            // Segments stay percent-encoded in the URL path; only the shown name is decoded.
            builder.path("/" + currentPath.take(index + 1).joinToString("/") + "/")
            val url = builder.build()
            val name = WebDavXml.percentDecode(currentPath[index])
            items.add(FolderItem(url, name))
        }
        return items
    }

    /**
     * Directories come first in either order; NAME sorts by collated name, and DATE puts the
     * newest lastModified first with the name breaking ties.
     */
    fun getSortedEntries(): List<WebDavEntry> {
        val state = listingState.value as? ListingState.Loaded ?: return emptyList()
        val entries = state.entries ?: return emptyList()
        val byName = compareBy<WebDavEntry, String>(nameComparator) { it.name }
        val comparator = when (sortOrder.value) {
            SortOrder.NAME -> byName
            SortOrder.DATE -> compareByDescending<WebDavEntry> { it.lastModified }.then(byName)
        }
        return entries.sortedWith(compareBy<WebDavEntry> { !it.isDirectory }.then(comparator))
    }

    /**
     * Sets the folder and Idle at once, so the new folder shows while its listing loads.
     */
    suspend fun navigateTo(url: WebDavUrl) {
        val requestId = ++requestCounter
        currentFolder.value = url
        listingState.value = ListingState.Idle
        val result: ListingState = try {
            val response = webDavClient.propfind(url, 1, Multistatus.LISTING_PROPS) as Multistatus
            val multistatus = response.entries
            // A response with no entries is reported as a not-found failure.
            if (multistatus == null) {
                ListingState.Failed(Failure2(WebDavError.NOT_FOUND, null, false, 6))
            } else {
                val listing = PdfUtils.collectPdfs(response, w82(account.url.url))
                ListingState.Loaded(listing.h as List<RemoteItem>, listing.i as Boolean)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            ListingState.Failed(ErrorMapper.categorize(error))
        }
        // A newer request has started meanwhile; its result wins.
        if (requestId != requestCounter) return
        listingState.value = result
        // Only folders that loaded are remembered, so a failing folder is not restored next time.
        if (result is ListingState.Loaded) {
            settingsStore.preferences.edit {
                putString("lastFolder", url.path())
            }
        }
    }

    /**
     * Shows the provider label, not the server URL.
     */
    override fun toString(): String {
        return "WebDavBrowser(${account.provider.label})"
    }
}
