package unnamed

import android.content.Context
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Arrays
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject

class CitationCatalog(@JvmField val kind: Int) : hi0, ov0, ol5, x35, b60 {

    suspend fun completesWithin(timeoutMillis: Long, value: Long, target: Awaitable): Boolean =
        withTimeoutOrNull(timeoutMillis, AwaitBlocks(target, value, null, 3)) != null

    override fun a(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    fun obtainSyncer(context: Context): CatalogSyncer {
        synchronized(CitationCatalog) {
            var syncer = syncerInstance
            if (syncer == null) {
                val appContext = context.applicationContext ?: context
                syncer = CatalogSyncer(ContextFunctions(appContext, 5), PlainFunctions(27), ContextSuppliers(appContext, 8))
                syncerInstance = syncer
            }
            return syncer
        }
    }

    suspend fun buildReport(bookId: String, takenAt: Instant, inventory: Inventory, selection: ModuleSelection?): Report {
        val modules = inventory.modules
        val rules = (selection?.rules ?: emptyList()).filter { it.bookId == bookId }
        val wanted: Set<ModuleFile> = if (rules.isEmpty()) {
            emptySet()
        } else {
            val byKey = modules.associateBy { Pair(it.group, it.id) }
            val children = modules.filter { it.parentId != null }.groupBy { Pair(it.group, it.parentId!!) }
            val files = HashSet<ModuleFile>()
            for (rule in rules) {
                val root = byKey[Pair(rule.group, rule.moduleId)] ?: continue
                // Walks the module and, for transitive rules, everything below it.
                val queue = ArrayDeque(mutableListOf(root))
                val visited = HashSet<String>()
                while (queue.isNotEmpty()) {
                    val module = queue.removeFirst()
                    if (visited.add(module.id)) {
                        for (file in module.files) {
                            files.add(ModuleFile(module.group, file))
                        }
                        if (rule.transitive) {
                            queue.addAll(children[Pair(module.group, module.id)] ?: emptyList())
                        }
                    }
                }
            }
            files
        }
        val collected = collectDetails(inventory.candidates, wanted, 5000, 20000)
        val rows = collected.map { (candidate, details) -> Row(details.name, details.kind, candidate.path, candidate.id) }
        val labels = ArrayList(rows.map { it.name })
        val taken = rows.mapTo(HashSet()) { it.name }
        val byName = rows.indices.groupBy { rows[it].name }
        for (name in byName.keys.sorted()) {
            val members = byName.getValue(name)
            if (members.size >= 2) {
                var renamed = members.filter { rows[it].kind != SourceKind.LIBRARY }
                    .sortedWith(compareBy(RowOrderings(5, rows), RowOrderings(6, rows), ComparableKeys(11)))
                if (renamed.isNotEmpty()) {
                    if (renamed.size >= members.size) {
                        renamed = renamed.drop(1)
                    }
                    // Duplicate names get a letter suffix: a, b, ..., z, aa, ab, ...
                    var counter = 0
                    for (index in renamed) {
                        while (true) {
                            val next = counter + 1
                            val suffix = StringBuilder()
                            var remaining = counter
                            do {
                                suffix.append(Char(remaining % 26 + 97))
                                remaining = remaining / 26 - 1
                            } while (remaining >= 0)
                            val candidate = name + suffix.reverse().toString()
                            counter = next
                            if (!taken.contains(candidate)) {
                                taken.add(candidate)
                                labels[index] = candidate
                                break
                            }
                        }
                    }
                }
            }
        }
        val items = collected.mapIndexed { position, (candidate, details) ->
            val label = labels[position]
            ReportItem(
                candidate.id, label, details.labelFor(label), details.title, details.description, details.version,
                candidate.modifiedAt?.truncatedTo(ChronoUnit.SECONDS), details.tags.take(20), details.license,
                details.source, candidate.origin, details.kind, details.sizeBytes, details.checksum
            )
        }
        return Report(2, bookId, takenAt.truncatedTo(ChronoUnit.SECONDS), inventory.name, inventory.modules, items)
    }

    fun d(config: ef) {
        config.a(ax9::class.java, mc9.a)
        config.a(h5a::class.java, vp9.a)
        config.a(kx9::class.java, pc9.a)
        config.a(ky9::class.java, xc9.a)
        config.a(dy9::class.java, tc9.a)
        config.a(hy9::class.java, ad9.a)
        config.a(et9::class.java, q79.a)
        config.a(ct9::class.java, m79.a)
        config.a(iv9::class.java, va9.a)
        config.a(l4a::class.java, xn9.a)
        config.a(zs9::class.java, j79.a)
        config.a(ws9::class.java, f79.a)
        config.a(b1a::class.java, di9.a)
        config.a(m6a::class.java, x99.a)
        config.a(qu9::class.java, ia9.a)
        config.a(lu9::class.java, t99.a)
        config.a(d1a::class.java, gi9.a)
        config.a(a4a::class.java, pn9.a)
        config.a(g4a::class.java, tn9.a)
        config.a(z3a::class.java, mn9.a)
        config.a(uy9::class.java, ud9.a)
        config.a(l6a::class.java, t49.a)
        config.a(wy9::class.java, yd9.a)
        config.a(t1a::class.java, jj9.a)
        config.a(z1a::class.java, vj9.a)
        config.a(x1a::class.java, qj9.a)
        config.a(v1a::class.java, nj9.a)
        config.a(s2a::class.java, cl9.a)
        config.a(u2a::class.java, gl9.a)
        config.a(y2a::class.java, ol9.a)
        config.a(w2a::class.java, kl9.a)
        config.a(ry9::class.java, qd9.a)
        config.a(a3a::class.java, tl9.a)
        config.a(c3a::class.java, vl9.a)
        config.a(e3a::class.java, yl9.a)
        config.a(g3a::class.java, cm9.a)
        config.a(q3a::class.java, pm9.a)
        config.a(o3a::class.java, sm9.a)
        config.a(q2a::class.java, ok9.a)
        config.a(wv9::class.java, pb9.a)
        config.a(m2a::class.java, wk9.a)
        config.a(k2a::class.java, tk9.a)
        config.a(o2a::class.java, al9.a)
        config.a(j4a::class.java, vn9.a)
        config.a(v5a::class.java, lq9.a)
        config.a(lr9::class.java, k59.a)
        config.a(hr9::class.java, d59.a)
        config.a(er9::class.java, a59.a)
        config.a(ir9::class.java, h59.a)
        config.a(rr9::class.java, q59.a)
        config.a(or9::class.java, n59.a)
        config.a(ur9::class.java, t59.a)
        config.a(xr9::class.java, x59.a)
        config.a(as9::class.java, b69.a)
        config.a(ds9::class.java, g69.a)
        config.a(gs9::class.java, j69.a)
        config.a(ix8::class.java, h49.a)
        config.a(rx8::class.java, n49.a)
        config.a(mx8::class.java, k49.a)
        config.a(rv9::class.java, ib9.a)
        config.a(kt9::class.java, v79.a)
        config.a(gr8::class.java, ay8.a)
        config.a(cr8::class.java, fy8.a)
        config.a(gu9::class.java, l99.a)
        config.a(nr8::class.java, ky8.a)
        config.a(jr8::class.java, oy8.a)
        config.a(ct8::class.java, l09.a)
        config.a(ys8::class.java, o09.a)
        config.a(vr8::class.java, sy8.a)
        config.a(rr8::class.java, dz8.a)
        config.a(ju8::class.java, g19.a)
        config.a(xt8::class.java, l19.a)
        config.a(bv8::class.java, x19.a)
        config.a(xu8::class.java, a29.a)
        config.a(fx8::class.java, b49.a)
        config.a(ax8::class.java, e49.a)
        config.a(jv8::class.java, f29.a)
        config.a(gv8::class.java, j29.a)
        config.a(vv8::class.java, n29.a)
        config.a(pv8::class.java, q29.a)
        config.a(e6a::class.java, fo9.a)
        config.a(w5a::class.java, z79.a)
        config.a(b6a::class.java, md9.a)
        config.a(a6a::class.java, jd9.a)
        config.a(y5a::class.java, ba9.a)
        config.a(d6a::class.java, co9.a)
        config.a(c6a::class.java, zn9.a)
        config.a(f6a::class.java, jo9.a)
        config.a(z5a::class.java, bb9.a)
        config.a(j6a::class.java, rq9.a)
        config.a(i6a::class.java, uq9.a)
        config.a(h6a::class.java, oq9.a)
        config.a(p4a::class.java, po9.a)
        config.a(kv9::class.java, eb9.a)
        config.a(yv9::class.java, tb9.a)
        config.a(br9::class.java, x49.a)
        config.a(su9::class.java, ma9.a)
        config.a(tv9::class.java, mb9.a)
        config.a(iu9::class.java, p99.a)
        config.a(qt9::class.java, h89.a)
        config.a(tt9::class.java, l89.a)
        config.a(nt9::class.java, c89.a)
        config.a(vt9::class.java, q89.a)
        config.a(py9::class.java, gd9.a)
        config.a(my9::class.java, dd9.a)
        config.a(yq8::class.java, wx8.a)
        config.a(k5a::class.java, eq9.a)
        config.a(u5a::class.java, jq9.a)
        config.a(t5a::class.java, hq9.a)
        config.a(yq9::class.java, q49.a)
        config.a(us9::class.java, c79.a)
        config.a(rs9::class.java, q69.a)
        config.a(ps9::class.java, n69.a)
        config.a(v0a::class.java, th9.a)
        config.a(z0a::class.java, ai9.a)
        config.a(x0a::class.java, wh9.a)
        config.a(vs8::class.java, e09.a)
        config.a(ss8::class.java, i09.a)
        config.a(e1a::class.java, ji9.a)
        config.a(m1a::class.java, xi9.a)
        config.a(g1a::class.java, ni9.a)
        config.a(j1a::class.java, ui9.a)
        config.a(kt8::class.java, s09.a)
        config.a(gt8::class.java, w09.a)
        config.a(v4a::class.java, ep9.a)
        config.a(t4a::class.java, bp9.a)
        config.a(i5a::class.java, yp9.a)
        config.a(j5a::class.java, bq9.a)
        config.a(b2a::class.java, yj9.a)
        config.a(i2a::class.java, lk9.a)
        config.a(e2a::class.java, ck9.a)
        config.a(g2a::class.java, gk9.a)
        config.a(wu9::class.java, sa9.a)
        config.a(su8::class.java, p19.a)
        config.a(ou8::class.java, s19.a)
        config.a(tu9::class.java, pa9.a)
        config.a(ou9::class.java, fa9.a)
        config.a(o1a::class.java, aj9.a)
        config.a(s1a::class.java, fj9.a)
        config.a(q1a::class.java, cj9.a)
        config.a(rt8::class.java, z09.a)
        config.a(pt8::class.java, d19.a)
        config.a(xz9::class.java, hg9.a)
        config.a(d0a::class.java, lg9.a)
        config.a(f0a::class.java, pg9.a)
        config.a(is8::class.java, pz8.a)
        config.a(gs8::class.java, uz8.a)
        config.a(rz9::class.java, wf9.a)
        config.a(tz9::class.java, ag9.a)
        config.a(vz9::class.java, dg9.a)
        config.a(ds8::class.java, hz8.a)
        config.a(as8::class.java, lz8.a)
        config.a(h0a::class.java, sg9.a)
        config.a(j0a::class.java, vg9.a)
        config.a(l0a::class.java, yg9.a)
        config.a(n0a::class.java, dh9.a)
        config.a(ps8::class.java, xz8.a)
        config.a(ms8::class.java, a09.a)
        config.a(x90::class.java, so9.a)
        config.a(q4a::class.java, vo9.a)
        config.a(bw9::class.java, yb9.a)
        config.a(hw9::class.java, ec9.a)
        config.a(ew9::class.java, ac9.a)
        config.a(kw9::class.java, ic9.a)
        config.a(r3a::class.java, vm9.a)
        config.a(s3a::class.java, zm9.a)
        config.a(mw8::class.java, j39.a)
        config.a(hw8::class.java, o39.a)
        config.a(x4a::class.java, hp9.a)
        config.a(j3a::class.java, fm9.a)
        config.a(m3a::class.java, mm9.a)
        config.a(dw8::class.java, v29.a)
        config.a(aw8::class.java, f39.a)
        config.a(s4a::class.java, yo9.a)
        config.a(pz9::class.java, ee9.a)
        config.a(nz9::class.java, sf9.a)
        config.a(hz9::class.java, gf9.a)
        config.a(fz9::class.java, bf9.a)
        config.a(jz9::class.java, kf9.a)
        config.a(lz9::class.java, of9.a)
        config.a(dz9::class.java, we9.a)
        config.a(xy9::class.java, zd9.a)
        config.a(bz9::class.java, me9.a)
        config.a(zy9::class.java, ie9.a)
        config.a(r0a::class.java, lh9.a)
        config.a(bu9::class.java, c99.a)
        config.a(p0a::class.java, ih9.a)
        config.a(t0a::class.java, qh9.a)
        config.a(zt9::class.java, y89.a)
        config.a(eu9::class.java, h99.a)
        config.a(m4a::class.java, mo9.a)
        config.a(v3a::class.java, cn9.a)
        config.a(c5a::class.java, sp9.a)
        config.a(x3a::class.java, in9.a)
        config.a(w3a::class.java, fn9.a)
        config.a(y4a::class.java, kp9.a)
        config.a(vw8::class.java, s39.a)
        config.a(rw8::class.java, x39.a)
        config.a(a5a::class.java, qp9.a)
        config.a(xt9::class.java, u89.a)
    }

    fun sharedStore(context: Context): LocalStore {
        val existing = LocalStore.instance
        if (existing == null) {
            synchronized(this) {
                var created = LocalStore.instance
                if (created == null) {
                    val appContext = context.applicationContext ?: context
                    created = LocalStore(StoreFunctions(appContext, 16))
                    LocalStore.instance = created
                }
                return created
            }
        }
        return existing
    }

    override fun q(client: e62, plugin: xi6) {
        when (kind) {
            1 -> {
                val config = plugin as ew1
                val phase = ps1("ObservableContent", 2)
                val pipeline = client.l
                pipeline.f(o72.l, phase)
                pipeline.g(phase, j6(config, null, 0))
            }
            else -> {
                val config = plugin as ew1
                client.l.g(o72.l, j6(config, null, 1))
            }
        }
    }

    fun schedulePush(
        context: Context,
        credentials: SyncCredentials,
        library: Library,
        session: SyncSession,
        note: String?,
        callback: PushCallback?
    ) {
        val syncer = obtainSyncer(context)
        val activeId = Accounts.active().id
        if (syncer.isEnabled()) {
            val userId = session.user.id
            if (userId == activeId) {
                val ownerId = session.share?.ownerId
                if ((ownerId == null || ownerId == credentials.ownerId) && session.canSync()) {
                    val entries = library.dirtyEntries()
                    if (entries.isNotEmpty()) {
                        val client = syncer.clientFor(credentials.catalogId, userId)
                        val positions = library.entryMap()
                        val removedIds = library.removedIds()
                        val revision = library.state.snapshot().revision
                        val deviceName = session.deviceName
                        val now = syncer.clock()
                        val stamp = DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(now).truncatedTo(ChronoUnit.SECONDS))
                        val payload = PushPayload(entries, positions, removedIds, revision, deviceName, userId, note, stamp)
                        val task = SyncTasks(credentials, payload, client, 25)
                        val key = credentials.catalogId + "|" + userId
                        synchronized(syncer.lock) {
                            val pending = syncer.pending[key]
                            if (pending == null) {
                                // No push running for this key: start one; later pushes queue behind it.
                                val job = syncer.scope.launch(start = CoroutineStart.LAZY, block = PushJobs(task, syncer, key, null, 21))
                                val placeholder = PendingPush()
                                placeholder.next = null
                                syncer.pending[key] = placeholder
                                job.start()
                                return
                            }
                            pending.next = task
                        }
                        return
                    }
                }
            }
        }
    }

