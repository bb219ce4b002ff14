package unnamed

import android.content.Context
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Pushes books' libraries to their sync catalogs and pulls them back (CitationCatalog.schedulePush
 * and schedulePull); one per process. Per "catalogId|userId" key, pending holds the push running
 * and the one queued behind it, lastPull when the last pull began, and pulling the pulls running.
 * All three are guarded by lock.
 */
class CatalogSyncer(
    private val clients: (String, String) -> CatalogClient,
    private val now: () -> Long,
    private val enabled: () -> Boolean
) {
    val lock = Any()
    val pending = HashMap<String, PendingPush>()
    val lastPull = HashMap<String, Long>()
    val pulling = HashSet<String>()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Whether pushes may run: a catalog server is set. */
    fun isEnabled(): Boolean = enabled()

    /** The current time in epoch milliseconds. */
    fun clock(): Long = now()

    /** The client of one catalog for one user. */
    fun clientFor(catalogId: String, userId: String): CatalogClient = clients(catalogId, userId)
}

/**
 * The catalog sync server's client for one catalog and user. The server's base URL is the setting
 * [KEY_SERVER_URL] of the SharedPreferences [PREFS]; with none set every call fails.
 */
class CatalogClient(private val baseUrl: String?, val catalogId: String, val userId: String) {

    /** Sends the changed entries of a library to the catalog. */
    suspend fun push(credentials: SyncCredentials, payload: PushPayload) {
        val request = Request.Builder()
            .url(entriesUrl().build())
            .header("X-Catalog-Owner", credentials.ownerId)
            .post(payload.toJson().toString().toRequestBody(JSON))
            .build()
        withContext(Dispatchers.IO) {
            http.newCall(request).execute().use {
                if (!it.isSuccessful) {
                    throw IOException("catalog push failed: HTTP " + it.code)
                }
            }
        }
    }

    /** The catalog's entries as the target user sees them in the owner's catalog. */
    suspend fun pull(target: PullTarget): CatalogPull {
        val url = entriesUrl().addQueryParameter("user", target.userId)
        if (target.ownerId != null) {
            url.addQueryParameter("owner", target.ownerId)
        }
        val request = Request.Builder().url(url.build()).get().build()
        val text = withContext(Dispatchers.IO) {
            http.newCall(request).execute().use {
                if (!it.isSuccessful) {
                    throw IOException("catalog pull failed: HTTP " + it.code)
                }
                it.body?.string() ?: ""
            }
        }
        return CatalogPull.parse(JSONObject(text))
    }

    private fun entriesUrl(): HttpUrl.Builder {
        val base = baseUrl?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("no catalog server is set")
        return base.toHttpUrl().newBuilder()
            .addPathSegment("catalogs")
            .addPathSegment(catalogId)
            .addPathSegment("entries")
    }

    companion object {
        const val PREFS = "catalog_sync"
        const val KEY_SERVER_URL = "server_url"

        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val http by lazy { OkHttpClient() }

        /** The catalog server's base URL as set on this device; null when none is. */
        @JvmStatic
        fun serverUrl(context: Context): String? =
            context.getSharedPreferences(PREFS, 0).getString(KEY_SERVER_URL, null)?.takeIf { it.isNotBlank() }
    }
}

/** What a push sends: the changed entries, every entry's position, removed ids, and who sent it when. */
class PushPayload(
    val entries: Map<String, String>,
    val positions: Map<String, Int>,
    val removedIds: Set<String>,
    val revision: Long,
    val deviceName: String,
    val userId: String,
    val note: String?,
    val stamp: String
) {
    fun toJson(): JSONObject = JSONObject()
        .put("entries", JSONObject(entries))
        .put("positions", JSONObject(positions))
        .put("removed", JSONArray(removedIds))
        .put("revision", revision)
        .put("device", deviceName)
        .put("user", userId)
        .putOpt("note", note)
        .put("stamp", stamp)
}

