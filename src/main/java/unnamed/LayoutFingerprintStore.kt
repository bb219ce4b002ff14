package unnamed

import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest

/**
 * Persistence for the layout fingerprint in [PreferenceStore]'s preferences:
 * the freshest fingerprint, written as `{paper, fingerprint}`, and the
 * sent-log (pseudonym → sent digest, newest last). A missing log is simply
 * "never sent".
 */
object LayoutFingerprintStore {

    /**
     * Read without locking from any thread. While null, every load returns its empty result and
     * saving only fills the cache.
     */
    @Volatile
    var settings: PreferenceStore? = null

    /** Recent fingerprints and resolved papers by paper id, two of each. */
    val fingerprintCache = BoundedCache<String, LayoutFingerprint>(2)
    val paperCache = BoundedCache<String, PageInput>(2)

    /**
     * The last saved fingerprint, or null when none is saved or it cannot be
     * read.
     */
    fun loadLastFingerprint(): StoredFingerprint? {
        val prefs = settings ?: return null
        val raw = prefs.preferences.getString("reading.layoutFingerprint.last", null) ?: return null
        // Malformed JSON or a missing key yields null rather than an exception, and so does a
        // fingerprint the parser rejects.
        return runCatching {
            val root = JSONObject(raw)
            LayoutFingerprintParser.parse(root.getJSONObject("fingerprint").toString())
                ?.let { StoredFingerprint(requireNotNull(root.getString("paper")), it) }
        }.getOrNull()
    }

    /** The sent log, or an empty one if it never existed, is corrupted, or lacks required fields. */
    fun loadSentLog(): SentLog {
        val prefs = settings ?: return SentLog(emptyList(), emptyMap())
        val raw = prefs.preferences.getString("reading.layoutFingerprint.sent", null)
            ?: return SentLog(emptyList(), emptyMap())
        // A missing key or a non-string value anywhere discards the whole log.
        return runCatching {
            val root = JSONObject(raw)
            val sentJson = root.getJSONObject("sent")
            val orderJson = root.getJSONArray("order")
            val sent = sentJson.keys().asSequence()
                .associateWith { sentJson.getString(it) }
            val order = (0 until orderJson.length()).map { orderJson.getString(it) }
            SentLog(order, sent)
        }.getOrElse { SentLog(emptyList(), emptyMap()) }
    }

    /** The paper record for [paperId], resolved from [page] and then cached. */
    suspend fun fetchPaper(page: PdfPageCache, paperId: String): PageInput =
        paperCache[paperId] ?: ReadingModeExporter.resolvePaper(page).also { paperCache.put(it, paperId) }

    /**
     * Extracts the layout fingerprint from a fresh export's text layer and
     * saves it under a pseudonym derived from [paperId].
     */
    suspend fun saveFingerprint(page: PdfPageCache, paperId: String, text: String) {
        val parts = withContext(IoDispatcher.dispatcher) { buildJson(text) }
        val paper = fetchPaper(page, paperId)
        val fp = withContext(IoDispatcher.dispatcher) {
            ReadingAstWork(paper, parts, text, null, 5).invokeSuspend(UnitValue.INSTANCE) as LayoutFingerprint
        }
        // Example: the pseudonym is "r-" plus twelve hex digits, fourteen characters in all, so
        // the same paper id always maps to the same entry.
        val digest = MessageDigest.getInstance("SHA-256").digest(paperId.toByteArray())
        // Pseudonym: the first six bytes of the id's SHA-256.
        val identifier = "r-" + digest.take(6).joinToString("") { "%02x".format(it) }
        // Cached before the settings check, so the fingerprint is cached even when nothing can be
        // persisted.
        fingerprintCache.put(fp, paperId)
        val prefs = settings ?: return
        val record = JSONObject()
            .put("paper", identifier)
            .put("fingerprint", JSONObject(fp.toJson()))
        prefs.preferences.edit().putString("reading.layoutFingerprint.last", record.toString()).apply()
        recordSent(identifier, fp, prefs)
    }

    /**
     * Reports [fp] when the user opted in and its digest changed, keeping the
     * last 400 papers in the sent log.
     */
    fun recordSent(
        identifier: String,
        fp: LayoutFingerprint,
        prefs: PreferenceStore,
    ) = synchronized(this) {
        val log = loadSentLog()
        // When opted out, nothing is reported and the log is left unchanged.
        if (!prefs.preferences.getBoolean("reading.layoutFingerprint.optIn", false)) return@synchronized
        // An unchanged digest is not reported again.
        if (log.sent[identifier] == fp.hash()) return@synchronized
        Analytics.instance.trackLayoutFingerprint(fp)
        val sent = LinkedHashMap(log.sent)
        val order = log.order.toMutableList()
        // An identifier already in the log keeps its place and only new ones are appended, so
        // eviction follows first send.
        if (sent[identifier] == null) order += identifier
        sent[identifier] = fp.hash()
        // Drops the oldest identifiers from both the order and the map. A 401st new paper evicts
        // exactly one.
        while (order.size > 400) sent.remove(order.removeAt(0))
        val json = JSONObject()
            .put("order", JSONArray(order))
            .put("sent", JSONObject(sent as Map<*, *>))
        prefs.preferences.edit().putString("reading.layoutFingerprint.sent", json.toString()).apply()
    }
}
