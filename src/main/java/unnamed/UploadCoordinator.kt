/*
 * Runs two separate jobs over nine untyped slots whose meaning depends on the constructor that
 * filled them. upload repeatedly pulls a batch of persisted events for one backend under a
 * synchronization guard. It groups the events by transport name into one batched log request,
 * sends it, following up to five redirects, and turns the HTTP outcome into a status that decides
 * whether the batch is rescheduled, processed or counted. syncCache reads its slots as providers:
 * it picks the paper entries that still need downloading, wipes the cache if a different owner
 * hash is stored, downloads the pending entries, then prunes expired or unlisted files and trims
 * kept papers to 256 MiB. state carries the instant of the last completed syncCache between calls.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.android.datatransport.cct.internal.ClientInfo
import com.google.android.datatransport.cct.internal.LogEvent
import com.google.android.datatransport.cct.internal.LogRequest
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.MobileSubtype
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.NetworkType
import com.google.android.datatransport.cct.internal.QosTier
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.time.Clock
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.Duration
import java.time.Instant
import java.time.temporal.Temporal
import java.util.concurrent.Executor

/**
 * Every field is typed Any? and cast where it is used, so each method needs an instance built by
 * the constructor that puts the matching types in the slots it reads.
 */
class UploadCoordinator {
    /**
     * Mutable slot: upload casts it to ClientHealthMetricsStore, while syncCache reads it as the
     * Instant of its last full run and overwrites it at the end.
     */
    @JvmField
    var state: Any?

    @JvmField
    val context: Any?

    @JvmField
    val backendRegistry: Any?

    @JvmField
    val eventStore: Any?

    @JvmField
    val scheduler: Any?

    @JvmField
    val executor: Any?

    @JvmField
    val guard: Any?

    @JvmField
    val clock: Any?

    @JvmField
    val uptimeClock: Any?

    constructor(
        context: Any?,
        backendRegistry: Any?,
        eventStore: Any?,
        scheduler: Any?,
        executor: Any?,
        guard: Any?,
        clock: Any?,
        uptimeClock: Any?,
        state: Any?
    ) {
        // Stores each argument unchanged in the slot of the same name.
        this.context = context
        this.backendRegistry = backendRegistry
        this.eventStore = eventStore
        this.scheduler = scheduler
        this.executor = executor
        this.guard = guard
        this.clock = clock
        this.uptimeClock = uptimeClock
        this.state = state
    }

    /**
     * Wires the slots for syncCache: the providers are stored by position, so context holds the
     * cache directory provider, backendRegistry the enabled flag, eventStore the permission flag,
     * scheduler the entry list, executor the manifest loader, guard the downloader and clock the
     * owner id source.
     */
    constructor(
        cacheDir: ValueProvider,
        enabled: ValueProvider,
        permitted: ValueProvider,
        entries: ValueProvider,
        manifestLoader: SuspendLoader,
        downloader: WorkHandler,
        ownerId: OwnerIdSource
    ) {
        val instantSource = SystemClockSource.INSTANCE
        this.context = cacheDir
        this.backendRegistry = enabled
        this.eventStore = permitted
        this.scheduler = entries
        this.executor = manifestLoader
        this.guard = downloader
        this.clock = ownerId
        // uptimeClock receives the instant source that syncCache calls for "now".
        this.uptimeClock = instantSource
        val instant = Instant.EPOCH
        // Starting at Instant.EPOCH makes the first syncCache with an existing cache root see far
        // more than an hour elapsed, so pruning is due on that call.
        this.state = instant
    }

    constructor(
        context: Context,
        backendRegistry: BackendDirectory,
        eventStore: EventRepository,
        scheduler: RetryScheduler,
        config: UploadConfig,
        guard: LockGuard,
        executor: Executor,
        uptimeClock: Clock
    ) {
        // state starts as an empty map here.
        this.state = HashMap<Any, Any>()
        this.context = context
        this.backendRegistry = backendRegistry
        this.eventStore = eventStore
        this.scheduler = scheduler
        this.executor = config
        this.guard = guard
        this.clock = executor
        this.uptimeClock = uptimeClock
        EventTracker()
        HashMap<Any, Any>()
    }