/** What a pull brings: the catalog's revision, its entries and their positions, and the ids removed. */
class CatalogPull(
    val revision: Long,
    val entries: Map<String, String>,
    val positions: Map<String, Int>,
    val removedIds: Set<String>
) {
    companion object {
        fun parse(json: JSONObject): CatalogPull {
            val entries = LinkedHashMap<String, String>()
            json.optJSONObject("entries")?.let { map -> map.keys().forEach { entries[it] = map.getString(it) } }
            val positions = HashMap<String, Int>()
            json.optJSONObject("positions")?.let { map -> map.keys().forEach { positions[it] = map.getInt(it) } }
            val removed = LinkedHashSet<String>()
            json.optJSONArray("removed")?.let { list -> for (i in 0 until list.length()) removed.add(list.getString(i)) }
            return CatalogPull(json.optLong("revision", 0L), entries, positions, removed)
        }
    }
}

/** Whose catalog a pull reads (null: the user's own) and for which user. */
class PullTarget(val ownerId: String?, val userId: String)

/** The push running for a key; next is the push queued to run after it (a newer one replaces it). */
class PendingPush {
    var next: SyncTasks? = null
}

/** Who syncs a library: the user, the share the library came through (null when the user's own), the device. */
class SyncSession(
    @JvmField val user: SyncUser,
    @JvmField val share: CatalogShare?,
    @JvmField val deviceName: String,
    private val syncEnabled: Boolean
) {
    /** Whether this session's library may sync at all. */
    fun canSync(): Boolean = syncEnabled
}

/** A user of a sync session. */
class SyncUser(@JvmField val id: String)

/** A catalog shared with a user by its owner; revoked once the owner took the share back. */
class CatalogShare(@JvmField val ownerId: String, @JvmField val revoked: Boolean)

/** Told about a scheduled push; CitationCatalog.schedulePush takes one. */
interface PushCallback

/** The caller of CitationCatalog.schedulePull. */
interface CallerScope

/**
 * A book's citation entries on this device: each entry's text by id in list order, the ids changed
 * since the last push, the ids removed, and the state's revision.
 */
class Library {
    @JvmField
    val state = LibraryState()
    private val entries = LinkedHashMap<String, String>()
    private val dirty = LinkedHashSet<String>()
    private val removed = LinkedHashSet<String>()

    /** The entries changed since the last push, by id. */
    @Synchronized
    fun dirtyEntries(): Map<String, String> = dirty.filter { entries.containsKey(it) }.associateWith { entries.getValue(it) }

    /** Every entry's position in the list, by id. */
    @Synchronized
    fun entryMap(): Map<String, Int> = entries.keys.withIndex().associate { it.value to it.index }

    /** The ids removed since the last push. */
    @Synchronized
    fun removedIds(): Set<String> = LinkedHashSet(removed)

    /** Puts an entry at the end of the list, or replaces its text, for the next push. */
    @Synchronized
    fun put(id: String, text: String) {
        entries[id] = text
        removed.remove(id)
        dirty.add(id)
    }

    /** Takes in a pull: its entries replace the catalog's, in its positions; its removed ids go. */
    @Synchronized
    fun applyPulled(pull: CatalogPull, note: String) {
        for (id in pull.removedIds) {
            entries.remove(id)
            dirty.remove(id)
        }
        for ((id, text) in pull.entries) {
            if (!dirty.contains(id)) {
                entries[id] = text
            }
        }
        val ordered = entries.keys.sortedBy { pull.positions[it] ?: Int.MAX_VALUE }
        val copy = LinkedHashMap<String, String>()
        ordered.forEach { copy[it] = entries.getValue(it) }
        entries.clear()
        entries.putAll(copy)
        state.advanceTo(pull.revision)
        AppLog.info("sync", "catalog pulled at revision " + pull.revision, note)
    }
}

/**
 * The citation libraries of the papers read in this process, by document id, synced with each
 * paper's catalog as the active account: pulled when the reader's citation search opens, pushed
 * after it adds a cited work. A paper without a catalog record (CitationCatalog.findCredentials)
 * does not sync.
 */
object CitationLibraries : CallerScope {
    private val libraries = HashMap<String, Library>()

    /** The library of book, made empty on first use. */
    @Synchronized
    fun of(bookId: String): Library = libraries.getOrPut(bookId) { Library() }