    fun schedulePull(
        context: Context,
        credentials: SyncCredentials,
        library: Library,
        session: SyncSession,
        note: String,
        caller: CallerScope
    ) {
        val syncer = obtainSyncer(context)
        val ownerId = session.share?.takeIf { !it.revoked }?.ownerId
        val userId = session.user.id
        val target = PullTarget(ownerId, userId)
        if (ownerId != null && ownerId != credentials.ownerId || !session.canSync()) {
            return
        }
        val client = syncer.clientFor(credentials.catalogId, userId)
        val key = credentials.catalogId + "|" + userId
        synchronized(syncer.lock) {
            // At most one pull per key every ten minutes.
            val last = syncer.lastPull[key]
            if (last != null && syncer.clock() - last < 600000L) {
                return
            }
            if (!syncer.pulling.add(key)) {
                return
            }
            syncer.lastPull[key] = syncer.clock()
        }
        syncer.scope.launch(block = PullJobs(client, syncer, session, target, library, note, key, null, 1))
    }

    suspend fun stripThemeStamps(workspace: Workspace, filter: ThemeFilter, loader: StampLoader, onError: (Exception) -> Unit) {
        val sweep = try {
            findThemeStamps(workspace, filter, loader)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            AppLog.warn("themes", "margin stamps failed", e.javaClass.simpleName)
            return
        }
        if (sweep.removed.isNotEmpty()) {
            AppLog.info("themes", "margin stamp taken out of " + sweep.removed.size + " theme files", "")
        }
    }