    /**
     * Each loop pass asks the guarded BatchQuery in mode 0 whether to continue, loads a batch with
     * mode 1, sends it, and handles the response status. attempt is read only to reschedule as
     * attempt + 1 after a status 2.
     */
    fun upload(batchContext: EventBatchContext, attempt: Int) {
        val extras = batchContext.extras
        val syncGuard = guard as SynchronizationGuard
        val backend = (backendRegistry as BackendRegistry).get(batchContext.backendName)
        // Holds the largest nextRequestMillis among successful sends. It is handed to
        // BackoffUpdate on a status 2 and to NextRequestUpdate after the loop.
        var nextRequestMillis = 0L
        while (syncGuard.runCriticalSection(BatchQuery(this, batchContext, 0)) as Boolean) {
            val events = syncGuard.runCriticalSection(BatchQuery(this, batchContext, 1)) as Iterable<PersistedEvent>
            // An empty batch returns at once, so NextRequestUpdate at the end is skipped.
            if (!events.iterator().hasNext()) {
                return
            }
            // The block yields a BackendResponse. Status 1 comes from HTTP 200, 2 from an
            // IOException, 404 or any code of 500 or more, 3 from an unknown backend, unparsable
            // extras or another code below 500, and 4 from 400.
            val response = run sending@{
                // No request is made for an unknown backend; status 3 sends the batch to
                // BatchAction mode 5 after the block.
                if (backend == null) {
                    TransportLog.debug(batchContext, "Uploader", "Unknown backend for %s, deleting event batch for it...")
                    return@sending BackendResponse(-1L, 3)
                }
                val pendingEvents = ArrayList<EventInternal>()
                for (event in events) {
                    pendingEvents.add(event.event)
                }
                // With extras present, one extra proto event carrying the guarded client metrics
                // is appended. Its transport name GDT_CLIENT_METRICS puts it in a request group of
                // its own.
                if (extras != null) {
                    val metricsStore = state as ClientHealthMetricsStore
                    val metrics = syncGuard.runCriticalSection(MetricsQuery(metricsStore, 0)) as ClientMetrics
                    val builder = EventBuilder(3, false)
                    builder.metadata = HashMap<String, String>()
                    builder.eventMillis = (clock as Clock).getTime()
                    builder.uptimeMillis = (uptimeClock as Clock).getTime()
                    builder.transportName = "GDT_CLIENT_METRICS"
                    val encoding = Encoding("proto")
                    val encoder = ClientMetricsEncoder.ENCODER
                    val stream = ByteArrayOutputStream()
                    // An encoding IOException is swallowed, so the payload holds whatever bytes
                    // reached the stream, possibly none.
                    try {
                        encoder.encode(metrics, stream)
                    } catch (e: IOException) {
                    }
                    val bytes = stream.toByteArray()
                    builder.payload = EncodedPayload(encoding, bytes)
                    val metricsEvent = builder.build()
                    // The metrics event passes through the backend's decorate before joining the
                    // batch.
                    pendingEvents.add((backend as HttpBackend).decorate(metricsEvent))
                }
                val httpBackend = backend as HttpBackend
                // Events are grouped by transport name, one request per group.
                val byName = HashMap<String, MutableList<EventInternal>>()
                // Example: events named A, B, A give A→[e1, e3] and B→[e2], so two LogRequests
                // result, in HashMap order.
                for (event in pendingEvents) {
                    val name = event.transportName
                    if (!byName.containsKey(name)) {
                        val group = ArrayList<EventInternal>()
                        group.add(event)
                        byName[name] = group
                        continue
                    }
                    (byName[name] as MutableList<EventInternal>).add(event)
                }
                val requests = ArrayList<LogRequest>()
                for ((key, group) in byName) {
                    // Device fields come from the group's first event only; metadata on the other
                    // events is not read for ClientInfo.
                    val first = group[0]
                    val qosTier = QosTier.DEFAULT
                    val requestTimeMs = httpBackend.wallClock.getTime()
                    val requestUptimeMs = httpBackend.uptimeClock.getTime()
                    val sdkVersion = first.getInteger("sdk-version")
                    val model = first.get("model")
                    val hardware = first.get("hardware")
                    val device = first.get("device")
                    val product = first.get("product")
                    val osBuild = first.get("os-uild")
                    val manufacturer = first.get("manufacturer")
                    val fingerprint = first.get("fingerprint")
                    val country = first.get("country")
                    val locale = first.get("locale")
                    val mccMnc = first.get("mcc_mnc")
                    val applicationBuild = first.get("application_build")
                    val androidClientInfo = AndroidClientInfo(
                        sdkVersion, model, hardware, device, product, osBuild,
                        manufacturer, fingerprint, locale, country, mccMnc, applicationBuild
                    )
                    val clientInfo = ClientInfo(androidClientInfo)
                    var logSource: String?
                    var logSourceCode: Int?
                    try {
                        // A key that parses as an integer is sent as a numeric log source,
                        // otherwise as a string name. For example, "1234" gives code 1234 and a
                        // null name, and "GDT_CLIENT_METRICS" gives a null code and that name.
                        logSourceCode = Integer.parseInt(key)
                        logSource = null
                    } catch (e: NumberFormatException) {
                        logSource = key
                        logSourceCode = null
                    }
                    val logEvents = ArrayList<LogEvent>()
                    for (event in group) {
                        val payload = event.encodedPayload
                        val encoding = payload.encoding
                        val bytes = payload.bytes
                        val builder: LogEventBuilder
                        // Proto payloads are passed as raw bytes, and JSON payloads are decoded as
                        // UTF-8 text. Any other encoding is logged and skipped, so a group can
                        // produce a request with fewer, or zero, log events.
                        if (encoding == Encoding("proto")) {
                            builder = LogEventBuilder(0)
                            builder.sourceExtension = bytes
                        } else {
                            if (encoding != Encoding("json")) {
                                val tag = "TRuntime." + "CctTransportBackend"
                                // Level 5 is android.util.Log.WARN, so the skip message appears
                                // only when warnings are loggable for this tag.
                                if (Log.isLoggable(tag, 5)) {
                                    Log.w(tag, "Received event of unsupported encoding " + encoding + ". Skipping...")
                                }
                                continue
                            }
                            val charset = Charset.forName("UTF-8")
                            val json = String(bytes, charset)
                            builder = LogEventBuilder(0)
                            builder.sourceExtensionJson = json
                        }
                        builder.eventTimeMs = event.eventMillis
                        builder.eventUptimeMs = event.uptimeMillis
                        // A missing tz-offset becomes 0 seconds. A non-numeric value throws
                        // NumberFormatException from toLong, outside the IOException handler
                        // below.
                        val tzOffset = event.metadata["tz-offset"] as String?
                        builder.timezoneOffsetSeconds = if (tzOffset == null) 0L else tzOffset.toLong()
                        val netType = event.getInteger("net-type")
                        val networkType = NetworkType.forNumber(netType) as NetworkType?
                        val mobileSubtypeCode = event.getInteger("mobile-subtype")
                        val mobileSubtype = MobileSubtype.forNumber(mobileSubtypeCode) as MobileSubtype?
                        builder.networkInfo = NetworkConnectionInfo(networkType, mobileSubtype)
                        // The event code is copied only when present, so LogEvent gets null
                        // otherwise.
                        val code = event.code
                        if (code != null) {
                            builder.eventCode = code
                        }
                        // Only eventTimeMs and eventUptimeMs can be null here, because the
                        // timezone offset was always assigned above.
                        var missing = if (builder.eventTimeMs == null) " eventTimeMs" else ""
                        if (builder.eventUptimeMs == null) {
                            missing = missing + " eventUptimeMs"
                        }
                        if (builder.timezoneOffsetSeconds == null) {
                            missing = missing + " timezoneOffsetSeconds"
                        }
                        if (missing.isNotEmpty()) {
                            // If illegalState returns, the bare return leaves upload itself (run
                            // is inline). The batch is not acted on and NextRequestUpdate does not
                            // run.
                            Errors.illegalState("Missing required properties:" + missing)
                            return
                        }
                        val eventTimeMs = builder.eventTimeMs as Long
                        val eventCode = builder.eventCode as Int?
                        val eventUptimeMs = builder.eventUptimeMs as Long
                        val sourceExtension = builder.sourceExtension as ByteArray?
                        val sourceExtensionJson = builder.sourceExtensionJson as String?
                        val timezoneOffsetSeconds = builder.timezoneOffsetSeconds as Long
                        val networkInfo = builder.networkInfo as NetworkConnectionInfo?
                        logEvents.add(
                            LogEvent(
                                eventTimeMs, eventCode, eventUptimeMs, sourceExtension,
                                sourceExtensionJson, timezoneOffsetSeconds, networkInfo
                            )
                        )
                    }
                    requests.add(LogRequest(requestTimeMs, requestUptimeMs, clientInfo, logSourceCode, logSource, logEvents))
                }
                // All groups go into one BatchedLogRequest, so each batch is a single HTTP
                // exchange plus any redirects.
                val batchRequest = BatchedLogRequest(requests)
                var endpoint = httpBackend.endpoint
                val apiKey: String?
                if (extras != null) {
                    try {
                        val parsed = ApiKeyUrl.parse(extras)
                        apiKey = parsed.apiKey
                        endpoint = HttpBackend.parseUrl(parsed.url)
                    } catch (e: IllegalArgumentException) {
                        return@sending BackendResponse(-1L, 3)
                    }
                } else {
                    apiKey = null
                }
                try {
                    var request = CctRequest(endpoint, batchRequest, apiKey)
                    val sender = RequestAction(0, httpBackend)
                    // At most five sends, following redirects in between.
                    var sendsLeft = 5
                    var result: SendResult
                    // Trace: sendsLeft drops to 4, 3, 2 and 1 after the first four redirects and
                    // to 0 after the fifth. The loop then ends with result holding that redirect
                    // response, and its code is mapped below.
                    do {
                        result = sender.send(request)
                        val redirect = result.redirectUrl
                        if (redirect == null) {
                            break
                        }
                        TransportLog.debug(redirect, "CctTransportBackend", "Following redirect to: %s")
                        // A redirect keeps the same body and API key; only the URL changes.
                        val body = request.requestBody as BatchedLogRequest
                        val key = request.apiKey as String?
                        request = CctRequest(redirect, body, key)
                    } while (--sendsLeft >= 1)
                    val code = result.code
                    // Only 200 carries the server's nextRequestMillis; every other outcome uses
                    // -1.
                    if (code == 200) {
                        return@sending BackendResponse(result.nextRequestMillis, 1)
                    }
                    // Examples: 400 gives 4, 429 gives 3, 404 gives 2 and 503 gives 2.
                    if (code < 500 && code != 404) {
                        if (code == 400) BackendResponse(-1L, 4) else BackendResponse(-1L, 3)
                    } else {
                        BackendResponse(-1L, 2)
                    }
                } catch (e: IOException) {
                    TransportLog.error("CctTransportBackend", "Could not make request to the backend", e)
                    BackendResponse(-1L, 2)
                }
            }
            val status = response.status
            // On status 2 the batch skips BatchAction mode 5. BackoffUpdate records the events
            // with the current nextRequestMillis, and the work is rescheduled. The return then
            // skips NextRequestUpdate.
            if (status == 2) {
                syncGuard.runCriticalSection(BackoffUpdate(this, events, batchContext, nextRequestMillis))
                (scheduler as WorkScheduler).schedule(batchContext, attempt + 1, true)
                return
            }
            // Status 1, 3 and 4 all run BatchAction mode 5 on the batch before their own steps.
            syncGuard.runCriticalSection(BatchAction(this, events, 5))
            if (status == 1) {
                // The largest value wins. For example, batches answering 500 then 200 leave 500.
                nextRequestMillis = Math.max(nextRequestMillis, response.nextRequestMillis)
                if (extras != null) {
                    // Runs the guarded mode 12 action only after a successful send that included
                    // the metrics event.
                    syncGuard.runCriticalSection(RequestAction(12, this))
                }
            } else if (status == 4) {
                // Counts events per transport name for mode 6. For example, names A, A, B give {A:
                // 2, B: 1}.
                val countsByName = HashMap<String, Int>()
                for (event in events) {
                    val name = event.event.transportName
                    if (!countsByName.containsKey(name)) {
                        countsByName[name] = 1
                        continue
                    }
                    countsByName[name] = (countsByName[name] as Int) + 1
                }
                syncGuard.runCriticalSection(BatchAction(this, countsByName, 6))
            }
        }
        // Reached only when the BatchQuery in mode 0 returns false, and gets the maximum collected
        // over the successful sends.
        syncGuard.runCriticalSection(NextRequestUpdate(nextRequestMillis, this, batchContext))
    }