    /** Pulls book's catalog into its library. */
    fun pull(context: Context, bookId: String) {
        val credentials = CitationCatalog.findCredentials(context, bookId) ?: return
        CitationCatalog.KIND_1.schedulePull(context, credentials, of(bookId), session(), bookId, this)
    }

    /** Puts a citation into book's library and pushes it to the book's catalog. */
    fun add(context: Context, bookId: String, id: String, text: String) {
        val library = of(bookId)
        library.put(id, text)
        val credentials = CitationCatalog.findCredentials(context, bookId) ?: return
        CitationCatalog.KIND_1.schedulePush(context, credentials, library, session(), bookId, null)
    }

    /** The active account on this device, syncing its own catalogs. */
    private fun session() = SyncSession(SyncUser(Accounts.active().id), null, android.os.Build.MODEL, true)
}

/** A library's revision counter. */
class LibraryState {
    private var revision = 0L

    /** The state as it is now. */
    @Synchronized
    fun snapshot(): Snapshot = Snapshot(revision)

    @Synchronized
    fun advanceTo(value: Long) {
        if (value > revision) {
            revision = value
        }
    }

    /** A library state at one moment. */
    class Snapshot(@JvmField val revision: Long)
}

/** A push of one payload to a catalog (kind 25), run by PushJobs. */
class SyncTasks(
    private val credentials: SyncCredentials,
    private val payload: PushPayload,
    private val client: CatalogClient,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            25 -> client.push(credentials, payload)
            else -> throw IllegalStateException("SyncTasks has no kind $kind")
        }
    }
}

/**
 * The coroutine of the pushes of one key (kind 21): runs task, then each push queued behind it,
 * until none is left; then the key is free for a new push. A failed push is logged and the next
 * one still runs.
 */
class PushJobs(
    private val task: SyncTasks,
    private val syncer: CatalogSyncer,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 21) {
            throw IllegalStateException("PushJobs has no kind $kind")
        }
        var next: SyncTasks? = task
        try {
            while (next != null) {
                try {
                    next()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLog.warn("sync", "catalog push failed", e.javaClass.simpleName)
                }
                next = synchronized(syncer.lock) {
                    val slot = syncer.pending[key]
                    val queued = slot?.next
                    if (queued == null) {
                        syncer.pending.remove(key)
                    } else {
                        slot.next = null
                    }
                    queued
                }
            }
        } catch (e: Throwable) {
            synchronized(syncer.lock) {
                syncer.pending.remove(key)
            }
            throw e
        }
    }
}

/**
 * The coroutine of one pull (kind 1): reads the target's catalog and, while the session may still
 * sync, takes it into the library. The key is freed for the next pull however it ends.
 */
class PullJobs(
    private val client: CatalogClient,
    private val syncer: CatalogSyncer,
    private val session: SyncSession,
    private val target: PullTarget,
    private val library: Library,
    private val note: String,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 1) {
            throw IllegalStateException("PullJobs has no kind $kind")
        }
        try {
            val pulled = client.pull(target)
            if (session.canSync()) {
                library.applyPulled(pulled, note)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.warn("sync", "catalog pull failed", e.javaClass.simpleName)
        } finally {
            synchronized(syncer.lock) {
                syncer.pulling.remove(key)
            }
        }
    }
}

/** Functions of an app context: kind 5 makes the catalog client for (catalogId, userId). */
class ContextFunctions(private val context: Context, private val kind: Int) : (String, String) -> CatalogClient {
    override fun invoke(catalogId: String, userId: String): CatalogClient = when (kind) {
        5 -> CatalogClient(CatalogClient.serverUrl(context), catalogId, userId)
        else -> throw IllegalStateException("ContextFunctions has no kind $kind")
    }
}

/** Functions that need nothing: kind 27 is the clock, epoch milliseconds. */
class PlainFunctions(private val kind: Int) : () -> Long {
    override fun invoke(): Long = when (kind) {
        27 -> System.currentTimeMillis()
        else -> throw IllegalStateException("PlainFunctions has no kind $kind")
    }
}

/** Answers read from an app context: kind 8 tells whether a catalog server is set. */
class ContextSuppliers(private val context: Context, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        8 -> CatalogClient.serverUrl(context) != null
        else -> throw IllegalStateException("ContextSuppliers has no kind $kind")
    }
}
