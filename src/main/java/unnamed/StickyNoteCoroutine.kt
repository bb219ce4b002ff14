/*
 * One suspend-lambda class carries five unrelated coroutine bodies, selected by colorRole, which
 * each constructor fixes at a value from 0 to 4. Constructors put their arguments into the shared
 * slots cache, composed, pageNum and cacheParent, whose meaning depends on the role. create casts
 * those slots back to build a fresh copy, and invokeSuspend reads them again. Each body is a small
 * state machine over label7: it sets label7 before a suspending call, returns the suspended
 * marker, and on resume skips to the code after that call.
 */
package unnamed

import android.content.Context
import android.graphics.RectF
import kotlin.coroutines.Continuation

class StickyNoteCoroutine : SuspendLambda, dw1 {

    /**
     * 0 means not started; 1 and 2 name the suspending call being waited on, and only role 1
     * reaches 2.
     */
    var label7: Int = 0

    // Selects which of the five coroutine bodies this instance runs.
    val colorRole: Int

    /**
     * Roles 2 to 4 receive an argument here. Roles 0 and 1 use the slot to keep a value across a
     * suspension, and role 1 clears it afterwards.
     */
    var cache: Any? = null

    /**
     * Role 0 leaves this null at construction; create stores its first argument here, and the body
     * moves that value into cache before suspending.
     */
    var composed: Any? = null

    val pageNum: Any?

    val cacheParent: Any?

    val isInteractionEnabled: Boolean

    /**
     * Role 0.
     */
    constructor(
        interactionEnabled: Boolean,
        viewModel: LibraryViewModel,
        context: Context,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        this.colorRole = 0
        this.isInteractionEnabled = interactionEnabled
        this.pageNum = viewModel
        this.cacheParent = context
    }

    /**
     * Role 1: adds a sticky note at point through controller, with note as its text.
     */
    constructor(
        point: PagePoint,
        controller: AnnotationController,
        note: String,
        interactionEnabled: Boolean,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        this.colorRole = 1
        this.composed = point
        this.pageNum = controller
        this.cacheParent = note
        this.isInteractionEnabled = interactionEnabled
    }

    /**
     * Role 2: holder prepares block from page, using the context's cache directory.
     */
    constructor(holder: FigureClipboard, page: PdfPageCache, block: ContentBlock, interactionEnabled: Boolean, context: Context, continuation: Continuation<*>?) : super(2, continuation) {
        this.colorRole = 2
        this.cache = holder
        this.composed = page
        this.pageNum = block
        this.isInteractionEnabled = interactionEnabled
        this.cacheParent = context
    }

    /**
     * Role 3: builds content from provider and list, first fetching extras when composer has a
     * loader.
     */
    constructor(composer: Companion, provider: Provider, matrix: MatrixConstants, list: List<*>, interactionEnabled: Boolean, continuation: Continuation<*>?) : super(2, continuation) {
        this.colorRole = 3
        this.cache = composer
        this.composed = provider
        this.pageNum = matrix
        this.cacheParent = list
        this.isInteractionEnabled = interactionEnabled
    }

    /**
     * Role 4: collects a flow built from buffer and list into a MapCollector for controller and
     * map.
     */
    constructor(
        interactionEnabled: Boolean,
        controller: AnnotationController?,
        list: List<*>?,
        buffer: tt2,
        map: Map<*, *>,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        this.colorRole = 4
        this.isInteractionEnabled = interactionEnabled
        this.cache = controller
        this.composed = list
        this.pageNum = buffer
        this.cacheParent = map
    }