    suspend fun collectDetails(
        candidates: ArrayList<Candidate>,
        wanted: Set<ModuleFile>,
        softLimit: Int,
        hardLimit: Int
    ): List<Pair<Candidate, CandidateDetails>> {
        val ordered = candidates.withIndex()
            .sortedWith(ComparatorSteps(11, ComparatorSteps(12, CandidateKeys(23))))
            .map { it.value }
        val found = ArrayList<Pair<Candidate, CandidateDetails>>()
        val seen = HashSet<ModuleFile>()
        var loaded = 0
        for (candidate in ordered) {
            // Past the soft limit only wanted files are still loaded.
            if (!wanted.contains(candidate.fileKey()) && loaded >= softLimit || !seen.add(candidate.fileKey())) {
                continue
            }
            val details = candidate.load() ?: continue
            loaded++
            found.add(Pair(candidate, details))
        }
        if (found.size <= hardLimit) {
            return found
        }
        // Over the hard limit: wanted files first, then the rest up to the limit.
        val kept = HashSet<ModuleFile>()
        for (pair in found.filter { wanted.contains(it.first.fileKey()) }.take(hardLimit)) {
            kept.add(pair.first.fileKey())
        }
        for (pair in found.filter { !wanted.contains(it.first.fileKey()) }.take(hardLimit - kept.size)) {
            kept.add(pair.first.fileKey())
        }
        return found.filter { kept.contains(it.first.fileKey()) }
    }

