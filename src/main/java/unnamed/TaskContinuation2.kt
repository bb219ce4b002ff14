/*
 * Acts as a one-argument suspend function whose behavior is picked by caseIndex, with three
 * untyped arguments and a flag cast to whatever each case needs. The cases cover a delayed review
 * prompt, a byte write in a write scope, setting Compose state from a status check or a context
 * load, resolving annotations from sync JSON, rendering a file, executing a request, and
 * delivering a selection event. The receiver is used only by the write and the two state cases. A
 * wrong argument type in any case fails the cast with ClassCastException.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class TaskContinuation2(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val flag: Boolean
) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 goes on only with a non-null trigger, a null secondArg and flag false;
                // otherwise it returns Unit at once.
                if ((firstArg as ReviewTrigger?) == null || secondArg != null || flag) return Unit
                delay(3_000)
                val activity = thirdArg as ComponentActivity
                val applicationContext = activity.applicationContext
                val activityManager = applicationContext.getSystemService(ActivityManager::class.java)
                val myPid = Process.myPid()
                // Without an ActivityManager the list is empty, so the foreground check below
                // fails and no prompt follows.
                val processes = activityManager?.runningAppProcesses ?: emptyList()
                // Only prompt while this process is in the foreground.
                if (processes.none {
                        it.pid == myPid &&
                            it.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    }
                ) return Unit

                val scope = activity.lifecycleScope
                val reviewRequest = ReviewFlowRequest(activity, null, 2)
                val pendingTrigger = ReviewPrompt.pendingTrigger
                val trigger = pendingTrigger.value
                if (trigger != null) {
                    // The pending trigger is cleared as soon as it is read, so it is used up even
                    // when prefs is null or the prompt was already shown.
                    pendingTrigger.value = null
                    val prefs = ReviewPrompt.prefs
                    // The preference is set with apply before the event and launch, so a later
                    // pass sees true and the prompt fires once per preference store.
                    if (prefs != null && !prefs.getBoolean("scholar.review.syncPromptShown", false)) {
                        prefs.edit().putBoolean("scholar.review.syncPromptShown", true).apply()
                        Analytics.sendEvent(
                            "Review.prompted",
                            mapOf(
                                "trigger" to trigger.key,
                                "days_since_install" to InstallDays.daysSinceInstall(),
                            ),
                            null,
                        )
                        // Running in the activity's lifecycleScope ties the review flow to that
                        // activity's lifecycle.
                        scope.launch(block = ReviewRequestLauncher(reviewRequest, null, 0))
                    }
                }
                Unit
            }
            1 -> {
                val scope = receiver as WriteScope
                val bytes = firstArg as ByteArray
                val enabled = (thirdArg as WriteSettings).enabled
                // A closed session yields null, and no write is started.
                if (scope.session.isClosed) {
                    null
                } else {
                    withContext(t93.a, ByteWriteTask(scope, bytes, enabled, flag, null, 1))
                }
            }
            2 -> {
                val state = receiver as MutableState<Any?>
                if (flag) {
                    // Only when flag is set: a non-null fetch result stores true, a null one
                    // stores false.
                    state.value = (thirdArg as StatusSource).fetch() != null
                }
                Unit
            }
            3 -> {
                val state = receiver as MutableState<Any?>
                if (!flag) {
                    // The context load runs and fills the state only when flag is false.
                    state.value = withContext(az0.j, ContextLoadTask(thirdArg as Context, null, 1))
                }
                Unit
            }
            4 -> {
                val model = firstArg as AnnotationController
                // A missing sync context gives null and any thrown error is dropped; both fall
                // back to the empty JSON array, so the resolve transaction still runs.
                val loaded = runCatching {
                    val source = model.syncContext
                    if (source == null) null else source.client.getAnnotationsJson(source.documentId)
                }.getOrNull()
                val json = loaded ?: "[]"
                val tracker = model.annotationStore
                tracker.transact("resolve", SyncLambda(tracker, thirdArg as String, flag, json, 1) as (ByteArray) -> ByteArray?)
                // The store is refreshed after the transaction, and edit mode is entered only if
                // an edit was pending.
                model.annotationStore.refresh()
                if (model.pendingEdit.value) {
                    model.setMode(AnnotationController.Mode.EDIT)
                }
                Unit
            }
            // The third render argument is 200 when flag is set, else the current figureDpi
            // setting.
            5 -> FileRenderer.render(
                firstArg as RenderSource,
                secondArg as RenderOptions,
                if (flag) 200 else AppSettings.figureDpi.intValue,
                thirdArg as File,
            )
            6 -> RequestExecutor.execute(
                (firstArg as ServiceHolder).client,
                secondArg as Request,
                thirdArg as String,
                flag,
            )
            else -> {
                val state = secondArg as MutableState<Any?>
                val current = state.value
                // With no held selection nothing happens; otherwise the optional handler gets a
                // confirmed event when flag is set or a dismissed one when not, then the state is
                // cleared so the same selection is not sent twice.
                if (current != null) {
                    val handler = thirdArg as ((SelectionEvent) -> Unit)?
                    val event: SelectionEvent =
                        if (flag) SelectionConfirmed(current) else SelectionDismissed(current)
                    handler?.invoke(event)
                    state.value = null
                }
                Unit
            }
        }
    }
}