    /**
     * Rebuilds an instance of the same role from the stored slots, so the copy starts at label7 0.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<*> {
        return when (colorRole) {
            0 -> {
                val sticky = StickyNoteCoroutine(
                    isInteractionEnabled,
                    pageNum as LibraryViewModel,
                    cacheParent as Context,
                    continuation
                )
                sticky.composed = obj
                sticky
            }

            1 -> StickyNoteCoroutine(
                composed as PagePoint,
                pageNum as AnnotationController,
                cacheParent as String,
                isInteractionEnabled,
                continuation
            )

            2 -> StickyNoteCoroutine(
                cache as FigureClipboard,
                composed as PdfPageCache,
                pageNum as ContentBlock,
                isInteractionEnabled,
                cacheParent as Context,
                continuation
            )

            3 -> StickyNoteCoroutine(
                cache as Companion,
                composed as Provider,
                pageNum as MatrixConstants,
                cacheParent as List<*>,
                isInteractionEnabled,
                continuation
            )

            else -> StickyNoteCoroutine(
                isInteractionEnabled,
                cache as AnnotationController?,
                composed as List<*>?,
                pageNum as tt2,
                cacheParent as Map<*, *>,
                continuation
            )
        }
    }

    /**
     * Each call runs a new copy from its start, never this instance.
     */
    override fun invoke(first: Any?, second: Any?): Any? =
        (create(first, second as Continuation<*>) as StickyNoteCoroutine)
            .invokeSuspend(Unit)