    suspend fun findThemeStamps(
        workspace: Workspace,
        filter: ThemeFilter,
        loader: suspend (HashSet<Int>) -> Map<Int, List<String>>
    ): StampSweep {
        val lines = HashSet<Int>()
        for (source in workspace.files.readAll()) {
            val markers = MarginScanner.markers(source)
            val picked: Set<Int> = if (markers.isEmpty()) {
                emptySet()
            } else {
                val sourceLines = source.split(*charArrayOf())
                val found = HashSet<Int>()
                for (marker in markers) {
                    if (filter.accepts(marker.section, marker.kind)) {
                        val block = MarginScanner.blockRange(marker, sourceLines)
                        if (block == null || MarginScanner.splitBlock(sourceLines.subList(block.first, block.last + 1)).first
                                .joinToString("\n").trim().length < 16
                        ) {
                            continue
                        }
                        found.addAll(listOf(marker.line, marker.line + 1))
                    }
                }
                found
            }
            lines.addAll(picked)
        }
        if (lines.isEmpty()) {
            return StampSweep(emptyList(), emptyList())
        }
        val stamps = loader(lines).values.flatten().distinct()
        val significant = stamps.filter {
            val cleaned = it.trim()
            cleaned.length >= 16 && TextFingerprint.isSignificant(TextFingerprint.BASELINE, TextFingerprint.tokenize(cleaned).first)
        }
        if (significant.isEmpty()) {
            return StampSweep(emptyList(), stamps)
        }
        val removed = workspace.files.rewrite(StampEdits(significant, filter, 27))
        return StampSweep(removed, stamps)
    }

