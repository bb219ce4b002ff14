/*
 * Runs one of four single-step suspend bodies bound to an application Context, chosen by caseId. A
 * caller invokes it with a continuation, and invoke builds a fresh copy through create and drives
 * invokeSuspend on it. On the first pass invokeSuspend starts one suspending call; when resumed,
 * it hands back that call's value. The label field is the only state carried between passes, and
 * it moves from 0 to 1 just before each call is made.
 */
package unnamed

import android.content.Context
import java.io.File

// One suspend lambda class shared by four call sites; caseId picks the body that runs.
class ContextCoroutine(
    val appContext: Context,
    completion: kotlin.coroutines.Continuation<*>?,
    val caseId: Int
) : SuspendLambda(1, completion), DrawFunction {
    /**
     * 0 means the body has not started yet; 1 means the suspending call was issued, so the next
     * resume carries its result.
     */
    var label: Int = 0

    override fun create(completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<*> {
        // Any caseId other than 0, 1 or 2 is copied as 3: for example, caseId 7 becomes 3, which
        // still runs the same else body.
        return when (caseId) {
            0 -> ContextCoroutine(appContext, completion, 0)
            1 -> ContextCoroutine(appContext, completion, 1)
            2 -> ContextCoroutine(appContext, completion, 2)
            else -> ContextCoroutine(appContext, completion, 3)
        }
    }

    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = p1 as kotlin.coroutines.Continuation<Unit>
        return when (caseId) {
            // A fresh instance is used so each invocation starts at label 0 instead of picking up
            // a finished label from this object.
            0 -> (create(continuation) as ContextCoroutine).invokeSuspend(Unit)
            1 -> (create(continuation) as ContextCoroutine).invokeSuspend(Unit)
            2 -> (create(continuation) as ContextCoroutine).invokeSuspend(Unit)
            else -> (create(continuation) as ContextCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                return when (label) {
                    0 -> {
                        ResultIntentDispatcher.ProgressBarHandler
                        // The label is set before the call so that, if it suspends, the resumed
                        // pass takes the result branch rather than connecting again.
                        label = 1
                        // The callee's value is returned unchanged, whether it is the suspension
                        // marker (telling the caller to wait for a resume) or the finished result.
                        MendeleyClient.connect(appContext, AccountPrefs.getActiveAccountId(), "mendeley", this).let { if (it === suspended) suspended else it }
                    }
                    1 -> result
                    else -> { ErrorLog.fail("call to 'resume' before 'invoke' with coroutine"); null }
                }
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                return when (label) {
                    0 -> {
                        // The session handler is created once and cached on LatexBridge.
                        var session = LatexBridge.existingSession
                        if (session == null) {
                            // Both cache files are placed in the items directory passed in, as
                            // local.bib and local.pdf; prewarming and PDF labels both go through
                            // LatexBridge.labelsOf.
                            session = LatexSession(
                                appContext = appContext,
                                toLocalCache = { it.toLocalCache() },
                                resolveLocalCacheFile = { itemsDir -> File(itemsDir, "local.bib") },
                                resolvePdfCacheFile = { itemsDir -> File(itemsDir, "local.pdf") },
                                prewarmCacheLayout = { LatexBridge.labelsOf(it) },
                                labelsOfPdf = { LatexBridge.labelsOf(it) },
                            )
                            // The session is stored before collectSyncedDocuments runs, so later
                            // invocations reuse it even if this one suspends.
                            LatexBridge.existingSession = session
                        }
                        label = 1
                        session.collectSyncedDocuments(this).let { if (it === suspended) suspended else it }
                    }
                    1 -> result
                    else -> { ErrorLog.fail("call to 'resume' before 'invoke' with coroutine"); null }
                }
            }
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                return when (label) {
                    0 -> {
                        val kind = LayoutKinds.KIND_13
                        label = 1
                        kind.fetchSavedItems(appContext, this).let { if (it === suspended) suspended else it }
                    }
                    1 -> result
                    else -> { ErrorLog.fail("call to 'resume' before 'invoke' with coroutine"); null }
                }
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                return when (label) {
                    0 -> {
                        IoDispatcher
                        label = 1
                        // PreloadBlock runs on DispatcherHolder.dispatcher rather than on the
                        // caller's dispatcher, and this coroutine resumes with whatever that call
                        // returns.
                        ContextSwitcher.withContext(DispatcherHolder.dispatcher, { PreloadBlock(appContext) }, this)
                            .let { if (it === suspended) suspended else it }
                    }
                    1 -> result
                    else -> { ErrorLog.fail("call to 'resume' before 'invoke' with coroutine"); null }
                }
            }
        }
    }
}