    public override fun invokeSuspend(obj: Any?): Any? {
        when (colorRole) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val loaded: Any?
                if (label7 != 0) {
                    if (label7 != 1) {
                        ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val scope = cache as yq4
                    c2a.d(obj)
                    loaded = obj
                    scope.value = loaded
                } else {
                    val scope = composed as yq4
                    c2a.d(obj)
                    // With interaction enabled, role 0 does nothing and returns Unit.
                    if (!isInteractionEnabled) {
                        val relaviantNoteSection =
                            BackgroundTask2(pageNum as LibraryViewModel, cacheParent as Context, null)
                        // The yq4 object moves from composed to cache before suspending, because
                        // on resume with label7 1 the body reads it from cache and writes the
                        // delivered result to its value.
                        composed = null
                        cache = scope
                        label7 = 1
                        loaded = yx9.e(az0.j, relaviantNoteSection, this)
                        if (loaded == suspended) return suspended
                        scope.value = loaded
                    }
                }
                return Unit
            }

            1 -> {
                val point = composed as PagePoint
                val controller = pageNum as AnnotationController
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // label7 0 snapshots ids and creates the note, 1 resumes after creation, and 2
                // resumes after reload and only checks for a pending edit.
                if (label7 != 2) {
                    val knownIds: HashSet<String>
                    if (label7 != 0) {
                        if (label7 != 1) {
                            ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        knownIds = cache as HashSet<String>
                        c2a.d(obj)
                    } else {
                        c2a.d(obj)
                        // The rect has zero size at the point. Its page is one-based, while
                        // createAnnotation also gets the zero-based page: point.page 0 gives a
                        // Rect page of 1.
                        val rect = Rect(point.x, point.y, point.x, point.y, point.page + 1)
                        val rectF = RectF(point.x.toFloat(), point.y.toFloat(), point.x.toFloat(), point.y.toFloat())
                        // Ids that exist before the new note is added, so the new one can be found afterwards.
                        knownIds = HashSet()
                        for (entry in controller.store.entries()) {
                            knownIds.add(entry.id)
                        }
                        val note = cacheParent as String
                        // A blank note such as "  " is sent as an empty string; any other note is
                        // sent untrimmed.
                        val text: String? = if (note.isBlank()) null else note
                        val s = text ?: ""
                        // knownIds is kept in cache so that the check after resume compares
                        // against the ids from before creation.
                        cache = knownIds
                        label7 = 1
                        if (controller.createAnnotation("sticky_note", listOf(rect), s, point.page, listOf(rectF), null, this) == suspended) {
                            return suspended
                        }
                    }
                    FeatureHints.markSeen(FeatureHint.READER_BASICS)
                    val store = controller.store
                    val selected = controller.selectedIds
                    // The new note is the first sticky_note whose id was not in the snapshot. If
                    // none qualifies, createdId is null and the move hint is shown instead.
                    val created = store.entries().firstOrNull { !knownIds.contains(it.id) && it.type == "sticky_note" }
                    val createdId = created?.id
                    // Selection and focus need all three: interaction enabled, a new note found
                    // and editing enabled.
                    if (isInteractionEnabled && createdId != null && controller.editConfig.isEnabled()) {
                        selected.value = b6a.g(selected.value as Set<*>, createdId)
                        controller.focusAnnotation(createdId)
                    } else {
                        FeatureHints.show(FeatureHint.STICKY_MOVE)
                    }
                    cache = null
                    label7 = 2
                    if (controller.reload(this) == suspended) {
                        return suspended
                    }
                } else {
                    c2a.d(obj)
                }
                if (controller.editRequest.isPending()) {
                    controller.setMode(AnnotationController.Mode.EDIT)
                }
                return Unit
            }

            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var result: Any?
                if (label7 != 0) {
                    if (label7 == 1) {
                        c2a.d(obj)
                        result = obj
                    } else {
                        ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    c2a.d(obj)
                    val cacheDir = (cacheParent as Context).cacheDir
                    label7 = 1
                    // The prepare call's result, or the suspended marker, is returned unchanged;
                    // on resume with label7 1 the delivered value becomes the result.
                    result = (cache as FigureClipboard).prepare(composed as PdfPageCache, pageNum as ContentBlock, isInteractionEnabled, cacheDir, this)
                    if (result == suspended) {
                        result = suspended
                    }
                }
                return result
            }

            3 -> {
                val composer = cache as Companion
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val loaded: Any?
                if (label7 != 0) {
                    if (label7 != 1) {
                        ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    c2a.d(obj)
                    loaded = obj
                } else {
                    c2a.d(obj)
                    val loader = composer.loader
                    // With no loader, the content is built at once with Extras.EMPTY and the body
                    // never suspends.
                    if (loader == null) {
                        return ContentBuilder.build(
                            composed as Provider,
                            composer.source,
                            cacheParent as List<*>,
                            composer.options,
                            isInteractionEnabled,
                            pageNum as MatrixConstants,
                            Extras.EMPTY
                        )
                    }
                    label7 = 1
                    loaded = loader.fetch(composed as Provider, pageNum as MatrixConstants, this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                // A null fetch result is replaced by Extras.EMPTY, so build always gets non-null
                // extras.
                var extras = loaded as Extras?
                if (extras == null) {
                    extras = Extras.EMPTY
                }
                return ContentBuilder.build(
                    composed as Provider,
                    composer.source,
                    cacheParent as List<*>,
                    composer.options,
                    isInteractionEnabled,
                    pageNum as MatrixConstants,
                    extras
                )
            }

            else -> {
                val controller = cache as AnnotationController?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label7 != 0) {
                    if (label7 != 1) {
                        ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    c2a.d(obj)
                } else {
                    c2a.d(obj)
                    // Unless interaction is enabled and controller and list are both non-null, the
                    // body returns Unit without suspending.
                    if (isInteractionEnabled && controller != null) {
                        val list = composed as List<*>?
                        if (list != null) {
                            val buffer = pageNum as tt2
                            val flow = vc9.e(rm7.e(TextSnapshot(buffer, list, 2)))
                            // 250 ms wait before changes are collected.
                            val timeout = te(250L, 3)
                            val delayed = g01(timeout, flow, null)
                            val collector = MapCollector(cacheParent as Map<*, *>, controller, 6)
                            // label7 is set before the call that may suspend; resuming with label7
                            // 1 just returns Unit.
                            label7 = 1
                            val block = r(delayed, collector, null, 23)
                            val scope = rp1(this, context)
                            val result = sd9.c(scope, true, scope, block)
                            // Only the suspended marker is passed on; any other result is replaced
                            // by Unit.
                            if ((if (result != suspended) Unit else result) == suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }

}