    /**
     * Result status 3 means the enabled or permitted check failed, and 7 means nothing to download
     * and no prune due. Status 4 is a full run, reporting the requested id only if its download
     * succeeded, plus the number of downloads attempted. getInstance can throw
     * NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    suspend fun syncCache(requestedId: String, listener: ProgressListener): CacheSyncResult {
        val instantSource = uptimeClock as ValueSource
        val cacheDir = (context as ValueProvider).invoke() as File
        // When disabled, only the text subdirectory of the cache directory is removed before
        // returning 3.
        if (!((backendRegistry as ValueProvider).invoke() as Boolean)) {
            File(cacheDir, "text/" + "mendeley").deleteRecursively()
            return CacheSyncResult(null, 0, 3)
        }
        // A failing entries provider is treated as an empty list, which can still lead to pruning.
        val entries = runCatching { (scheduler as ValueProvider).invoke() as List<PaperEntry> }
            .getOrDefault(emptyList())
        val pending = ArrayList<PaperEntry>()
        for (entry in entries) {
            // The requested entry is always pending. Other entries are pending only when a file
            // has a null type or the matching subtype, and their stored status is missing,
            // unsuccessful, or lists a file not on the device.
            if (entry.id != requestedId) {
                val hasTextFile = entry.files.any { file ->
                    val type = file.type
                    type == null || type.subtype == "mendeley"
                }
                if (!hasTextFile) {
                    continue
                }
                val status = CacheFiles.readStatus(cacheDir, entry.id)
                if (status != null && status.success &&
                    status.files.none { it.availability == Availability.NOT_ON_DEVICE }
                ) {
                    continue
                }
            }
            pending.add(entry)
        }
        // Pruning is not due when the cache root is not a directory.
        val cacheExists = CacheFiles.rootDir(cacheDir).isDirectory
        // Pruning is due at most once an hour.
        val pruneDue = cacheExists &&
            Duration.between(state as Instant, instantSource.invoke() as Temporal).toMillis() > 3600000L
        // Example: the last run was 30 minutes ago and every entry is cached, so 7 is returned
        // without checking permission or touching files.
        if (pending.isEmpty() && !pruneDue) {
            return CacheSyncResult(null, 0, 7)
        }
        // When not permitted, the whole cache root is deleted, unlike the narrower deletion used
        // when disabled.
        if (!((eventStore as ValueProvider).invoke() as Boolean)) {
            CacheFiles.rootDir(cacheDir).deleteRecursively()
            return CacheSyncResult(null, 0, 3)
        }
        val ownerId = (clock as ValueSource).invoke() as String?
        val root = CacheFiles.rootDir(cacheDir)
        val ownerFile = File(root, ".owner")
        // A null owner id is hashed as an empty string, and each digest byte is joined through
        // HexFormatLambda(28).
        val owner = ownerId ?: ""
        val digest = MessageDigest.getInstance("SHA-256")
        val charset = Charsets.UTF_8
        val bytes = owner.toByteArray(charset)
        val hash = digest.digest(bytes)
        val ownerHash = hash.joinToString("", transform = HexFormatLambda(28))
        val existingFile = if (ownerFile.isFile) ownerFile else null
        // An unreadable owner file gives null, which is treated like a missing file.
        val storedHash = if (existingFile != null) {
            runCatching { existingFile.readText(charset).trim() }.getOrNull()
        } else {
            null
        }
        // The cache is dropped when it belongs to another owner.
        if (storedHash != ownerHash) {
            // The root is wiped only when a different hash was stored. A missing or unreadable
            // owner file is simply rewritten. A failed write is swallowed, so the next call
            // compares again.
            if (storedHash != null) {
                CacheFiles.rootDir(cacheDir).deleteRecursively()
                root.mkdirs()
            }
            try {
                ownerFile.writeBytes(ownerHash.toByteArray(Charsets.UTF_8))
            } catch (e: Throwable) {
            }
        }
        val manifest = (executor as SuspendLoader).invoke() as Manifest?
        val resolvedManifest = manifest ?: Manifest("mendeley", emptyMap<Any, Any>())
        val target = CacheTarget(cacheDir, resolvedManifest)
        // Pending entries are ordered by EntryComparator, which is given the requested id.
        val ordered = pending.sortedWith(EntryComparator(0, requestedId))
        var downloaded = 0
        var requestedResult: String? = null
        var incomplete = false
        for (entry in ordered) {
            val isRequested = entry.id == requestedId
            val handler = ProgressHandler(isRequested, listener, null, 1)
            val result = (guard as WorkHandler).download(entry, target, handler) as DownloadResult
            // Counts every download attempt, failed or not.
            downloaded++
            if (isRequested && result.success) {
                requestedResult = entry.id
            }
            if (!result.success || result.files.any { it.availability == Availability.NOT_ON_DEVICE }) {
                incomplete = true
            }
        }
        // Known ids come from all entries, not just the pending ones, so cached answers for
        // up-to-date entries survive.
        val knownIds = HashSet<String>()
        for (entry in entries) {
            knownIds.add(entry.id)
        }
        val manifestKeys: HashSet<String>?
        if (manifest != null) {
            manifestKeys = HashSet()
            for (type in manifest.filesByType.keys) {
                manifestKeys.add(CachePolicy.keyFor(type as MimeType))
            }
        } else {
            manifestKeys = null
        }
        val now = instantSource.invoke() as Instant
        val answersDir = File(File(cacheDir, "text/" + "mendeley"), "answers")
        val answers = answersDir.listFiles() ?: emptyArray()
        // Dot-files are left alone. Other answer files are deleted when their name, minus ".json",
        // is not a known id or they are older than ANSWER_TTL.
        for (file in answers) {
            val name = file.name
            if (!name.startsWith(".")) {
                val id = name.removeSuffix(".json")
                val expired = Duration.between(Instant.ofEpochMilli(file.lastModified()), now) > CachePolicy.ANSWER_TTL
                if (!knownIds.contains(id) || expired) {
                    file.deleteRecursively()
                }
            }
        }
        val papersDir = File(File(cacheDir, "text/" + "mendeley"), "papers")
        val keptPapers = ArrayList<File>()
        // A missing directory lists as null and is treated as empty.
        val paperDirs = papersDir.listFiles() ?: emptyArray()
        for (dir in paperDirs) {
            // Stray non-directories under papers are deleted.
            if (!dir.isDirectory) {
                dir.delete()
            } else {
                val files = dir.listFiles() ?: emptyArray()
                for (file in files) {
                    val name = file.name
                    if (!name.startsWith(".")) {
                        val key = "papers/" + dir.name + "/" + file.name
                        val expired =
                            Duration.between(Instant.ofEpochMilli(file.lastModified()), now) > CachePolicy.PAPER_TTL
                        if (file.isFile && !expired && (manifestKeys?.contains(key) ?: true)) {
                            keptPapers.add(file)
                        } else {
                            file.deleteRecursively()
                        }
                    }
                }
                val remaining = dir.listFiles()
                // Directories left empty are removed; one holding only dot-files stays.
                if (remaining == null || remaining.isEmpty()) {
                    dir.delete()
                }
            }
        }
        var totalSize = 0L
        for (file in keptPapers) {
            totalSize += file.length()
        }
        // Kept papers are deleted until they fit in 256 MiB.
        for (file in keptPapers.sortedWith(FileComparator(10))) {
            if (totalSize <= 268435456L) {
                break
            }
            val length = file.length()
            // A failed delete leaves the total unchanged, so the loop moves to the next file.
            if (file.delete()) {
                totalSize -= length
            }
        }
        // Set only after a full run; the early returns with 3 or 7 keep the previous instant, so
        // pruning stays due.
        state = instantSource.invoke() as Instant
        return CacheSyncResult(requestedResult, downloaded, 4)
    }
}