    companion object {
        @JvmField
        var syncerInstance: CatalogSyncer? = null

        @JvmField
        val KIND_1 = CitationCatalog(1)

        @JvmField
        val KIND_2 = CitationCatalog(2)

        @JvmField
        val EMPTY_BOX = Box(null)

        @JvmField
        val KIND_3 = CitationCatalog(3)

        @JvmField
        val KIND_4 = CitationCatalog(4)

        @JvmField
        val KIND_6 = CitationCatalog(6)

        @JvmField
        val KIND_7 = CitationCatalog(7)

        @JvmField
        val KIND_8 = CitationCatalog(8)

        @JvmField
        val KIND_10 = CitationCatalog(10)

        @JvmField
        val KIND_11 = CitationCatalog(11)

        @JvmField
        val KIND_12 = CitationCatalog(12)

        @JvmField
        val VARIANT_0 = Variant(0)

        @JvmField
        val VARIANT_1 = Variant(1)

        @JvmField
        val VARIANT_2 = Variant(2)

        @JvmField
        val VARIANT_3 = Variant(3)

        @JvmField
        val KIND_14 = CitationCatalog(14)

        @JvmField
        val KIND_15 = CitationCatalog(15)

        @JvmField
        val KIND_16 = CitationCatalog(16)

        @JvmField
        @Volatile
        var factory: Function0<*> = Factories(18)

        @JvmField
        val TRACKER = Tracker()

        @JvmField
        val KIND_18 = CitationCatalog(18)

        @JvmStatic
        fun buildOpenLink(doc: String?, file: String?, group: String?, page: Int, extra: String?, via: String?): String? {
            if (doc != null && doc.length != 0) {
                val parts = ArrayList<String>(5)
                parts.add("doc=" + UriEncoding.encode(doc, ""))
                if (file != null && file.length != 0) {
                    parts.add("file=" + UriEncoding.encode(file, ""))
                }
                if (group != null && group.length != 0) {
                    parts.add("group=" + UriEncoding.encode(group, ""))
                }
                var pageNumber = page
                if (pageNumber < 0) {
                    pageNumber = 0
                }
                pageNumber++
                parts.add("page=$pageNumber")
                if (extra != null && extra.length != 0) {
                    parts.add("" + UriEncoding.encode(extra, ""))
                }
                if (via != null && via.length != 0) {
                    parts.add("via=" + UriEncoding.encode(via, ""))
                }
                return "example-mendeley://open?" + parts.joinToString("&")
            }
            return null
        }

        /** Widens [start, end) over the surrounding whitespace so removing it leaves no gap. */
        @JvmStatic
        fun removalRange(start: Int, end: Int, builder: StringBuilder): Pair<Int, Int> {
            val blankBefore = (0 until start).all { isBlankChar(builder[it]) }
            val blankAfter = (end until builder.length).all { isBlankChar(builder[it]) }
            if (!blankBefore && !blankAfter) {
                val previous = start - 1
                val before = builder[previous]
                val after = builder[end]
                if (isBlankChar(before) && isBlankChar(after)) {
                    if (isLineBreak(before) && !isLineBreak(after)) {
                        return Pair(start, end + 1)
                    }
                    if (isLineBreak(after) && !isLineBreak(before)) {
                        return Pair(previous, end)
                    }
                    val next = end + 1
                    val stop = if (after == '\r' && next < builder.length && builder[next] == '\n') end + 2 else next
                    return Pair(start, stop)
                }
                return Pair(start, end)
            }
            var from = start
            var to = end
            if (blankBefore) {
                while (to < builder.length && isBlankChar(builder[to])) {
                    to++
                }
                from = 0
            }
            if (blankAfter) {
                to = builder.length
                while (from > 0 && isBlankChar(builder[from - 1])) {
                    from--
                }
            }
            return Pair(from, to)
        }

        @JvmStatic
        fun percentDecode(value: String): String {
            if (value.indexOf('%') < 0) {
                return value
            }
            val out = ByteArrayOutputStream(value.length)
            var index = 0
            var copied = 0
            while (index < value.length) {
                if (value[index] == '%') {
                    val lowAt = index + 2
                    if (lowAt < value.length) {
                        val high = Character.digit(value[index + 1], 16)
                        val low = Character.digit(value[lowAt], 16)
                        if (high >= 0 && low >= 0) {
                            if (index > copied) {
                                val bytes = value.substring(copied, index).toByteArray(Charsets.UTF_8)
                                out.write(bytes, 0, bytes.size)
                            }
                            out.write(high shl 4 or low)
                            copied = index + 3
                            index = copied
                            continue
                        }
                    }
                }
                index++
            }
            val length = value.length
            if (length > copied) {
                val bytes = value.substring(copied, length).toByteArray(Charsets.UTF_8)
                out.write(bytes, 0, bytes.size)
            }
            return String(out.toByteArray(), Charsets.UTF_8)
        }

        @JvmStatic
        fun parseCatalog(json: String): Map<String, LatexCacheEntry>? {
            val root = runCatching { JSONObject(json) }.getOrNull()
            if (root == null || root.optInt("schemaVersion", -1) != 1) {
                return null
            }
            val entries = root.optJSONObject("entries") ?: return emptyMap()
            val map = LinkedHashMap<String, LatexCacheEntry>()
            for (key in entries.keys()) {
                val item = entries.optJSONObject(key) ?: continue
                val latex = item.optString("latex").takeIf { it.length > 0 } ?: continue
                val madeAt = runCatching { Instant.parse(item.optString("madeAt")).toEpochMilli() }.getOrDefault(0L)
                map[key] = LatexCacheEntry(madeAt, latex, item.optString("model"))
            }
            return map
        }

        @JvmStatic
        fun significantStamps(stamps: Collection<String>): ArrayList<String> =
            stamps.filterTo(ArrayList()) {
                val cleaned = it.trim()
                cleaned.length >= 16 && TextFingerprint.isSignificant(TextFingerprint.BASELINE, TextFingerprint.tokenize(cleaned).first)
            }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeCatalog(entries: Map<String, LatexCacheEntry>): String {
            val json = JSONObject()
            for ((key, value) in TreeMap(entries)) {
                json.put(
                    key,
                    JSONObject().put("latex", value.latex)
                        .put("madeAt", Instant.ofEpochMilli(value.madeAt).truncatedTo(ChronoUnit.SECONDS).toString())
                        .put("model", value.model)
                )
            }
            return JSONObject().put("entries", json).put("schemaVersion", 1).toString()
        }

        @JvmStatic
        fun sharedSettings(): AppSettings = AppSettings.INSTANCE

        @JvmStatic
        fun findCredentials(context: Context, bookId: String): SyncCredentials? {
            if (Accounts.signedIn() != null) {
                val record = runCatching {
                    val prefsName = PrefsNames.scoped("sync_catalog", PrefsNames.suffix())
                    context.getSharedPreferences(prefsName, 0).all
                        .mapNotNull { (key, value) -> (value as? String)?.let { CatalogRecords.parse(key, it) } }
                        .firstOrNull { it.bookId == bookId }
                }.getOrNull()
                if (record != null) {
                    val ownerId = record.ownerId
                    val catalogId = record.catalogId
                    if (record.error == null && !catalogId.isBlank() && !ownerId.isBlank()) {
                        return SyncCredentials(catalogId, ownerId)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun isLineBreak(c: Char): Boolean = c == '\n' || c == '\r' || c == '\u2028' || c == '\u2029'

        @JvmStatic
        fun isBlankChar(c: Char): Boolean = c == ' ' || c == '\u3000' || c == '\t' || isLineBreak(c)

        @JvmStatic
        fun problemFor(failure: SyncFailure): SyncProblem = when (failure.ordinal) {
            0 -> SyncProblem.NOT_CONFIGURED
            1, 2 -> SyncProblem.UNSIGNED
            3 -> SyncProblem.NETWORK
            4 -> SyncProblem.AUTH
            5 -> SyncProblem.CANCELLED
            6 -> SyncProblem.UNKNOWN
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun optionNamed(name: String?): FindingCode? = FindingCode.entries.firstOrNull { it.name == name }

        @JvmStatic
        fun parseOpenLink(link: String?): Place? {
            if (link != null && link.length <= 4096 && link.startsWith("example-mendeley://", ignoreCase = true)) {
                val rest = link.substring(19)
                var pathEnd = rest.indexOfFirst { it == '/' || it == '?' || it == '#' }
                if (pathEnd < 0) {
                    pathEnd = rest.length
                }
                if (!rest.substring(0, pathEnd).equals("open", ignoreCase = true)) {
                    return null
                }
                val queryStart = rest.indexOf('?', pathEnd)
                var queryEnd = rest.indexOf('#', pathEnd)
                if (queryEnd < 0) {
                    queryEnd = rest.length
                }
                val query = if (queryStart >= 0 && queryStart <= queryEnd) rest.substring(queryStart + 1, queryEnd) else ""
                val params = ArrayList<Pair<String, String>>()
                for (part in query.split(*charArrayOf())) {
                    val separator = part.indexOf('=')
                    if (separator >= 0) {
                        params.add(Pair(percentDecode(part.substring(0, separator)), percentDecode(part.substring(separator + 1))))
                    }
                }
                val doc = queryValue("doc", params) ?: return null
                val page = queryValue("page", params)?.toIntOrNull(10)?.takeIf { it >= 1 } ?: 1
                return Place(
                    doc, queryValue("file", params), queryValue("group", params), page - 1,
                    queryValue("", params), queryValue("via", params), queryValue("", params)
                )
            }
            return null
        }

        @JvmStatic
        fun queryValue(name: String, params: ArrayList<Pair<String, String>>): String? {
            val value = params.firstOrNull { it.first == name }?.second
            if (value != null && value.length > 0) {
                return value
            }
            return null
        }

        /**
         * Removes the given stamps from [text]: first verbatim, then as fuzzy token runs.
         * Returns null when nothing was removed.
         */
        @JvmStatic
        fun stripStamps(stamps: Collection<String>, text: String): String? {
            val trimmed = stamps.map { it.trim() }
            val candidates = trimmed.filter { it.length >= 16 }
            val ordered = candidates.distinct().sortedWith(Orderings(9))
            if (ordered.isNotEmpty()) {
                val builder = StringBuilder(text)
                var changed = false
                for (stamp in ordered) {
                    var from = 0
                    while (true) {
                        val at = builder.indexOf(stamp, from)
                        if (at < 0) {
                            break
                        }
                        val range = removalRange(at, stamp.length + at, builder)
                        from = range.first
                        builder.delete(from, range.second)
                        changed = true
                    }
                }
                val patterns = ArrayList<StampPattern>()
                for (stamp in stamps) {
                    val cleaned = stamp.trim()
                    if (cleaned.length < 16) {
                        continue
                    }
                    val tokenized = TextFingerprint.tokenize(cleaned)
                    val tokens = tokenized.first
                    if (tokens.size < 2 || !TextFingerprint.isSignificant(TextFingerprint.BASELINE, tokens)) {
                        continue
                    }
                    if (patterns.any { Arrays.equals(it.tokens, tokens) }) {
                        continue
                    }
                    val words = ArrayList<Pair<IntRange, String>>()
                    var wordStart = -1
                    var offset = 0
                    while (offset <= cleaned.length) {
                        val codePoint = if (offset < cleaned.length) Character.codePointAt(cleaned, offset) else -1
                        if (codePoint >= 0 && !TextFingerprint.isDelimiter(codePoint)) {
                            if (wordStart < 0) {
                                wordStart = offset
                            }
                        } else if (wordStart >= 0) {
                            words.add(Pair(wordStart until offset, cleaned.substring(wordStart, offset).lowercase(Locale.ROOT)))
                            wordStart = -1
                        }
                        offset += if (codePoint < 0) 1 else Character.charCount(codePoint)
                    }
                    // Token range of the words that follow the "download" marker, if any.
                    val downloadRange: IntRange? = run {
                        val downloadAt = words.indexOfFirst { it.second.startsWith("download") }
                        if (downloadAt < 0) {
                            return@run null
                        }
                        var marker = downloadAt + 1
                        while (marker < words.size && words[marker].second != "" && words[marker].second != "via") {
                            marker++
                        }
                        if (marker >= words.size) {
                            return@run null
                        }
                        val first = marker + 1
                        if (first >= words.size) {
                            return@run null
                        }
                        var last = words.size
                        for (index in first until words.size) {
                            if (words[index].second == "" || words[index].second == "") {
                                last = index
                                break
                            }
                        }
                        if (last <= first) {
                            return@run null
                        }
                        val startToken = TextFingerprint.tokenAt(words[first].first.first, tokenized)
                        val endToken = TextFingerprint.tokenAt(words[last - 1].first.last + 1, tokenized)
                        if (startToken < endToken) startToken until endToken else null
                    }
                    // Token positions where a partial match may start or end: line breaks and sentence starts.
                    val breaks = HashSet<Int>()
                    var afterGap = false
                    var afterTerminal = false
                    var position = 0
                    while (position < cleaned.length) {
                        val codePoint = Character.codePointAt(cleaned, position)
                        if (codePoint in 10..13 || codePoint == 133 || codePoint == 8232 || codePoint == 8233) {
                            breaks.add(TextFingerprint.tokenAt(position, tokenized))
                            afterGap = true
                        } else if (TextFingerprint.isDelimiter(codePoint)) {
                            afterGap = true
                        } else if (!TextFingerprint.isFiller(codePoint)) {
                            if (afterGap && afterTerminal && Character.isUpperCase(codePoint)) {
                                breaks.add(TextFingerprint.tokenAt(position, tokenized))
                            }
                            afterTerminal = codePoint == '.'.code || codePoint == '!'.code || codePoint == '?'.code
                            afterGap = false
                        }
                        position += Character.charCount(codePoint)
                    }
                    val boundaries = breaks.filterTo(HashSet()) {
                        it > 0 && it < tokens.size &&
                            (downloadRange == null || it <= downloadRange.first || it >= downloadRange.last + 1)
                    }
                    // Index of every adjacent token pair to its positions in the stamp.
                    val pairs = HashMap<Long, GrowingIntArray>()
                    for (index in 0 until tokens.size - 1) {
                        val key = tokens[index].toLong() shl 32 or (tokens[index + 1].toLong() and 0xffffffffL)
                        val slot = pairs.getOrPut(key) { GrowingIntArray().also { it.values = IntArray(maxOf(2, 4)) } }
                        if (slot.size == slot.values.size) {
                            slot.values = slot.values.copyOf(slot.size * 2)
                        }
                        slot.values[slot.size++] = index
                    }
                    patterns.add(StampPattern(tokens, boundaries, downloadRange, pairs.mapValues { it.value.values.copyOf(it.value.size) }))
                }
                while (true) {
                    var best: IntRange? = null
                    if (patterns.isNotEmpty()) {
                        val tokenized = TextFingerprint.tokenize(builder)
                        val ends = tokenized.third
                        val starts = tokenized.second
                        val tokens = tokenized.first
                        val length = tokens.size
                        var bestLength = -1
                        var bestStart = 0
                        for (pattern in patterns) {
                            val stampTokens = pattern.tokens
                            val stampLength = stampTokens.size
                            val minimum = minOf(12, stampLength)
                            for (at in 0 until length - 1) {
                                val hits = pattern.pairIndex[tokens[at].toLong() shl 32 or (tokens[at + 1].toLong() and 0xffffffffL)]
                                    ?: continue
                                for (hit in hits) {
                                    var from = hit
                                    // Only runs that cannot be extended to the left are considered.
                                    if (at > 0 && from > 0 && tokens[at - 1] == stampTokens[from - 1]) {
                                        continue
                                    }
                                    var run = 2
                                    while (at + run < length && from + run < stampLength && tokens[at + run] == stampTokens[from + run]) {
                                        run++
                                    }
                                    if (run < minimum) {
                                        continue
                                    }
                                    var end = at + run
                                    var stampEnd = from + run
                                    val match: StampMatch? = if (from == 0 && stampEnd == stampLength) {
                                        StampMatch(stampLength, at, starts[at] until ends[end - 1])
                                    } else {
                                        val startsClean = from == 0 || pattern.breaks.contains(from)
                                        val endsClean = stampEnd == stampLength || pattern.breaks.contains(stampEnd)
                                        if (startsClean || endsClean) {
                                            var begin = at
                                            if (!startsClean) {
                                                while (begin < end) {
                                                    if (begin <= 0 || starts[begin - 1] != starts[begin]) {
                                                        var scan = starts[begin] - 1
                                                        while (scan >= 0 && TextFingerprint.isFiller(builder[scan].code) &&
                                                            !TextFingerprint.isBreak(builder[scan])
                                                        ) {
                                                            scan--
                                                        }
                                                        if (scan < 0 || TextFingerprint.isBreak(builder[scan])) {
                                                            break
                                                        }
                                                    }
                                                    begin++
                                                    from++
                                                }
                                            }
                                            if (!endsClean) {
                                                while (end > begin) {
                                                    if (end >= tokens.size || starts[end] != starts[end - 1]) {
                                                        var scan = ends[end - 1]
                                                        while (scan < builder.length && TextFingerprint.isFiller(builder[scan].code) &&
                                                            !TextFingerprint.isBreak(builder[scan])
                                                        ) {
                                                            scan++
                                                        }
                                                        if (scan >= builder.length || TextFingerprint.isBreak(builder[scan])) {
                                                            break
                                                        }
                                                    }
                                                    end--
                                                    stampEnd--
                                                }
                                            }
                                            val kept = end - begin
                                            if (kept > 0) {
                                                val download = pattern.downloadRange
                                                val touchesDownload = download != null && from < download.last + 1 && download.first < stampEnd
                                                if (kept < 24 && (!touchesDownload || kept < 12)) {
                                                    null
                                                } else {
                                                    var cutStart = starts[begin]
                                                    var cutEnd = ends[end - 1]
                                                    if (!startsClean) {
                                                        while (cutStart > 0 && TextFingerprint.isFiller(builder[cutStart - 1].code)) {
                                                            cutStart--
                                                        }
                                                    }
                                                    if (!endsClean) {
                                                        while (cutEnd < builder.length && TextFingerprint.isFiller(builder[cutEnd].code)) {
                                                            cutEnd++
                                                        }
                                                    }
                                                    StampMatch(kept, begin, cutStart until cutEnd)
                                                }
                                            } else {
                                                null
                                            }
                                        } else {
                                            null
                                        }
                                    }
                                    if (match == null) {
                                        continue
                                    }
                                    // Longest match wins; on a tie the earlier one.
                                    if (match.length <= bestLength && (match.length != bestLength || match.start >= bestStart)) {
                                        continue
                                    }
                                    best = match.range
                                    bestStart = match.start
                                    bestLength = match.length
                                }
                            }
                        }
                    }
                    if (best == null) {
                        if (!changed) {
                            return null
                        }
                        val result = builder.toString()
                        return if (result.isBlank()) "" else result
                    }
                    val range = removalRange(best.first, best.last + 1, builder)
                    builder.delete(range.first, range.second)
                    changed = true
                }
            }
            return null
        }

        /** Sides whose timestamp is missing or lags more than a second behind the latest one. */
        @JvmStatic
        fun staleSides(first: String?, firstState: SideState, second: String, secondState: SideState): List<StaleSide> {
            val firstAt = firstState.updatedAt
            val secondAt = secondState.updatedAt
            val latest = arrayOf(firstAt, secondAt).filterNotNull().maxOrNull() ?: return emptyList()
            return listOf(Pair(first, firstAt), Pair(second, secondAt))
                .filterNot { (_, at) -> at != null && latest - at <= 1000L }
                .map { StaleSide(latest, it.first) }
        }
    }
}
