/*
 * Implements one FlowCollector whose behavior is chosen by the integer kind, with the three
 * untyped fields cast differently for each kind. Kind 0 writes a derived boolean into a
 * MutableState, and kind 1 drops values while a predicate holds. Kind 2 may ask for notification
 * permission when a trial starts. Kind 3 turns download work info into progress and a final
 * message, kind 4 clears a busy flag and saves two strings, and any other kind forwards through
 * withContextUndispatched. The Ref holders in the fields carry state from one emit to the next,
 * and each field must hold the type its kind casts to.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import com.bradania.mendeley.R
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class DownloadWorkflowCollector : FlowCollector<Any?> {
    /**
     * Picks the branch in emit; the second constructor sets 5, and any value outside 0 to 4 takes
     * the forwarding branch.
     */
    val kind: Int
    val jobState: Any?
    val trialState: Any?
    val permissionRequester: Any?

    constructor(jobState: Any?, trialState: Any?, permissionRequester: Any?, kind: Int) {
        // The caller picks kind and must pass field values matching the casts that kind makes in
        // emit, or the first emit throws a ClassCastException.
        this.kind = kind
        this.jobState = jobState
        this.trialState = trialState
        this.permissionRequester = permissionRequester
    }

    /**
     * Builds the forwarding variant: jobState holds the context, trialState the result of
     * threadContextElements for it, and permissionRequester a lambda that emits to downstream.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 5
        jobState = context
        trialState = threadContextElements(context)
        // Wrapping emit in a lambda lets the else branch of emit call it through the same suspend
        // (Any?) -> Unit cast.
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        permissionRequester = emitRef
    }

    /**
     * Uses jobState as the holder of the previous trial state and trialState as a Context; the
     * check compares against the held value before overwriting it.
     */
    suspend fun requestNotificationPermissionIfNeeded(state: TrialState) {
        @Suppress("UNCHECKED_CAST")
        val lastState = jobState as Ref.ObjectRef<TrialState?>
        val context = trialState as Context
        // Ask only on the switch from "not started" to an active trial.
        val trialStarted = lastState.element == TrialMarker.second && state is TrialActive
        // Stored before the early return so that every emission updates the last seen state,
        // including those that trigger nothing.
        lastState.element = state
        if (!trialStarted) {
            return
        }
        // Suspends until isAppInForeground reads true, re-evaluated as snapshot state changes,
        // then waits one more second before checking.
        snapshotFlow { isAppInForeground() }.first { it }
        delay(1000L)
        val sdkInt = Build.VERSION.SDK_INT
        val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // The flag is written before the request, so the prompt is made at most once per
        // preference store even if the user dismisses it.
        val alreadyAsked = AppPrefs.of(context).getBoolean("bradania.trialReminder.askedAtTrialStart", false)
        // Example: on API 32 nothing happens; on API 33 with notifications off and no flag, the
        // flag is written and the request made.
        if (sdkInt >= 33 && !areNotificationsEnabled && !alreadyAsked) {
            AppPrefs.of(context).edit {
                putBoolean("bradania.trialReminder.askedAtTrialStart", true)
            }
            if (sdkInt >= 33) {
                (permissionRequester as PermissionRequester).request("android.permission.POST_NOTIFICATIONS")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0: false clears the state directly; true stores the result of the function
                // held in the State, applied to the model's current and selected values.
                val booleanValue = value as Boolean
                val model = trialState as SelectionModel
                (jobState as MutableState<Boolean>).value = if (booleanValue) {
                    ((permissionRequester as State<*>).value as (Any?, Any?) -> Any?)
                        .invoke(model.current(), model.selected.value) as Boolean
                } else {
                    false
                }
            }
            1 -> {
                // Drops values until the predicate first fails, then passes everything on.
                val matched = jobState as Ref.BooleanRef
                val downstream = trialState as FlowCollector<Any?>
                // Once matched is set, every later value is forwarded without calling the
                // predicate; with predicate "below 3", values 1, 2, 3, 1 forward 3 and 1.
                if (matched.element) {
                    downstream.emit(value)
                    return
                }
                if (!(permissionRequester as suspend (Any?) -> Boolean).invoke(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            2 -> requestNotificationPermissionIfNeeded(value as TrialState)
            3 -> {
                // Kind 3 reads only the first info; an empty list returns with no change. running
                // marks that an unfinished state was seen, and lastCompleted holds the last
                // completed count.
                val list = value as List<*>
                val running = jobState as Ref.BooleanRef
                val lastCompleted = trialState as Ref.IntRef
                val controller = permissionRequester as BulkDownloadController
                val info = list.firstOrNull() as DownloadWorkInfo? ?: return
                val output = info.outputData
                val progress = info.progress
                val state = info.state
                // Ordinals 0, 1 and 4 are unfinished states; 2, 3 and 5 are final.
                when (state.ordinal) {
                    0, 1, 4 -> {
                        running.element = true
                        // -1 means the progress has no completed count; then zeroed progress is
                        // set only if none is shown yet.
                        val completed = progress.readInt(-1, "completed")
                        if (completed >= 0) {
                            // refresh runs only when the count changes, so two reports of 3 in a
                            // row refresh at most once.
                            if (completed != lastCompleted.element) {
                                controller.refresh()
                            }
                            lastCompleted.element = completed
                            val current = controller.progress.value as BulkDownloadProgress?
                            val total = progress.readInt(current?.total ?: 0, "total")
                            val title = progress.readString("title") ?: ""
                            controller.progress.value = BulkDownloadProgress(title, completed, total)
                        } else if (controller.progress.value as BulkDownloadProgress? == null) {
                            controller.progress.value = BulkDownloadProgress("", 0, 0)
                        }
                    }
                    2, 3, 5 -> {
                        // Feedback and a message follow only after an unfinished state was seen,
                        // so a final state seen first just clears the progress.
                        if (running.element) {
                            controller.refresh()
                            if (state != DownloadWorkState.CANCELLED) {
                                CompletionFeedback.play()
                            }
                            // done falls back to the last completed count when the output lacks
                            // it.
                            val done = output.readInt(lastCompleted.element, "done")
                            val failed = output.readInt(0, "failed")
                            val host = controller.host
                            val context = host.context
                            // A cancel reports the last completed count, and a failed state or any
                            // failed items use the failure text; for a final state other than
                            // cancelled or failed with done 8 and failed 2, the failure text gets
                            // 8 and 2.
                            val message = when {
                                state == DownloadWorkState.CANCELLED ->
                                    context.getString(R.string.library_bulk_download_cancelled, lastCompleted.element)
                                state == DownloadWorkState.FAILED ->
                                    context.getString(R.string.library_bulk_download_failed, done, failed)
                                failed > 0 ->
                                    context.getString(R.string.library_bulk_download_failed, done, failed)
                                else ->
                                    context.getString(R.string.library_bulk_download_done, done)
                            }
                            host.showMessage(message)
                        }
                        // Reset, so a later final state with no new unfinished state shows no
                        // message.
                        running.element = false
                        controller.progress.value = null
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                val model = jobState as SessionModel
                // Kind 4 clears the busy flag before saving the two strings held in trialState and
                // permissionRequester.
                model.isBusy.value = false
                model.repository.save(trialState as String, permissionRequester as String)
            }
            else -> withContextUndispatched(
                jobState as CoroutineContext,
                value,
                trialState,
                permissionRequester as suspend (Any?) -> Unit,
            )
        }
    }
}
