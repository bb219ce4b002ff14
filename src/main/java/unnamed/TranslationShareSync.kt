/*
 * Syncs one document's translations with a shared store: it fetches the share, uploads local
 * translations the share lacks or holds with other text, then requests units that nobody has
 * translated yet. Each step is gated by shouldContinue, which rereads savingSwitch, so turning
 * saving off stops the run at the next checkpoint. The per-share cache of the last wants sent is
 * the only state kept between calls. The push decision compares parsed entries and glossary, not
 * raw bytes.
 */
package unnamed

import android.util.Log
import com.bradania.mendeley.core.BradaniaCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONArray
import org.json.JSONObject
import java.util.TreeMap

class TranslationShareSync(
    val shareStore: ShareStore,
    val savingSwitch: SavingSwitch,
    translationSupportTask: TranslationSupportTask,
) {
    /**
     * The support task is itself the function yielding the requester id, later cast to String.
     */
    val requesterId: () -> Any? = translationSupportTask
    /**
     * Maps a unit's value to the translation key used both in share entries and in wants.
     */
    val keyFunction: (String) -> String = BradaniaCore.instance::translationKey
    val mergeFunction: (ByteArray, ByteArray) -> ByteArray? = BradaniaCore.instance::translationShareMerge
    val defaultSupplier: () -> Any? = DefaultSupplier
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val ringDoorbell: (Any?) -> Any? = LambdaGroup(8)
    val lock = Any()

    val running = HashMap<Any?, Any?>()
    val pending = HashSet<String>()
    val results = HashMap<Any?, Any?>()

    // Last wants sent per share, so unchanged requests are not sent again.
    val cache = HashMap<String, List<String>>()

    suspend fun loadTranslations(store: ShareSession, shareKey: String) {
        val document = store.document as ShareDocument
        val plan = store.plan as SharePlan
        val share = store.share as ShareConnection
        if (!shouldContinue("its fetch")) {
            return
        }
        val fetch = (share.client as TranslationSync).loadTranslations()
        if (!shouldContinue("the share")) {
            return
        }
        // Null bytes mean the share holds nothing, so existing is empty and every local
        // translation is given.
        val removedBytes = fetch.bytes
        val documentId = document.documentId
        val sourceHash = document.contentSha1
        val targetLanguage = plan.targetLanguage
        val existing: Map<String, SharedTranslation> =
            if (removedBytes != null) ShareParser.parseEntries(removedBytes) else emptyMap()

        // Local translations that the share does not hold yet, by translation key.
        val entries = LinkedHashMap<String, SharedTranslation>()
        for (item in plan.entries) {
            val order = plan.entriesMap[item.key]
            // Units without a local translation, or marked ignored, are not given; a unit whose
            // text already matches the share's entry under its key is skipped too.
            if (order == null || plan.ignored.contains(item.key)) continue
            val key = keyFunction(item.value)
            val ink = existing[key]
            val entryPoint = plan.overrides[item.key]
            if (ink?.text == order) continue
            // Per-unit overrides win over plan defaults, and a blank override stamp falls back to
            // plan.updatedAt.
            entries[key] = SharedTranslation(
                order,
                entryPoint?.model ?: plan.defaultModel,
                entryPoint?.pipeline ?: 7,
                entryPoint?.stamp?.takeIf { it.isNotEmpty() } ?: plan.updatedAt,
            )
        }

        val glossary = removedBytes?.let { raw ->
            runCatching {
                JSONObject(String(raw, Charsets.UTF_8)).optString("glossary").takeUnless { it.isBlank() }
            }.getOrNull()
        }
        val removedBytes2: ByteArray? = if (entries.isEmpty()) {
            null
        } else {
            // The TreeMap sorts by key, so the same input yields the same entries order; the
            // fetched glossary is preferred over plan.glossary.
            val map = TreeMap<String, SharedTranslation>(entries)
            val shareGlossary = glossary ?: plan.glossary
            val array = JSONArray()
            for (entry in map) {
                array.put(
                    JSONObject()
                        .put("at", entry.value.date)
                        .put("key", entry.key)
                        .put("model", entry.value.model)
                        .put("pipeline", entry.value.pipeline)
                        .put("text", entry.value.text),
                )
            }
            JSONObject()
                .put("contentSha1", sourceHash)
                .put("documentId", documentId)
                .put("entries", array)
                .also { if (shareGlossary != null) it.put("glossary", shareGlossary) }
                .put("kind", "bradania-translation")
                .put("sourceLanguage", "en")
                .put("targetLanguage", targetLanguage)
                .put("updatedAt", plan.updatedAt)
                .put("v", 1)
                .toString()
                .toByteArray(Charsets.UTF_8)
        }

        // With both payloads the merge result is used, or the fetched bytes when merge returns
        // null; with only fetched bytes they are kept as is.
        val merged = when {
            removedBytes != null && removedBytes2 != null -> mergeFunction(removedBytes, removedBytes2) ?: removedBytes
            removedBytes != null -> removedBytes
            removedBytes2 == null -> null
            else -> mergeFunction(removedBytes2, removedBytes2) ?: removedBytes2
        }
        // Only push when the merged share differs in entries or glossary from the fetched one.
        val removedBoolean = if (merged != null) {
            // With nothing fetched, any merged payload is pushed; otherwise equal entries push
            // only on a glossary change, e.g. fetched glossary null and merged carrying one.
            if (removedBytes != null && ShareParser.parseEntries(merged) == existing) {
                val mergedGlossary = runCatching {
                    JSONObject(String(merged, Charsets.UTF_8)).optString("glossary").takeUnless { it.isBlank() }
                }.getOrNull()
                mergedGlossary != glossary
            } else {
                true
            }
        } else {
            false
        }
        val pushResult = PushResult()
        pushResult.given = entries
        pushResult.pushed = removedBoolean

        if (removedBoolean && merged != null) {
            (share.client as TranslationSync).saveTranslations(merged, fetch.revisions)
        }

        // Units without a local translation that are neither in the share nor just given.
        val latest: Map<String, SharedTranslation> =
            if (removedBytes != null) ShareParser.parseEntries(removedBytes) else emptyMap()
        // Given keys count as known, so translations just uploaded are not also requested.
        val givenKeys = pushResult.given.keys
        val keyByUnit = plan.entries.associate { it.key to keyFunction(it.value) }
        val covered = HashSet<String>()
        // coveredUnits yields unit keys, mapped back to translation keys so they can be compared
        // with givenKeys.
        for (unitKey in ShareCoverage.coveredUnits(latest, plan.entries, keyFunction, targetLanguage).keys) {
            val key = keyByUnit[unitKey]
            if (key != null) {
                covered.add(key)
            }
        }
        val known = covered + givenKeys
        // Wants keep plan.entries order, and two units sharing a translation key list it twice.
        val keys = plan.entries
            .filter { plan.entriesMap[it.key] == null }
            .mapNotNull { keyByUnit[it.key] }
            .filter { !known.contains(it) }
            .toList()

        // Lists compare by order and contents, so identical wants are not resent; an empty list is
        // still sent once, with null bytes and a count of 0.
        if (cache[shareKey] == keys || !shouldContinue("the requests")) {
            return
        }
        val requestBytes: ByteArray? = if (keys.isEmpty()) {
            null
        } else {
            JSONObject()
                .put("contentSha1", sourceHash)
                .put("documentId", documentId)
                .put("kind", "bradania-translation-requests")
                .put("requestedAt", plan.updatedAt)
                .put("targetLanguage", targetLanguage)
                .put("v", 1)
                .put("wants", JSONArray(keys))
                .toString()
                .toByteArray(Charsets.UTF_8)
        }
        val requester = requesterId() as String
        (share.client as TranslationSync).sendRequests(requester, requestBytes, keys.size)
        // The cache changes only after sendRequests returns, so a throwing send leaves the old
        // value and the next call retries.
        cache[shareKey] = keys

        // The Boolean the doorbell returns only decides whether the ring is logged.
        if (keys.isNotEmpty() && shouldContinue("the doorbell")) {
            val request = DoorbellRequest(documentId, targetLanguage, keys.size, 0L)
            if (ringDoorbell(request) as Boolean) {
                Log.i("DocTranslate", "doorbell: rang for ${keys.size} units")
            }
        }
        Log.i(
            "DocTranslate",
            "share close: pushed=${pushResult.pushed} gave=${pushResult.given.size} wants=${keys.size}",
        )
    }

    /**
     * Invokes savingSwitch on each call; when it is off, logs the step being skipped and returns
     * false.
     */
    fun shouldContinue(step: String): Boolean {
        if (savingSwitch.invoke() as Boolean) {
            return true
        }
        Log.i("DocTranslate", "share close stopped before $step: saving was turned off")
        return false
    }
}
