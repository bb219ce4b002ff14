/*
 * Runs one of several unrelated suspending jobs behind a single invoke operator: each public
 * constructor records a kind number and spreads its arguments over the shared extra and first to
 * fourth slots, and invoke switches on that kind, casts the slots back and calls the matching
 * private method. The jobs translate text through a cascade of engines, re-emit observed values
 * when they change, open a tag after an IO lookup, organize papers and publish a summary, feed
 * pointer positions into trackers, log scheduled reminders, and export and share a diagnostics
 * bundle. The slot layout each constructor writes must match the casts in invoke. The receiver
 * argument is read only by kinds 1, 3, 5 and 6.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.bradania.mendeley.R
import com.bradania.mendeley.translation.TranslationOffloadProvider.Declined
import java.io.File
import java.time.ZoneId
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Suspending tasks of several kinds; each kind keeps its captured values in the shared slots.
@Suppress("UNCHECKED_CAST")
class TaskCoroutine2 private constructor(
    private val kind: Int,
    private val extra: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) {

    /**
     * Kind 4 keeps the theme name in extra and leaves first null, matching the order the kind-4
     * branch of invoke casts back.
     */
    constructor(organizer: LibraryOrganizer, viewModel: OrganizeViewModel, themeName: String, options: OrganizeOptions) :
        this(4, themeName, null, organizer, viewModel, options)

    /**
     * Kind 2 stores the tag name in extra and the three collaborators in second to fourth.
     */
    constructor(opener: TagOpener, navigator: TagNavigator, host: TagHost, tagName: String) :
        this(2, tagName, null, opener, navigator, host)

    /**
     * Kind 6 leaves first null; the scope it needs arrives later as the receiver of invoke.
     */
    constructor(pipeline: wy6, state: mu5, event: ig5<Any?>) :
        this(6, null, null, pipeline, state, event)

    /**
     * Kind 1 fills only fourth, because the collector is supplied as the receiver of invoke.
     */
    constructor(source: nv1) :
        this(1, null, null, null, null, source)

    /**
     * The only constructor that can produce kinds 3 and 5 or any value above 7, which falls to the
     * diagnostics branch; extra stays null here, so it fits only branches that read first to
     * fourth.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, null, first, second, third, fourth)

    /**
     * Kind 0 leaves second empty; the on-device callback is kept in fourth and run only when
     * routing picks that engine.
     */
    constructor(text: String, target: TranslationTarget, onDevice: suspend () -> Any?) :
        this(0, null, text, null, target, onDevice)

    /**
     * Kind 7 is the only kind that fills all five slots.
     */
    constructor(
        preferences: SharedPreferences,
        entries: List<ScheduledEntry>,
        zone: ZoneId,
        snapshot: TimeSnapshot,
        context: Context
    ) : this(7, preferences, entries, zone, snapshot, context)

    /**
     * Each branch casts the slots in the exact order its constructor stored them; a slot holding
     * the wrong class makes the cast throw ClassCastException here.
     */
    suspend operator fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> translateText(first as String, third as TranslationTarget, fourth as suspend () -> Any?)
            1 -> observeChanges(receiver as pp1<Any?>, fourth as nv1)
            2 -> openTag(second as TagOpener, third as TagNavigator, fourth as TagHost, extra as String)
            3 -> awaitGestures(receiver as yv0, first as wn4, second as cp6, third as k25, fourth as xp4)
            4 -> organizeTheme(second as LibraryOrganizer, third as OrganizeViewModel, extra as String, fourth as OrganizeOptions)
            5 -> runNested(receiver as yv0, first as suspend (gx6) -> Any?, second as fp5, third as yv0, fourth as AtomicReference<*>)
            6 -> trackMotion(receiver as lu5, second as wy6, third as mu5, fourth as ig5<Any?>)
            7 -> scheduleEntries(
                extra as SharedPreferences,
                first as List<ScheduledEntry>,
                second as ZoneId,
                third as TimeSnapshot,
                fourth as Context
            )
            else -> shareDiagnostics(first as Context, second as AccountStore, third as po3<Any?>, fourth as po3<Any?>)
        }
    }

    // Own-key cloud translation goes first, then the offload provider, then the routed engine.
    private suspend fun translateText(text: String, target: TranslationTarget, onDevice: suspend () -> Any?): Any? {
        // The guessed source language is used both for routing and by every engine below.
        val sourceLanguage = LanguageGuesser.guess(text)
        val route = TranslationRouting.route(target, sourceLanguage, 4)
        // Own-key and offload translation are tried only when the route is on-device or the pair
        // still supports on-device translation; otherwise control goes straight to the routed
        // engine.
        val offloadAllowed = route == TranslationRoute.ON_DEVICE || TranslationRouting.supportsOnDevice(target, sourceLanguage)
        // An own-key result is final: an empty or rejected translation returns null without trying
        // the offload provider or the routed engine.
        if (offloadAllowed && CloudTranslation.account?.keySource() == KeySource.OWN_KEY) {
            val translated = CloudTranslation.service.translate(text, target.languageTag, null).trim()
            if (translated.isNotEmpty()) {
                // TranslationCheck.problem returns null when the output is acceptable.
                if (TranslationCheck.problem(text, translated, target.language) == null) {
                    return Translation(translated, TranslationSource.OWN_KEY)
                }
                fs.r("not translated")
                return null
            }
            fs.r("empty")
            return null
        }
        if (offloadAllowed) {
            val offload = TranslationOffload.provider?.takeIf { it.isAvailable() }
            if (offload != null) {
                try {
                    val translated = offload.translate(text, target.languageTag, null).trim()
                    // Unlike the own-key path, an empty or rejected offload result falls through
                    // to the routed engine.
                    if (translated.isNotEmpty() && TranslationCheck.problem(text, translated, target.language) == null) {
                        return Translation(translated, TranslationSource.PC)
                    }
                } catch (declined: Declined) {
                    throw declined
                } catch (cancelled: CancellationException) {
                    throw cancelled
                } catch (ex: Exception) {
                    // any other offload failure falls back to the routed engine
                }
            }
        }
        // Ordinal 0 runs the on-device callback, 1 uses the system translator and 2 reports that
        // no engine covers the pair.
        return when (route.ordinal) {
            0 -> onDevice()
            1 -> {
                val translator = SystemTranslation.translator
                if (translator == null) {
                    fs.r("no system translator")
                    return null
                }
                // The finally block pairs every retain with a release, even when translate throws.
                translator.retain(sourceLanguage, target.language)
                val translated = try {
                    // Exactly one text is sent, so the first element of the result is its
                    // translation.
                    translator.translate(listOf(text), sourceLanguage, target.language).first().trim()
                } finally {
                    translator.release(sourceLanguage, target.language)
                }
                if (translated.isNotEmpty()) {
                    return Translation(translated, TranslationSource.SYSTEM)
                }
                fs.r("empty")
                null
            }
            2 -> {
                fs.r("nothing here translates $sourceLanguage into ${target.language}")
                null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Emits the observed value again whenever a change notification yields a different one.
    private suspend fun observeChanges(collector: pp1<Any?>, source: nv1): Any? {
        val tracker = c06(1, false)
        tracker.i = d76()
        val changes = lz9.a(1, 6, null)
        try {
            // The first value is always emitted before any change is awaited.
            var last = tracker.v(changes, source)
            collector.d(last)
            // The loop never ends normally, so leaving it by an exception such as cancellation is
            // the only way out and the catch block is the only cleanup path.
            while (true) {
                changes.u()
                val next = tracker.v(changes, source)
                // Equal consecutive values are skipped; a sequence A, A, B emits A and then B.
                if (next != last) {
                    collector.d(next)
                    last = next
                }
            }
        } catch (e: Throwable) {
            (tracker.i as fo0?)?.r(changes)
            val manager = tracker.i as fo0?
            if (manager == null) {
                zo4.b("Called dispose on a manager that has been disposed of")
            }
            manager!!.k()
            // Clearing the field after k() stops a second cleanup from reusing the manager; the
            // original exception is then rethrown.
            tracker.i = null
            throw e
        }
    }

    private suspend fun openTag(opener: TagOpener, navigator: TagNavigator, host: TagHost, tagName: String): Any? {
        // The tag details are loaded on the IO dispatcher; opening then continues in the caller's
        // context with the menu origin.
        val details = withContext(Dispatchers.IO, lg6(opener, tagName, null, 1))
        opener.open(details, OpenOrigin.MENU, navigator, host)
        return Unit
    }

    private suspend fun organizeTheme(
        organizer: LibraryOrganizer,
        viewModel: OrganizeViewModel,
        themeName: String,
        options: OrganizeOptions
    ): Any? {
        // Everything after this reads the returned stats; the two callbacks are built from the
        // view model.
        val stats = organizer.organize(viewModel.papers, themeName, options, nt6(viewModel, 0), ot6(viewModel, 0))
        val paperCount = viewModel.papers.size
        val refusedCount = stats.refusedCount()
        // counts are reported in coarse buckets
        Analytics.sendEvent(
            "Theme.organized",
            mapOf(
                "tag" to Analytics.boolToFlag(options.tag),
                "collection" to Analytics.boolToFlag(options.collection),
                "papers" to when {
                    // For example, 7 papers report "6-20", none report "0" and 101 report "100+";
                    // refused counts use the same buckets.
                    paperCount < 1 -> "0"
                    paperCount <= 5 -> "1-5"
                    paperCount <= 20 -> "6-20"
                    paperCount <= 100 -> "21-100"
                    else -> "100+"
                },
                "refused" to when {
                    refusedCount < 1 -> "0"
                    refusedCount <= 5 -> "1-5"
                    refusedCount <= 20 -> "6-20"
                    refusedCount <= 100 -> "21-100"
                    else -> "100+"
                },
                "stopped" to Analytics.boolToFlag(stats.stopped)
            ),
            null
        )
        // The success counter grows only when at least one paper was tagged or filed.
        if (stats.taggedCount + stats.filedCount > 0) {
            OrganizeStats.successfulRuns.update { it + 1 }
        }
        // group names are only needed when something outside the personal library was refused
        val groupNames = if (stats.refusals.keys.any { it != PersonalScope }) {
            viewModel.groupNames.load()
        } else {
            emptyMap()
        }
        val context = viewModel.resources.context
        val lines = ArrayList<SummaryLine>()
        // A tagged line appears only when tagging was requested and at least one paper was tagged;
        // filing follows the same rule.
        if (stats.tagRequested) {
            val tagged = stats.taggedCount
            if (tagged > 0) {
                lines.add(SummaryLine(context.getString(R.string.themes_mendeley_organize_done_tagged, tagged, themeName), false))
            }
        }
        if (stats.fileRequested) {
            val filed = stats.filedCount
            if (filed > 0) {
                lines.add(SummaryLine(context.getString(R.string.themes_mendeley_organize_done_filed, filed, themeName), false))
            }
        }
        val refusals = stats.refusals
        // Scopes are sorted by the f84 comparator, and each scope yields one group per reason in
        // enum order, dropping reasons with no refused papers.
        val groups = refusals.keys.sortedWith(f84(12, ls6(1))).flatMap { scope ->
            RefusalReason.entries.mapNotNull { reason ->
                refusals[scope]?.get(reason)?.takeIf { it.isNotEmpty() }?.let { RefusalGroup(scope, reason, it.size) }
            }
        }
        for (group in groups) {
            val scope = group.scope
            val label = when {
                scope == PersonalScope -> context.getString(R.string.library_scope_personal)
                scope is GroupScope -> {
                    // A group missing from the loaded names gets the untitled-group label instead
                    // of failing.
                    val name = groupNames[scope.groupId]
                    if (name != null) {
                        context.getString(R.string.themes_mendeley_organize_library_group, name)
                    } else {
                        context.getString(R.string.themes_mendeley_organize_untitled_group)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            val messageId = when (group.reason.ordinal) {
                0 -> R.string.themes_mendeley_organize_refused_forbidden
                1 -> R.string.themes_mendeley_organize_refused_missing
                2 -> R.string.themes_mendeley_organize_refused_failed
                else -> throw NoWhenBranchMatchedException()
            }
            // Refusal and stopped lines carry true as the second argument, while success lines
            // carry false.
            lines.add(SummaryLine(context.getString(messageId, label, group.count), true))
        }
        if (stats.stopped) {
            lines.add(SummaryLine(context.getString(R.string.themes_mendeley_organize_stopped), true))
        }
        // The new summary replaces any previous one.
        viewModel.summary.value = OrganizeSummary(lines)
        AppLog.log(
            "theme-mendeley",
            "organized: tagged ${stats.taggedCount}, filed ${stats.filedCount}, refused ${stats.refusedCount()}${if (stats.stopped) ", stopped" else ""}",
            ""
        )
        return Unit
    }

    private suspend fun trackMotion(scope: lu5, pipeline: wy6, state: mu5, ref: ig5<Any?>): Any? {
        // The current event's position is mapped through pipeline.a and scope.a once before
        // waiting for any further event.
        val seed = state.j(state.f((ref.h as uy6).a))
        val initial = pipeline.a
        initial.h(initial.f(scope.a(initial.i(initial.e(seed)), 1)))
        // If the current event already has its c flag set, no event is awaited.
        if ((ref.h as uy6).c) {
            return Unit
        }
        while (true) {
            // Each pass waits for the next event from pipeline.f and stores it as the current one.
            ref.h = m3a.c(qy1(pipeline.f, null, 18))
            val event = ref.h as uy6
            val tracker = pipeline.e
            val time = event.b
            val position = event.a
            (tracker.h as uc7).a(Float.intBitsToFloat((position shr 32).toInt()), time)
            (tracker.i as uc7).a(Float.intBitsToFloat((position and 0xffffffffL).toInt()), time)
            // A pending event from wy6.e is fed the same way and merged into the current event
            // before mapping.
            val pending = wy6.e(pipeline.f)
            if (pending != null) {
                val pendingTracker = pipeline.e
                val pendingTime = pending.b
                val pendingPosition = pending.a
                (pendingTracker.h as uc7).a(Float.intBitsToFloat((pendingPosition shr 32).toInt()), pendingTime)
                (pendingTracker.i as uc7).a(Float.intBitsToFloat((pendingPosition and 0xffffffffL).toInt()), pendingTime)
                ref.h = (ref.h as uy6).a(pending)
            }
            val next = state.j(state.f((ref.h as uy6).a))
            val mapper = pipeline.a
            mapper.h(mapper.f(scope.a(mapper.i(mapper.e(next)), 1)))
            // The loop ends only when the merged event has its c flag set.
            if ((ref.h as uy6).c) {
                return Unit
            }
        }
    }

    private suspend fun scheduleEntries(
        prefs: SharedPreferences,
        entries: List<ScheduledEntry>,
        zone: ZoneId,
        snapshot: TimeSnapshot,
        context: Context
    ): Any? {
        val lookup = try {
            // Only whether any active item exists matters to the reminder log.
            Result.success(ActiveItems.load(context).isNotEmpty())
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // a failed lookup counts as having no active items
        val hasActive = lookup.getOrDefault(false)
        // One timestamp is shared by all entries, so every reminder is logged against the same
        // instant.
        val now = snapshot.epochMillis
        for (entry in entries) {
            ReminderScheduling.logScheduledReminder(prefs, entry.type.key(), entry.slot, hasActive, zone, now)
        }
        return Unit
    }

    private suspend fun shareDiagnostics(
        context: Context,
        source: AccountStore,
        error: po3<Any?>,
        busy: po3<Any?>
    ): Any? {
        val bundle = try {
            val bundler = DiagnosticsExporter(context.applicationContext, source, 0)
            // The exporter runs on the IO dispatcher and its result is cast to the bundle File.
            Result.success(withContext(Dispatchers.IO, ContinuationTask(bundler, null, 5) as suspend CoroutineScope.() -> Any?) as File)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // On success the bundle is shared as a zip.
        bundle.onSuccess { file -> ShareIntents.share(context, listOf(file), "application/zip") }
        val failure = bundle.exceptionOrNull()
        if (failure != null) {
            // Cancellation is rethrown before busy is reset, so only a normal failure is logged
            // and stored as the error, by class name.
            if (failure is CancellationException) {
                throw failure
            }
            AppLog.warn("diagnostics", "bundle failed", failure.javaClass.simpleName)
            error.value = failure.javaClass.simpleName
        }
        // Busy is cleared after both a successful share and a failure that is not cancellation.
        busy.value = false
        return Unit
    }

    private suspend fun awaitGestures(
        scope: yv0,
        target: wn4,
        first: cp6,
        second: k25,
        third: xp4
    ): Any? {
        // Passes the target and a new f91 built from the receiver and the three stored values to
        // jn8.d, then returns Unit.
        jn8.d(target, f91(scope, first, second, third, null))
        return Unit
    }

    private suspend fun runNested(
        scope: yv0,
        block: suspend (gx6) -> Any?,
        owner: fp5,
        outerScope: yv0,
        reference: AtomicReference<*>
    ): Any? {
        // The block receives a gx6 holding both scopes, the owner, the block itself and the
        // reference, and its result is returned unchanged.
        return block(gx6(scope, owner, outerScope, block, reference))
    }
}
