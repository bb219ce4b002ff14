/*
 * Gathers unrelated helpers behind one class whose constructor takes only a `kind` number. Of the
 * shown methods, only `install` and `toString` read that number. The helpers cover byte slicing,
 * timestamps, own-key AI requests, SQLite helper creation, image scale factors, HTTP client
 * interceptors, clipboard citation copying and reflective worker creation. The companion keeps one
 * shared instance per kind, and `fetchWithDefaults` routes through `kindNine`. It also holds
 * static helpers that parse tagged unknown fields, build citation text and count library PDFs with
 * pending annotations or ink.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkerParameters
import com.bradania.mendeley.ai.OwnKeyClient
import com.bradania.mendeley.ai.OwnKeyGate
import com.bradania.mendeley.billing.BillingManager
import com.bradania.mendeley.export.NotesExport
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import kotlin.coroutines.CoroutineContext

/**
 * Apart from `install` (kind 12 versus any other) and `toString` (kind 14), every method behaves
 * the same whatever the kind.
 */
class TaskVariant(
    @JvmField val kind: Int
) : ComponentRegistrar, EquivalenceChecker, ByteSlicer, TimeSource, ScaleStrategy, DatabaseHelperFactory, PluginInstaller {
    /**
     * Returns a new array of `i1` bytes copied from offset `i`, so slice(bs, 2, 3) yields
     * bs[2..4]. A negative length or a range past the end of `bs` throws instead of truncating.
     */
    override fun slice(bs: ByteArray, i: Int, i1: Int): ByteArray {
        val bs1 = ByteArray(i1)
        System.arraycopy(bs, i, bs1, 0, i1)
        return bs1
    }

    /**
     * Reads the wall clock, so successive values can go backwards if the device time is changed.
     */
    override fun now(): Timestamp {
        return Timestamp.fromEpochMillis(System.currentTimeMillis())
    }

    /**
     * The request reaches `requester` only after three gates pass: a session exists, it has an
     * own-key config, and consent was given for that config. Any gate that fails throws
     * `OwnKeyGate.Failure` with NOT_READY. On success it returns the reply paired with the config
     * that produced it.
     */
    suspend fun requestOwnKey(
        instructions: String,
        input: String,
        maxTokens: Int,
        session: DocumentSessionHandler?,
        requester: OwnKeyRequester,
        history: List<*>
    ): OwnKeyResponse {
        val notReady = ReadyState.NOT_READY
        if (session == null) {
            throw OwnKeyGate.Failure(notReady)
        }
        val config = session.getOwnKeyConfig() ?: throw OwnKeyGate.Failure(notReady)
        if (!session.isConsentGiven(config)) {
            throw OwnKeyGate.Failure(notReady)
        }
        // Only `OwnKeyClient.Failure` is caught here. Every other exception, and every failure
        // code other than REFUSED, propagates unchanged.
        val reply = try {
            requester.complete(config, instructions, input, maxTokens, history)
        } catch (failure: OwnKeyClient.Failure) {
            if (failure.code != FailureCode.REFUSED) {
                throw failure
            }
            // The log records only the provider label and model, never the prompt or the reply.
            AppLog.log(
                "ai-own-key",
                "declined by the provider",
                " · " + ProviderLabels.labelOf(config.provider) + " · " + config.model
            )
            throw OwnKeyGate.Failure(ReadyState.DECLINED)
        }
        // This check runs after the provider has answered, so the request is still sent and
        // billed, and the reply is then withheld as DECLINED.
        if (session.isMainlandUser() && ConfigAccess.violates(reply, session.getMainlandTerms())) {
            AppLog.log(
                "ai-own-key",
                "withheld by the operator's terms",
                " · " + ProviderLabels.labelOf(config.provider) + " · " + config.model
            )
            throw OwnKeyGate.Failure(ReadyState.DECLINED)
        }
        return OwnKeyResponse(reply, config)
    }

    /**
     * Passes the config fields straight through; the casts throw if `context` or `name` is null or
     * of another type.
     */
    override fun create(di: OpenHelperConfig): SupportSQLiteOpenHelper {
        return PlatformDatabaseHelper(
            di.context as Context,
            di.name as String,
            di.callback,
            di.useNoBackupDirectory,
            di.allowDataLossOnRecovery
        )
    }

    /**
     * `l` is the source size and `l1` the bound. When the source fits in both dimensions, the
     * result is 1.0 in both halves, so sizes are never scaled up. For example, 50x40 within
     * 100x100 gives 0x3F8000003F800000.
     */
    override fun computeScaleFactor(l: Long, l1: Long): Long {
        // Sizes are two floats packed into a long: width in the high bits, height in the low bits
        if (Float.fromBits((l shr 32).toInt()) <= Float.fromBits((l1 shr 32).toInt()) &&
            Float.fromBits((l and 0xffffffffL).toInt()) <= Float.fromBits((l1 and 0xffffffffL).toInt())
        ) {
            return (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
        }
        val scale = ScaleMath.minDimensionScale(l, l1)
        // One scale is packed into both halves, so width and height shrink by the same factor and
        // the aspect ratio is kept.
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Kind 12 hooks the request pipeline at `requestPhase` with interceptor variant 5, and every
     * other kind hooks the send pipeline with variant 6. `xi` must be an `InstalledPlugin`, or the
     * cast throws.
     */
    override fun install(
        e: HttpClient,
        xi: PluginInstance
    ) {
        when (kind) {
            12 -> {
                val ew = xi as InstalledPlugin
                e.requestPipeline.intercept(InterceptPhases.requestPhase, PluginInterceptor(ew, null, 5))
            }

            else -> {
                val ew = xi as InstalledPlugin
                e.sendPipeline.intercept(InterceptPhases.sendPhase, PluginInterceptor(ew, null, 6))
            }
        }
    }

    /**
     * Copies a citation to the clipboard and returns the copied text with a user message. It first
     * settles whether the document's citation key is saved, then builds the text on the IO
     * dispatcher.
     */
    suspend fun copyCitation(
        context: Context,
        kf: ExportFormat,
        kh: CachedDocument,
        m1: CopyCitationMessages,
        l: AccountStore,
        m: (String) -> Unit
    ): CopiedCitation {
        val hint = FeatureHint.NOTES_FOLDER
        // Subscription needs both a billing entitlement and an active account; either one missing
        // takes the single-check path.
        val subscribed = BillingManager.entitlement.isEntitled && AccountPrefs.getActiveAccount() != null
        var keySaved = false
        // A document with no id skips the key checks and is treated as already saved.
        if (kh.id.isEmpty()) {
            keySaved = true
        } else if (!subscribed) {
            keySaved = withContext(Dispatchers.IO, CitationKeyCheck(kh, null, 0))
        } else {
            val synced = withContext(Dispatchers.IO, CitationKeyCheck(kh, null, 1))
            if (!synced) {
                // The progress message is shown before the upload wait, which can block this
                // coroutine for up to 4000 ms.
                m(m1.savingKey)
            }
            if (synced) {
                keySaved = true
            } else if (CitationKeySync.awaitUpload(kh, 4000L, l)) {
                keySaved = true
            }
        }
        val s1 = withContext(Dispatchers.IO, BackgroundTask2(kf, kh, null, 7) as suspend CoroutineScope.() -> String)
        val systemService = context.getSystemService(ClipboardManager::class.java)
        // When no ClipboardManager is available, nothing is copied, yet the text and success
        // message are still returned.
        systemService?.setPrimaryClip(
            ClipData.newPlainText(if (kf == ExportFormat.BIBTEX) "BibTeX" else "Citation key", s1)
        )
        // For BIBTEX the message depends on whether the key was saved; for KEY the message embeds
        // the copied key itself.
        val s2 = when (kf) {
            ExportFormat.BIBTEX -> if (keySaved) m1.bibtexCopiedWithKey else m1.bibtexCopied
            ExportFormat.KEY -> m1.keyCopied(s1)
        }
        // The notes-folder hint is marked seen once notes export is configured, and is otherwise
        // left pending.
        if (NotesExport.isConfigured()) {
            FeatureHints.markSeen(hint)
        } else {
            FeatureHints.markPending(hint)
        }
        return CopiedCitation(s1, s2)
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Loads the named class, which must extend ListenableWorker and declare a (Context,
     * WorkerParameters) constructor. A class-loading or constructor failure is logged under the
     * WorkerFactory tag and rethrown. Each call builds a new instance.
     */
    fun createWorker(
        context: Context,
        s: String,
        parameters: WorkerParameters
    ): ListenableWorker {
        val i: Class<out ListenableWorker> = try {
            // `asSubclass` throws if the class is not a ListenableWorker, and that error is logged
            // and rethrown like a missing class.
            java.lang.Class.forName(s).asSubclass(ListenableWorker::class.java)
        } catch (th: Throwable) {
            Logger.get().error(Logger.tagWithPrefix("WorkerFactory"), "Invalid class: ".plus(s), th)
            throw th
        }

        val r: ListenableWorker = try {
            i.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java).newInstance(context, parameters)
        } catch (th: Throwable) {
            Logger.get().error(Logger.tagWithPrefix("WorkerFactory"), "Could not instantiate ".plus(s), th)
            throw th
        }

        // WorkManager refuses to reuse a worker, so an instance already marked used is rejected.
        if (r.isUsed) {
            throw IllegalStateException("WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" + s + ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.")
        } else {
            return r
        }
    }

    override fun toString(): String {
        // Only kind 14 has a fixed name; every other kind uses the default object string.
        return when (kind) {
            14 -> "Start"
            else -> super.toString()
        }
    }

    /** Also the context key under which a [LatestJobRunner] is found. */
    companion object : CoroutineContext.Key<LatestJobRunner> {
        /**
         * Stays null until `ensureInstance` fills it with a kind-0 instance.
         */
        @JvmField
        var cached: TaskVariant? = null

        /**
         * Shared instances for kinds 1 to 14, one per kind, so callers reuse them instead of
         * constructing new ones.
         */
        @JvmField
        val kindOne = TaskVariant(1)

        @JvmField
        val kindTwo = TaskVariant(2)

        @JvmField
        val kindThree = TaskVariant(3)

        @JvmField
        val kindFour = TaskVariant(4)

        @JvmField
        val kindFive = TaskVariant(5)

        @JvmField
        val kindSix = TaskVariant(6)

        @JvmField
        val kindSeven = TaskVariant(7)

        @JvmField
        val kindEight = TaskVariant(8)

        @JvmField
        val kindNine = TaskVariant(9)

        @JvmField
        val kindTen = TaskVariant(10)

        @JvmField
        val kindEleven = TaskVariant(11)

        @JvmField
        val kindTwelve = TaskVariant(12)

        @JvmField
        val kindThirteen = TaskVariant(13)

        @JvmField
        val kindFourteen = TaskVariant(14)

        @JvmField
        val logger = KindLogger(7)

        @JvmStatic
        @Synchronized
        fun ensureInstance() {
            if (cached == null) {
                cached = TaskVariant(0)
            }
        }

        @JvmStatic
        fun findByKey(key: String): KeySource {
            return KeySource.entries.firstOrNull { it.name == key } ?: KeySource.THIS_DEVICE
        }

        // Bit 4 of flags selects the larger token budget
        @JvmStatic
        suspend fun fetchWithDefaults(
            instructions: String,
            input: String,
            session: DocumentSessionHandler?,
            requester: OwnKeyRequester,
            flags: Int
        ): OwnKeyResponse {
            // Masks with 4: flags 5 gives 4, hence 8192 tokens; flags 3 gives 0, hence 4096. The
            // request carries no history.
            val maxTokens = if ((flags and 4) != 0) 8192 else 4096
            return kindNine.requestOwnKey(
                instructions,
                input,
                maxTokens,
                session,
                requester,
                emptyList<Any>()
            )
        }

        @JvmStatic
        fun parseField(i: Int, ff: FieldReader, o: Any): Boolean {
            val e = ff.input as CodedInput
            val b1 = ff.tag
            // A tag is the field number shifted left by 3, ORed with the wire type: tag 26 is
            // field 3 with wire type 2 (length-delimited).
            val i1 = b1 ushr 3
            when (b1 and 7) {
                0 -> {
                    ff.requireWireType(0)
                    val u = e.readInt64()
                    (o as UnknownFields).storeField(i1 shl 3, u)
                    return true
                }

                1 -> {
                    ff.requireWireType(1)
                    val t = e.readFixed64()
                    (o as UnknownFields).storeField(i1 shl 3 or 1, t)
                    return true
                }

                2 -> {
                    val lh = ff.readBytes()
                    (o as UnknownFields).storeField(i1 shl 3 or 2, lh)
                    return true
                }

                // Starts a group: nested fields are read into a fresh set until `nextTag` returns
                // Int.MAX_VALUE or a nested call returns false.
                3 -> {
                    val fk = UnknownFields.newInstance()
                    val i3 = i1 shl 3
                    val i4 = i + 1
                    // A group opened at depth 99 would reach depth 100 and is rejected, which
                    // stops unbounded recursion on deeply nested input.
                    if (i4 >= 100) {
                        Logger2.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                        return false
                    }

                    while (ff.nextTag() != Int.MAX_VALUE && parseField(i4, ff, fk)) {
                    }
                    // The closing tag must carry the same field number with wire type 4; for field
                    // 3, start tag 27 must end with tag 28.
                    if ((i3 or 4) != ff.tag) {
                        Logger2.fail("Protocol message end-group tag did not match expected tag.")
                        return false
                    }
                    // The nested set is made immutable before it is stored.
                    if (fk.mutable) {
                        fk.mutable = false
                    }
                    (o as UnknownFields).storeField(i3 or 3, fk)
                    return true
                }

                4 -> {
                    // Inside a group, an end tag quietly returns false so the enclosing loop
                    // stops; at depth 0 it has no opening group and is reported.
                    if (i != 0) {
                        return false
                    }
                    Logger2.fail("Protocol message end-group tag did not match expected tag.")
                    return false
                }

                5 -> {
                    ff.requireWireType(5)
                    val n = e.readFixed32()
                    (o as UnknownFields).storeField(5 or (i1 shl 3), n)
                    return true
                }

                else -> {
                    Logger2.failInvalidWireType()
                    return false
                }
            }
        }

        @JvmStatic
        fun buildCitation(
            kf: ExportFormat,
            kh: CachedDocument,
            pf: CitationKeyForm
        ): String {
            val a1 = kh.id
            val overrideKey = if (kh.id.isNotEmpty() && a1.isNotEmpty()) {
                a1
            } else {
                null
            }
            val s = if (overrideKey != null) {
                kh.citationKey?.takeIf { it.isNotBlank() }
            } else {
                null
            }
            return when (kf) {
                ExportFormat.BIBTEX -> {
                    if (s != null) {
                        XhtmlReader.bibtex(s, DocumentJson.toJson(kh) ?: JSONObject())
                    } else {
                        // A null JSON conversion falls back to an empty object, so text is still
                        // produced.
                        val reference = DocumentJson.toJson(kh) ?: JSONObject()
                        XhtmlReader.bibtex(XhtmlReader.citationKey(kh, reference), reference)
                    }
                }

                ExportFormat.KEY -> pf.format(
                    s ?: XhtmlReader.citationKey(kh, DocumentJson.toJson(kh) ?: JSONObject())
                )
            }
        }

        @JvmStatic
        fun getUnknownFields(o: Any): UnknownFields {
            val fi = o as fi8
            var fk = fi.unknownFields
            if (fk === UnknownFields.DEFAULT) {
                fk = UnknownFields.newInstance()
                fi.unknownFields = fk
            }
            return fk
        }

        @JvmStatic
        fun countAnnotatedPdfs(
            context: Context,
            libraryId: String
        ): Int {
            val inkEnabled = AppSettings.inkEnabled.value as Boolean
            val libraryDir = AccountPrefs.filesDir(context, libraryId)
            // `list()` is null for a missing or unreadable folder, which is treated as empty, so
            // the result is 0.
            val fileList = libraryDir.list() ?: emptyArray<String>()
            // Stems of documents that have an annotation or ink sidecar file
            val set = LinkedHashSet<String>()
            for (name in fileList) {
                val stem = when {
                    name.endsWith(".scholar-annotations") -> name.removeSuffix(".scholar-annotations")
                    name.endsWith(".bradania-ink.json") -> name.removeSuffix(".bradania-ink.json")
                    else -> null
                }
                if (stem != null) {
                    set.add(stem)
                }
            }
            if (set.isEmpty()) {
                return 0
            }
            val ud = InkSyncStateStore(context, libraryId)
            // Non-string catalog values are skipped, and entries that `CatalogStore.decode`
            // rejects are dropped.
            val catalog = context.getSharedPreferences(AccountPrefs.joinKey("sync_catalog", libraryId), 0).all
            val entries = catalog.mapNotNull { (key, value) ->
                (value as? String)?.let { CatalogStore.decode(key, it) }
            }
            // Stems are looked up by catalog id; a stem with no entry gets a default InkSyncState.
            val states = entries.associate { it.id to it.documentKey }
            val deletedNames = HashSet<String>()

            return set.count { stem ->
                if (deletedNames.contains(stem)) {
                    return@count false
                }
                val pdf = File(libraryDir, stem + ".pdf")
                val annotations = AnnotationFiles.sidecarFor(pdf)
                // Unreadable or malformed annotation JSON counts as having no annotations rather
                // than throwing.
                if (annotations.isFile &&
                    runCatching {
                        AnnotationSidecar.countAnnotations(JSONObject(annotations.readText(Charsets.UTF_8))) > 0
                    }.getOrDefault(false)
                ) {
                    return@count true
                }
                val inkFile = File(pdf.parentFile, pdf.name.removeSuffix(".pdf") + ".bradania-ink.json")
                val state = states[stem]
                val td = if (state != null) ud.load(state) else InkSyncState()
                // With ink disabled, a stem counts only through its annotation sidecar.
                if (!inkEnabled || !inkFile.isFile) {
                    return@count false
                }
                val bs = runCatching { inkFile.readBytes() }.getOrNull() ?: return@count false
                val json = runCatching { JSONObject(String(bs, Charsets.UTF_8)) }.getOrNull()
                if (json == null || !InkJson.hasStrokes(json)) {
                    return@count false
                }
                // A refused push or a remote deletion counts without comparing digests.
                if (td.updateOnlyPushRefused || td.remoteDeleted) {
                    return@count true
                }
                // Ink counts when its content no longer matches the last synced digest
                val syncedDigest = td.inStepDigest ?: return@count false
                // The digest is compared as 64 lowercase hex characters (byte 0x0A becomes "0a"),
                // so a stored digest in any other form never matches.
                val digest = MessageDigest.getInstance("SHA-256").digest(bs)
                syncedDigest != digest.joinToString("") { "%02x".format(it) }
            }
        }
    }
}
