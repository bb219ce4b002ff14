/*
 * Turns JSON records of papers, attached files and tag lists into catalog objects, and holds
 * helpers for file names, accent folding, retry delays, chat-template splitting and loading a
 * native llama model. The class implements several small callback interfaces, and its `kind` field
 * picks the branch in `create(container)` and `toString`. `buildPaperRecord` parses a node with
 * `parsePaper`, which reads authors through `parseAuthors`, and then fills empty fields from a
 * second JSON object. `loadLlamaSession` checks that the native runtime is available before
 * `openLlamaContext` loads the model and makes a context. `collectCitations` removes duplicate
 * entries by key before asking the resolver, then maps the results back onto every id.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzabu
import com.bradania.mendeley.translation.LlamaRuntime
import com.bradania.mendeley.translation.LlamaTranslator
import java.io.IOException
import java.io.OutputStream
import java.nio.file.attribute.FileAttribute
import java.nio.file.attribute.PosixFilePermissions
import java.text.Normalizer
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.reflect.KClass
import org.json.JSONObject

/**
 * Only `create(container)` and `toString` read `kind`; every other override behaves the same for
 * all kinds.
 */
class PaperTools(@JvmField val kind: Int) :
    ViewModelFactory, StreamOpener, FileAttributeSource, Transformer, ComponentCreator, ValueSupplier {

    /**
     * When either `packets` or `citations` is empty, the resolver is never called and the result
     * holds no citations, though `packets` and `forceLatest` are still passed through.
     */
    suspend fun collectCitations(
        packets: List<QueryPacket>,
        citations: Map<String, CitationEntry>,
        style: CitationStyleSpec,
        forceLatest: Boolean,
        store: SourceIdResolver,
    ): CitationResult {
        val sourceIds = if (packets.isEmpty() || citations.isEmpty()) {
            emptyMap()
        } else {
            val unique = mutableListOf<CitationEntry>()
            val seen = HashSet<String>()
            for (citation in citations.values) {
                // `seen.add` returns false for a key already met, so only the first entry per key
                // is sent. If ids "a" and "b" both have key "k", one entry is resolved and both
                // ids later get the same Citation.
                if (seen.add(citation.key())) unique.add(citation)
            }
            store.resolveSourceIds(unique, style) as Map<String, Citation>
        }
        // A LinkedHashMap keeps the order in which `citations` yields its ids.
        val out = LinkedHashMap<String, Citation>()
        for ((id, citation) in citations) {
            // Ids whose key the resolver did not return are left out of the result rather than
            // mapped to null.
            val resolved = sourceIds[citation.key()] ?: continue
            out[id] = resolved
        }
        return CitationResult(style, packets, out, forceLatest)
    }

    /**
     * Each call returns a new empty set that keeps insertion order.
     */
    override fun get(): Any = LinkedHashSet<Any?>()

    override fun create(modelClass: Class<*>): ScreenModel = ModelInstantiator.instantiate(modelClass)

    /**
     * The extras are ignored, and both this overload and the KClass one end in the single-argument
     * `create`.
     */
    override fun create(modelClass: Class<*>, extras: FactoryExtras): ScreenModel = create(modelClass)

    override fun create(modelClass: KClass<*>, extras: FactoryExtras): ScreenModel = create(modelClass.java, extras)

    /**
     * A null passes through, and any value that is not a ByteArray fails the cast with
     * ClassCastException.
     */
    override fun apply(value: Any?): Any? = value as ByteArray?

    override fun create(container: ComponentLookup): Any = when (kind) {
        // For kind 17 the component is built from the container's Context plus a dependency taken
        // from the `SharedRegistry` singleton.
        17 -> {
            val context = container.get(Context::class.java) as Context
            val resources = ContextResources(context)
            val dependency = SharedRegistry.getInstance().get(SharedDependency::class.java) as SharedDependency
            ContextComponent(context, resources, dependency)
        }
        19 -> {
            // For kind 19 the registry's cache is made on first use (an `InstanceCache(0)`) while
            // the class lock is held, and the shared instance is then fetched or made for a new
            // key.
            val shared = synchronized(InstanceRegistry::class.java) {
                val key = InstanceKey()
                synchronized(InstanceRegistry::class.java) {
                    var cache = InstanceRegistry.cache
                    if (cache == null) {
                        cache = InstanceCache(0)
                        InstanceRegistry.cache = cache
                    }
                    cache.getOrCreate(key) as SharedInstance
                }
            }
            SharedInstanceComponent(shared)
        }
        else -> DefaultContextComponent(container.get(Context::class.java) as Context)
    }

    @Throws(IOException::class)
    override fun open(context: OpenContext): Any {
        // The backend stream is the innermost stream. Any wrapper is added after it in `streams`,
        // so the last element is the outermost one.
        val stream = context.backend.openForAppend(context.encodedUri)
        val streams = ArrayList<OutputStream>()
        streams.add(stream)
        val monitors = context.monitors
        if (!monitors.isEmpty()) {
            val originalUri: Uri = context.originalUri
            val outputMonitors = ArrayList<OutputMonitor>()
            for (element in monitors) {
                val monitor = element as UriMonitor
                // Each monitor's map is read only while its own lock is held; monitors with no
                // entry for the original Uri add nothing.
                val outputMonitor = synchronized(monitor.lock) {
                    monitor.outputMonitors[originalUri] as OutputMonitor?
                }
                if (outputMonitor != null) outputMonitors.add(outputMonitor)
            }
            val monitored = if (!outputMonitors.isEmpty()) MonitoredOutputStream(stream, outputMonitors) else null
            if (monitored != null) streams.add(monitored)
        }
        // Only whether any transform exists is checked; the first one is cast but not applied.
        val transforms = context.transforms.listIterator(0)
        if (transforms.hasNext()) {
            transforms.next() as StreamTransform
            // The opened stream is closed before the exception is thrown, so a failed open does
            // not leave the append handle open.
            val last = CollectionHelper.last(streams) as OutputStream?
            last?.close()
            throw zzabu("wrapForAppend not supported by compress")
        }
        // After the reverse, index 0 holds the last stream added. For [raw, monitored] the
        // monitored wrapper is returned; with no matching monitors the raw stream is returned.
        Collections.reverse(streams)
        return streams[0]
    }

    /**
     * This is a POSIX attribute giving the owner read, write and execute rights and giving no
     * rights to group or others.
     */
    override fun fileAttribute(): FileAttribute<*> =
        PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwx------"))

    override fun toString(): String = when (kind) {
        9 -> "ReusedSlotId"
        else -> super.toString()
    }

    companion object {

        @JvmField
        var instance: PaperTools? = null

        /**
         * Keeps only printable ASCII from 32 to 126, minus the double quote, then ensures a ".pdf"
         * ending. For example, `Résumé"x` becomes "Rsumx.pdf" and a string of spaces becomes
         * "import.pdf".
         */
        fun sanitizeFileName(s: String): String {
            val sb = StringBuilder()
            for (c in s) { if (c.code >= 32 && c.code < 127 && c != '"') sb.append(c) }
            var name = sb.toString()
            if (name.isBlank()) name = "import"
            if (!name.endsWith(".pdf", ignoreCase = true)) name += ".pdf"
            return name
        }

        /**
         * NFD decomposition splits accented letters into a base letter plus combining marks
         * (category Mn), which the regex removes before lower-casing, so "Élan" becomes "elan".
         */
        fun stripAccents(s: String): String =
            Normalizer.normalize(s, Normalizer.Form.NFD).replace("\\p{Mn}+".toRegex(), "").lowercase()

        @JvmStatic
        fun parsePaper(token: JSONObject): CatalogItem {
            val authorArr = token.optJSONArray("authors")
            // An author entry that is not a JSON object makes `getJSONObject` throw.
            val authorObjs = if (authorArr != null) (0 until authorArr.length()).map { authorArr.getJSONObject(it) } else emptyList()
            // Each author is written last name first, and blank parts are dropped, so {last_name
            // "Lee", first_name "Ann"} gives "Lee Ann" and a missing first name gives just "Lee".
            val authorsLine = authorObjs.joinToString(", ") { obj ->
                listOf(obj.optString("last_name"), obj.optString("first_name")).filter { !it.isBlank() }.joinToString(" ")
            }
            val authors = parseAuthors(token)
            val authorNames = authors.map { it.fullName() }
            return CatalogItem(
                id = token.getString("id"),
                title = token.optString("title", "(no title)"),
                year = if (token.has("year")) token.getInt("year") else null,
                authors = authorsLine,
                authorNames = authorNames,
                source = token.optString("source").takeIf { it.isNotEmpty() },
                read = token.optBoolean("read", false),
                starred = token.optBoolean("starred", false),
                created = token.optString("created").takeIf { it.isNotEmpty() },
                modified = token.optString("last_modified").takeIf { it.isNotEmpty() },
                tags = listOf("tags", "keywords").flatMap { key ->
                    token.optJSONArray(key)?.let { a -> (0 until a.length()).map { a.getString(it) } } ?: emptyList()
                }.filter { !it.isBlank() }.toSet().toList(),
                authored = token.optBoolean("authored", false),
                doi = token.optJSONObject("identifiers")?.optString("doi")?.lowercase()?.takeIf { it.isNotEmpty() },
                arxiv = token.optJSONObject("identifiers")?.optString("arxiv")?.lowercase()?.takeIf { it.isNotEmpty() },
                fileAttached = if (token.has("file_attached")) token.optBoolean("file_attached") else null,
                citationKey = if (token.isNull("citation_key")) null else token.optString("citation_key").trim().takeIf { it.isNotEmpty() },
                website = token.optJSONArray("websites")?.let { arr ->
                    (0 until arr.length()).asSequence().map { arr.optString(it) }.firstOrNull { UrlParser.parseOrNull(it) != null }
                },
            )
        }

        /**
         * The file entry that a document's JSON carries under "file" (as the answer to an upload
         * of a PDF does), read like an entry of the file list; null when there is none.
         */
        fun parseFileEntry(token: JSONObject): FileEntry? {
            // `file_name` and `mime_type` become empty strings when absent, while an empty
            // `filehash` becomes null.
            val file = token.optJSONObject("file") ?: return null
            return FileEntry(
                id = file.getString("id"),
                fileName = file.optString("file_name"),
                mimeType = file.optString("mime_type"),
                fileHash = file.optString("filehash").takeIf { it.isNotEmpty() },
            )
        }

        fun parseTaggedItem(token: JSONObject): DocumentTags {
            val arr = token.optJSONArray("tags")
            // JSON nulls are skipped before `optString`, and blank strings are dropped afterwards.
            // Unlike the tags in `parsePaper`, duplicates are kept here.
            val strings = arr?.let { a -> (0 until a.length()).filter { !a.isNull(it) }.map { a.optString(it) } } ?: emptyList()
            return DocumentTags(
                id = token.getString("id"),
                groupId = if (token.isNull("group_id")) null else token.optString("group_id").takeIf { it.isNotEmpty() },
                tags = strings.filter { !it.isBlank() },
            )
        }

        // Splits a chat template at its system and user slot markers; null unless each marker occurs exactly once, system first.
        fun splitChatTemplate(system: String, user: String, template: String, closeThinking: Boolean): List<PromptPart>? {
            val systemAt = template.indexOf("BRADANIA-SYSTEM-SLOT")
            if (systemAt >= 0) {
                // 20 is the length of "BRADANIA-SYSTEM-SLOT", so this index is the first character
                // after the marker.
                val afterSystem = systemAt + 20
                val userAt = template.indexOf("BRADANIA-USER-SLOT", afterSystem)
                if (userAt >= 0) {
                    // 18 is the length of "BRADANIA-USER-SLOT".
                    val afterUser = userAt + 18
                    // `indexOf` has already found the first system marker and the first user
                    // marker after it. These three checks therefore cover every other place a
                    // second marker could appear: a later system marker, a later user marker, or a
                    // user marker before the system one.
                    if (template.indexOf("BRADANIA-SYSTEM-SLOT", afterSystem) < 0 &&
                        template.indexOf("BRADANIA-USER-SLOT", afterUser) < 0 &&
                        !template.substring(0, systemAt).contains("BRADANIA-USER-SLOT")
                    ) {
                        // With `closeThinking` set, an empty think block is appended after the
                        // template's tail.
                        val suffix = if (closeThinking) "<think>\n\n</think>\n\n" else ""
                        // Template text (flag true) alternates with inserted content (flag false).
                        // A template "A[system]B[user]C" gives "A", system, "B", user, and "C"
                        // plus the suffix.
                        return listOf(
                            PromptPart(template.substring(0, systemAt), true),
                            PromptPart(system, false),
                            PromptPart(template.substring(afterSystem, userAt), true),
                            PromptPart(user, false),
                            PromptPart(template.substring(afterUser) + suffix, true),
                        )
                    }
                }
            }
            return null
        }

        fun retryDelaySeconds(response: ResponseHeaders, attempt: Int): Double {
            val now = System.currentTimeMillis().toDouble()
            // Without usable headers the backoff doubles per attempt up to 30 seconds: attempt 3
            // gives 8, and attempt 6 or more gives 30.
            var delay = min(30.0, 2.0.pow(attempt).toDouble())
            val retryAfter = response.header("Retry-After")
            if (retryAfter != null) {
                val seconds = NumberParser.parseOrNull(retryAfter.trim())
                // A numeric Retry-After is clamped to between 1 and 60 seconds, so "0" gives 1 and
                // "120" gives 60.
                if (seconds != null) return min(60.0, max(1.0, seconds))
                val date = runCatching { ZonedDateTime.parse(retryAfter, DateTimeFormatter.RFC_1123_DATE_TIME) }.getOrNull()
                // An RFC 1123 date gives the seconds left until that time, clamped the same way,
                // so a date already past gives 1.
                if (date != null) return min(60.0, max(1.0, (date.toInstant().toEpochMilli() - now) / 1000.0))
            }
            val reset = response.header("X-Rate-Limit-Reset") ?: response.header("X-RateLimit-Reset")
            if (reset != null) {
                val resetAt = NumberParser.parseOrNull(reset.trim())
                // The reset header is read as epoch seconds and used only if it lies in the
                // future. This value is capped at 60 but has no 1-second floor, so a reset 0.4 s
                // away gives 0.4; a reset already past keeps the backoff.
                if (resetAt != null && resetAt > now / 1000.0) delay = min(60.0, resetAt - now / 1000.0)
            }
            return delay
        }

        fun parseAuthors(token: JSONObject): List<PersonName> {
            // With no "authors" array the list is empty. Elements that are not objects make
            // `getJSONObject` throw, and authors whose full name is blank are dropped.
            val arr = token.optJSONArray("authors") ?: return emptyList()
            val out = (0 until arr.length()).map { i ->
                val a = arr.getJSONObject(i)
                PersonName(a.optString("first_name"), a.optString("last_name"))
            }
            return out.filter { !it.fullName().isBlank() }
        }

        fun ensureMutableSet(oid: Long, candidate: Any): ArrayMutableSet<*> {
            val coM = StateStore.get(oid, candidate) as ArrayMutableSet<*>
            // A modifiable set is returned itself, not as a copy.
            val cur: ArrayMutableSet<*> = if (coM.isModifiable) coM else {
                // A set that can't be modified is replaced by a copy with doubled capacity (10 when
                // empty, 12 for 6 entries), and the copy is stored back under the same key.
                val n = coM.size; val cap = if (n == 0) 10 else (n + n); coM.withCapacity(cap).also { StateStore.put(oid, candidate, it) }
            }
            return cur
        }

        fun resolveTarget(spec: TargetSpec?, fallbackLocation: String?, fallbackIndex: Int, mode: TargetMode?): ResolvedTarget? {
            var location = fallbackLocation
            if (spec != null) {
                // A blank location in `spec` does not override `fallbackLocation`.
                val specLocation = spec.location.takeIf { !it.isBlank() }
                if (specLocation != null) location = specLocation
            }
            if (location != null) {
                val normalized = LocationNormalizer.normalize(location)?.takeIf { !it.isBlank() }
                if (normalized != null) {
                    var index = fallbackIndex
                    if (spec != null) {
                        val first = spec.positions.firstOrNull()
                        if (first != null) index = first.index
                    }
                    // Negative indexes are clamped to 0. A spec with no positions and
                    // `fallbackIndex` -3 yields index 0.
                    index = if (index < 0) 0 else index
                    return ResolvedTarget(normalized, index, spec?.id, mode)
                }
            }
            return null
        }

        fun loadLlamaSession(path: String, threadMode: Int, extra: String): TextGenerationSession {
            val safePath = path
            if (threadMode and 2 != 0) {
                // Default name taken from the last path segment; not used further.
                val fileName = path.substringAfterLast('\\', path)
                fileName.substringAfterLast('/', fileName)
            }
            // Fails before any file access when the native runtime cannot be loaded.
            if (!LlamaRuntime.isAvailable) throw LlamaTranslator.Failure("sample_llama is not loadable")
            try {
                return openLlamaContext(safePath)
            } catch (failure: LlamaTranslator.Failure) {
                throw failure
            }
        }

        fun openLlamaContext(path: String): TextGenerationSession {
            LlamaRuntime.backendInit()
            // A model handle of 0 means the load failed.
            val model = Profiler.measure("load") { LlamaRuntime.loadModel(path) }
            if (model == 0L) throw LlamaTranslator.Failure("could not load $path")
            // Two cores are kept free, with a minimum of two threads: 8 processors give 6 threads,
            // and 3 give 2.
            val threads = max(2, Runtime.getRuntime().availableProcessors() - 2)
            val ctx = Profiler.measure("context") { LlamaRuntime.newContext(model, threads) }
            if (ctx == 0L) {
                // The model is freed when the context cannot be made. On success, both native
                // handles pass to the returned session.
                LlamaRuntime.modelFree(model)
                throw LlamaTranslator.Failure("could not make a context for $path")
            }
            return TextGenerationSession(model, ctx)
        }

        fun buildPaperRecord(node: JSONObject, preStubServer: JSONObject, added: Instant): CatalogItem {
            // The parsed node wins for every field. `preStubServer` only fills title, authors,
            // year, source, doi and arxiv when the node leaves them empty; id, tags, flags and the
            // other fields come from the node alone.
            val merged = parsePaper(node)
            val authors = preStubServer.optJSONArray("authors")?.let { arr ->
                (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }
            } ?: emptyList()
            val people = authors.map { PersonName(it.optString("first_name"), it.optString("last_name")) }.filter { !it.fullName().isBlank() }
            val identifiers = preStubServer.optJSONObject("identifiers")
            var title = node.optString("title").trim()
            // The title read here replaces the "(no title)" default from `parsePaper`.
            if (title.isEmpty()) title = preStubServer.optString("title")
            var authorLine = merged.authors
            if (authorLine.isBlank()) authorLine = people.joinToString(", ") { it.fullName() }
            var namedRefs = merged.authorNames
            if (namedRefs.isEmpty()) namedRefs = people.map { it.fullName() }
            val year = merged.year ?: if (preStubServer.has("year")) preStubServer.optInt("year") else null
            var source = merged.source
            if (source == null) source = preStubServer.optString("source").trim().takeIf { it.isNotEmpty() }
            var doi = merged.doi
            if (doi == null) doi = identifiers?.optString("doi")?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
            var arxiv = merged.arxiv
            if (arxiv == null) arxiv = identifiers?.optString("arxiv")?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
            // `Instant.toString` gives an ISO-8601 UTC stamp, used for the created and modified
            // fields when the node lacks them.
            val stamp = added.toString()
            val dateAdded = merged.created ?: stamp
            val lastTouched = merged.modified ?: stamp
            return merged.copy(
                title = title, year = year,
                authors = authorLine, authorNames = namedRefs,
                source = source,
                created = dateAdded, modified = lastTouched,
                doi = doi, arxiv = arxiv,
            )
        }
    }
}
