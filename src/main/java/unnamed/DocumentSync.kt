/*
 * Keeps observable sets of document ids: those held on the device and those fetched free. It also
 * decides how a tapped document is opened. loadSyncState rebuilds both sets from the account's
 * cached catalog, and downloadDocument adds to them as files arrive. openDocument tries a web page
 * for items without a file, checks frames and the free allowance, asks the paywall when needed and
 * then launches the open task. Bulk and multi-document syncs are handed off as tasks, and the bulk
 * one starts only when its feature is allowed and bulkGate is empty.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import com.bradania.mendeley.billing.BillingManager
import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.Objects
import kotlinx.coroutines.launch

class DocumentSync(val repository: LibraryViewModel) {
    /**
     * The getter is renamed because its default JVM name would clash with the getSyncedIds()
     * function below, which returns the set rather than the state.
     */
    @get:JvmName("getSyncedIdsState")
    val syncedIds: MutableState2 = StateFactory.create(emptySet<String>())
    /**
     * Ids of held documents whose fetch result was marked bundled; downloadDocument and
     * loadSyncState fill it alongside syncedIds.
     */
    val freeFetchedIds: MutableState2 = StateFactory.create(emptySet<String>())
    /**
     * downloadBulk starts a new bulk task only while this holds null.
     */
    val bulkGate: MutableState2 = StateFactory.create(null)

    companion object {
        const val NONE = 0
        private val sharedCache = LibraryViewModel.Companion
    }

    /**
     * Fetches the attachment, records the id as synced and returns a descriptor opened on the
     * local file; ParcelFileDescriptor.open throws FileNotFoundException when that file cannot be
     * opened.
     */
    @Throws(FileNotFoundException::class)
    suspend fun downloadDocument(item: Document, flag: Boolean): OpenResult {
        val accountStore = repository.accountStore
        val context: Context = repository.appContext
        val name = item.id
        val title = item.title
        val accountId = repository.currentAccountId
        // Uses the shared exporter when one exists, otherwise a new one, and reports progress to a
        // reporter bound to this instance.
        val result = (ReadingModeExporter.instance ?: ReadingModeExporter(0)).openAttachment(accountStore, context, name, title, title, ProgressReporter(17, this))
        // When flag is set, frame options keyed by the remote key are stored for the file's Uri
        // before the result is returned.
        if (flag) {
            DocumentFrames.store(Uri.fromFile(result.file), DocumentFrames.optionsFor(null, result.remoteKey))
        }
        val remoteKey = result.remoteKey
        val file: File = result.file
        var syncContext: MendeleySyncContext? = null
        // Without a remote key no sync context is built, so the result carries null.
        if (remoteKey != null) {
            // The context takes the file's content hash and the library's group (null: the personal one).
            syncContext = MendeleySyncContext(repository.accountStore, item.id, result.revision ?: remoteKey, repository.group?.id, result.bundled)
        }
        // A new set is built and stored so observers of the state see the change; adding an id
        // that is already present leaves the set equal.
        val set = getSyncedIds() + item.id
        syncedIds.setValue(set)
        if (result.bundled) {
            val freeState = freeFetchedIds
            freeState.setValue((freeState.value as Set<String>) + item.id)
        }
        // requireNonNull throws NullPointerException rather than returning a result without a
        // descriptor.
        return OpenResult(Objects.requireNonNull(ParcelFileDescriptor.open(file, 268435456)), file, syncContext)
    }

    fun downloadBulk(list: ArrayList<Document>) {
        // All three conditions must hold: the feature is allowed, there is something to download
        // and no bulk gate is set; otherwise the call does nothing.
        if (FeatureAccess.isAllowed(Feature.BULK_DOWNLOAD) && list.isNotEmpty() && bulkGate.value == null) {
            val bulkTask = DocumentSyncBulk(this, list, 19)
            val interceptor = repository.actionInterceptor
            // When an interceptor is set, it receives the task instead of the task running here,
            // so it decides whether and when the task runs.
            if (interceptor != null) {
                interceptor.invoke(bulkTask)
                return
            }
            bulkTask.invoke()
        }
    }

    fun getSyncedIds(): Set<String> {
        // Unchecked cast; this class only ever assigns sets of ids to the state.
        return syncedIds.value as Set<String>
    }

    fun getUnsyncedDocuments(): ArrayList<Document> {
        val iterable = repository.documents
        val list = ArrayList<Document>()
        // Repository order is kept: documents a, b and c with b synced yield [a, c].
        for (element in iterable) {
            val item = element
            if (!getSyncedIds().contains(item.id)) {
                list.add(element)
            }
        }
        return list
    }

    /**
     * The steps run in order: a web page for an unsynced item without a file, then the frame and
     * free-allowance checks that may skip the paywall, then the paywall, and last the open task.
     */
    fun openDocument(item: Document, callback: TriFunction) {
        val unavailable = EntitlementStatus.Free
        val contains = getSyncedIds().contains(item.id)
        if (!contains) {
            // hasFile must be exactly false; if the browser launch fails, the call falls through
            // to the normal open path.
            if (item.hasFile == false && NameTool.webPageFor(item) != null && openInBrowser(item, TriggerSource.TAP)) {
                ErrorSource.current = null
                return
            }
        }
        // i stays 1 only for an unsynced document that is framed or, with a Free status, is
        // already in the stored free-fetched list; that case skips the paywall below.
        var i = 1
        val framed: Boolean
        if (!contains) {
            // The frame lookup reads every cached catalog entry of the account, keeps the entries
            // for this document and asks whether any of their frame options has a frame.
            val prefs = repository.appContext.getSharedPreferences(AccountPrefs.joinKey("sync_catalog", repository.accountStore.getAccountLabel()), 0)
            val all: Map<String, *> = prefs.getAll()
            val entries = ArrayList<Any>()
            for (entry in all.entries) {
                val key = entry.key as String
                val value = entry.value
                // Non-string values and entries that fail to decode are skipped.
                val text: String? = if (value is String) value else null
                val parsed: Any? = if (text != null) CatalogStore.decode(key, text) else null
                if (parsed != null) {
                    entries.add(parsed)
                }
            }
            val matching = ArrayList<Any>()
            for (candidate in entries) {
                if ((candidate as CatalogEntry).documentKey == item.id) {
                    matching.add(candidate)
                }
            }
            val options = ArrayList<Any>()
            for (candidate in matching) {
                val cacheEntry = candidate as CatalogEntry
                options.addAll(DocumentFrames.optionsFor(cacheEntry.id, cacheEntry.id))
            }
            framed = DocumentFrames.hasFrame(options)
        } else {
            framed = false
        }
        // For example, an unsynced, unframed document with status Free whose id is in the stored
        // list keeps i at 1; any other status, or an absent id, sets i to 0.
        if (!contains) {
            if (!framed) {
                val context = repository.appContext
                val documentId = item.id
                val entitlement = BillingManager.entitlement
                val status = entitlement.status
                val sharedPreferences: SharedPreferences = context.getApplicationContext()
                    .getSharedPreferences("purchase_allowance", 0)
                val freeIds = IdListCodec.decode(sharedPreferences.getString("scholar.purchase.freeFetchedDocumentIDs", null))
                // Without billing, a paper already fetched for free may still be opened.
                if (status != unavailable || !freeIds.contains(documentId)) {
                    i = 0
                }
            }
        } else {
            i = 0
        }
        if (i != 0) {
            Log.d("SampleAppBilling", "gate open allowed: freePaper doc=" + item.id + " frame=" + framed)
        }
        // An entitled user passes. Otherwise the gate is asked for the second-paper feature when
        // the status is Free, or for the download feature if not, and a refusal clears the error
        // source and stops.
        if (!contains && i == 0) {
            val entitlement = BillingManager.entitlement
            if (!(entitlement.isEntitled() || FeatureGate.request(if (entitlement.status == unavailable) PaywallFeature.SECOND_PAPER else PaywallFeature.DOWNLOAD))) {
                ErrorSource.current = null
                return
            }
        }
        // Synced documents reach this point without any paywall check.
        repository.scope.launch(block = OpenDocumentTask(this, item, framed, callback, contains, null))
    }

    /**
     * Returns true only when an activity accepted the view intent; a missing web page, no handler
     * or a SecurityException all yield false.
     */
    fun openInBrowser(item: Document, trigger: TriggerSource): Boolean {
        val link = NameTool.webPageFor(item) ?: return false
        var opened = false
        val intent = Intent("android.intent.action.VIEW", Uri.parse(link.url))
            .addCategory("android.intent.category.BROWSABLE").addFlags(268435456)
        try {
            repository.appContext.startActivity(intent)
            opened = true
        } catch (e: ActivityNotFoundException) {
        } catch (e: SecurityException) {
        }
        if (opened) {
            val source = link.source
            val params = arrayOfNulls<Pair<String, String>>(3)
            params[0] = Pair("feature", "web_page_opened")
            params[1] = Pair("source", source.label)
            params[2] = Pair("trigger", trigger.label)
            // The event is recorded only after a successful launch and carries the link's source
            // and the trigger labels.
            Analytics.recordEvent(Analytics.INSTANCE, "Feature.used", mapOf(*params.requireNoNulls()), 4)
        }
        return opened
    }

    /**
     * Rebuilds both sets from this account's cached entries, counting only those whose file still
     * exists. An entry whose file is gone counts as neither synced nor free. Duplicate document
     * ids collapse into one. The notes' sync state of the papers held is loaded with them.
     */
    fun loadSyncState() {
        val context = repository.appContext
        val accountStore = repository.accountStore
        val prefsName = AccountPrefs.joinKey("sync_catalog", accountStore.getAccountLabel())
        val all: Map<String, *> = context.getSharedPreferences(prefsName, 0).getAll()
        val entries = ArrayList<Any>()
        for (entry in all.entries) {
            val key = entry.key as String
            val value = entry.value
            val text: String? = if (value is String) value else null
            val parsed: Any? = if (text != null) CatalogStore.decode(key, text) else null
            if (parsed != null) {
                entries.add(parsed)
            }
        }
        val present = ArrayList<Any>()
        for (candidate in entries) {
            // An entry counts only while its file exists on disk for this account.
            if (accountStore.getDocumentFile((candidate as CatalogEntry).id).exists()) {
                present.add(candidate)
            }
        }
        val presentIds = ArrayList<String>(present.size)
        for (candidate in present) {
            presentIds.add((candidate as CatalogEntry).documentKey)
        }
        val set = presentIds.toSet()
        syncedIds.setValue(set)
        @Suppress("UNCHECKED_CAST")
        AnnotationSyncStatus.load(present as List<CatalogEntry>) { accountStore.getDocumentFile(it.id) }
        // Free ids come from the same present entries, so every free id is also in the synced set.
        val free = ArrayList<Any>()
        for (candidate in present) {
            if ((candidate as CatalogEntry).bundled) {
                free.add(candidate)
            }
        }
        val freeIds = ArrayList<String>(free.size)
        for (candidate in free) {
            freeIds.add((candidate as CatalogEntry).documentKey)
        }
        val freeSet = freeIds.toSet()
        freeFetchedIds.setValue(freeSet)
    }

    fun syncDocuments(list: List<Document>) {
        // An empty list returns before the selection is cleared.
        if (list.isEmpty()) {
            return
        }
        val r = repository
        r.clearSelection()
        val ids = ArrayList<String>(list.size)
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            ids.add(iterator.next().id)
        }
        // Duplicate ids collapse here before the task is launched on the repository's scope.
        val set = ids.toSet()
        r.scope.launch(block = SyncDocumentsTask(this, set, null, 4))
    }

}
