/*
 * Builds the coroutine body of one sync pass for a document. It takes the archived annotation
 * payload, pushes it and then the notes on the IO context, and folds the result or error into a
 * SyncPassOutcome. Next it may restore ink from a backup and push pending ink, merging the ink
 * message and issue into the same outcome. The outer finally always publishes the status,
 * lastFollowUp and hadErrors and clears syncing. When the pass is not cancelled, stats are then
 * updated and either a queued resync is requested or the controller is marked idle.
 */
package unnamed

import io.sentry.Hint
import io.sentry.Sentry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Builds one sync pass: annotations first, then ink, then the status and stats of the pass. */
internal fun SyncController.AnnotationSyncStep(
    target: SyncTarget,
    forceFull: Boolean,
    editMode: EditMode,
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    val outcome = SyncPassOutcome()
    try {
        // This read sits outside the inner try, so a throw here skips the annotation step and
        // lands in the outer catch.
        val payload = annotationStore.unarchive()
        try {
            val annotationResult =
                runCatching {
                    // A missing payload is raised inside runCatching, so it takes the same failure
                    // path as a failed push.
                    if (payload == null) throw IllegalStateException("annotations not loaded")
                    withContext(ioContext) { pushAnnotations(target, payload, forceFull) }
                }
            // runCatching also catches cancellation; rethrowing it stops the coroutine instead of
            // recording the cancellation as a sync failure.
            annotationResult.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            annotationResult.onSuccess { result ->
                annotationStore.rearchive(result.payload)
                refreshAnnotations()
                // The notes section follows the settled annotations; a failed push waits for a later pass.
                try {
                    withContext(ioContext) { pushNotes(target) }
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                }
                // Context is read once into a local so the null check and the use see the same
                // value; without it a plain summary description is used.
                val appContext = context
                outcome.message =
                    if (appContext != null) {
                        SyncMessages.annotationSummary(
                            appContext,
                            result.summary,
                            target.kind,
                            annotationStore.pendingSyncCount.intValue > 0,
                        )
                    } else {
                        result.summary.describe()
                    }
                val summary = result.summary
                outcome.recordSummary(summary)
                // The changed count sums created, updated and deleted items; for example 2
                // created, 1 updated and 0 deleted gives 3.
                Analytics.INSTANCE.trackSyncSucceeded(
                    SyncScope.ANNOTATIONS,
                    editMode,
                    SyncCounts(
                        summary.downloaded,
                        summary.created + summary.updated + summary.deleted,
                        summary.conflicts,
                        annotationStore.pendingSyncCount.intValue,
                    ),
                )
                // With no pending items the issue is null. Otherwise a partial error is used when
                // present, or else UNKNOWN with REFUSED if anything was rejected and PARTIAL if
                // not. For example, 4 pending, no partial error and 1 rejected gives REFUSED.
                outcome.recordIssue(
                    if (annotationStore.pendingSyncCount.intValue <= 0) {
                        null
                    } else {
                        val partialError = summary.partialError
                        if (partialError != null) {
                            syncIssueOf(partialError)
                        } else {
                            SyncIssue(
                                ErrorKind.UNKNOWN,
                                if (summary.rejected > 0) SyncRejection.REFUSED else SyncRejection.PARTIAL,
                            )
                        }
                    }
                )
            }
            annotationResult.onFailure { error ->
                outcome.failed = true
                val kind = ErrorKind.classify(error)
                outcome.errorKind = kind
                outcome.error = error
                val appContext = context
                outcome.message =
                    if (appContext != null) {
                        SyncMessages.annotationError(
                            appContext,
                            error,
                            kind,
                            annotationStore.pendingSyncCount.intValue > 0,
                        )
                    } else {
                        // Without a context the raw error message is cut to 80 characters, or
                        // stays null if the error has none.
                        error.message?.take(80)
                    }
                Analytics.INSTANCE.trackSyncFailed(SyncError.from(error), SyncScope.ANNOTATIONS, editMode)
                val ref = target.ref
                val name = target.name
                // The reload lambda captures the ref and name up front; the returned flag decides
                // whether the error counts as recovered for the rest of the pass.
                outcome.handledByRecovery = ConflictRecovery.tryRecover(error) { ref.reload(name) }
                if (outcome.handledByRecovery) {
                    val recoveredContext = context
                    if (recoveredContext != null) {
                        ConflictRecovery.notifyRecovered(recoveredContext, target.ref.key(), target.name)
                    }
                } else if (Analytics.shouldRetry(error)) {
                    // Only errors that were not recovered and that shouldRetry accepts are
                    // reported to Sentry.
                    reportError(error, mapOf("area" to "annotation_sync"))
                }
                // A successful recovery replaces the error issue.
                if (!outcome.handledByRecovery) {
                    outcome.recordIssue(syncIssueOf(error))
                }
            }
        } finally {
            // The store's lease is released whether or not the upload went through.
            annotationStore.archiveHandle?.close()
        }

        // Ink is restored from a backup only when ink sync is enabled and not blocked and the
        // annotation error was not recovered; onInkChanged runs only when restoreFrom returns
        // true.
        if (!outcome.handledByRecovery && AppSettings.inkSyncEnabled() && !inkSyncBlocked) {
            val backup = inkBackupFor(target.account.documentId)
            if (backup != null) {
                try {
                    if (inkStore.restoreFrom(backup)) {
                        onInkChanged()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Throwable) {
                    // A failed restore does not stop the pass.
                }
            }
        }

        // The pending payload is read after any restore, so restored ink can be pushed in this
        // same pass.
        val inkPayload = inkStore.pendingPayload
        if (inkPayload != null) {
            // When ink is blocked, pending ink is not pushed and a default issue is recorded
            // instead; this check and the next one differ only on inkSyncBlocked, so at most one
            // applies.
            if (AppSettings.inkSyncEnabled() && inkSyncBlocked && !outcome.handledByRecovery) {
                outcome.recordIssue(SyncIssue())
            }
            if (AppSettings.inkSyncEnabled() && !inkSyncBlocked && !outcome.handledByRecovery) {
                // The dirty flag is captured before the push and cleared only on success, so a
                // failed push leaves it set for a later pass.
                val dirty = inkDirty
                val inkResult =
                    runCatching { withContext(ioContext) { pushInk(target, inkPayload, dirty) } }
                inkResult.exceptionOrNull()?.let { if (it is CancellationException) throw it }
                inkResult.onSuccess { result ->
                    inkDirty = false
                    onInkSynced()
                    val diff = result.diff
                    // A returned diff is only published through inkDiff. Without one, the store
                    // takes the returned strokes, pending ink is replayed onto them, and listeners
                    // are told the ink changed.
                    if (diff != null) {
                        inkDiff.value = diff
                    }
                    if (result.diff == null) {
                        inkStore.update(InkStrokes(result.strokes)) {
                            replayPendingInk(inkPayload, it, result)
                        }
                        onInkChanged()
                    }
                    val appContext = context
                    val inkMessage = appContext?.let { SyncMessages.inkSummary(it, result) } ?: result.summary
                    // Messages are joined with a middle dot; "A" and "B" give "A · B", and two
                    // nulls give an empty string that becomes null.
                    val joined = listOfNotNull(outcome.message, inkMessage).joinToString(" \u00b7 ")
                    outcome.message = if (joined.isBlank()) null else joined
                    Analytics.trackSync(SyncScope.INK, editMode)
                    // A rejection maps to REFUSED, a partial push to a default issue, and a full
                    // push to null.
                    outcome.recordIssue(
                        if (result.rejected) {
                            SyncIssue(ErrorKind.UNKNOWN, SyncRejection.REFUSED)
                        } else if (result.isPartial()) {
                            SyncIssue()
                        } else {
                            null
                        }
                    )
                }
                inkResult.onFailure { error ->
                    val kind = ErrorKind.classify(error)
                    // Records whether the ink error is transient so the stats can mark the ink
                    // step retryable.
                    outcome.inkRetryable = kind.isTransient()
                    val annotationError = outcome.error
                    // When both the annotation and the ink errors are transient, the annotation
                    // message is rebuilt with its last flag set to true, replacing the earlier
                    // text before the ink message is appended.
                    if (outcome.inkRetryable && annotationError != null) {
                        val annotationKind = outcome.errorKind
                        if (annotationKind != null && annotationKind.isTransient()) {
                            val appContext = context
                            if (appContext != null) {
                                outcome.message =
                                    SyncMessages.annotationError(
                                        appContext,
                                        annotationError,
                                        outcome.errorKind ?: ErrorKind.UNREACHABLE,
                                        true,
                                    )
                            }
                        }
                    }
                    val appContext = context
                    val inkMessage =
                        if (appContext != null) {
                            SyncMessages.inkError(
                                appContext,
                                error,
                                kind,
                                outcome.errorKind?.isTransient() == true,
                            )
                        } else {
                            "ink fail: " + error.message?.take(40).orEmpty()
                        }
                    val joined = listOfNotNull(outcome.message, inkMessage).joinToString(" \u00b7 ")
                    outcome.message = if (joined.isBlank()) null else joined
                    Analytics.INSTANCE.trackSyncFailed(SyncError.from(error), SyncScope.INK, editMode)
                    if (Analytics.shouldRetry(error)) {
                        reportError(error, mapOf("area" to "ink_sync"))
                    }
                    outcome.recordIssue(syncIssueOf(error))
                    // An ink failure sets inkFailed but not failed, so the published status does
                    // not show it as failed; it only feeds hadErrors.
                    outcome.inkFailed = true
                }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Any other throwable from the pass ends up here, including one from unarchive. It is
        // recorded as a failure of kind OTHER with a default issue.
        outcome.failed = true
        outcome.recordIssue(SyncIssue())
        outcome.errorKind = ErrorKind.OTHER
        val appContext = context
        outcome.message =
            if (appContext != null) {
                SyncMessages.annotationError(appContext, e, ErrorKind.OTHER, true)
            } else {
                e.message?.take(80)
            }
        AppLog.log("sync", "pass outcome not taken on", e.javaClass.simpleName)
        reportError(e, mapOf("area" to "annotation_sync", "step" to "adopt"))
    } finally {
        // A recovered pass drops its follow-up so no stale follow-up stays after the reload.
        lastFollowUp = if (outcome.handledByRecovery) null else outcome.followUp
        val failed = outcome.failed
        hadErrors = failed || outcome.inkFailed
        val message = outcome.message
        val kind = outcome.errorKind
        // The last flag is true only for a failed pass with a kind other than OTHER; a pass that
        // failed in the outer catch has OTHER and so gets false.
        setState(DocumentSyncStatus(message, false, failed, failed && kind != null && kind != ErrorKind.OTHER))
        syncing = false
    }

    if (outcome.handledByRecovery) {
        // A recovered pass resets the stats instead of counting the recovered error.
        syncStats.reset()
    } else {
        syncStats.record(
            outcome.failed,
            outcome.annotationChanges,
            annotationStore.pendingSyncCount.intValue > 0,
            outcome.inkChanges,
            outcome.errorKind,
            outcome.lastIssue,
            outcome.inkRetryable,
        )
    }
    if (resyncRequested) {
        // The resync flags are cleared before requestSync, so a request made during that call can
        // set them again; the force value is read first so it is not lost.
        resyncRequested = false
        val force = resyncForce
        resyncForce = false
        requestSync(true, EditMode.EDIT, force)
    } else if (!outcome.failed) {
        // The controller is marked idle only when no resync is queued and the annotation step did
        // not fail.
        markIdle(false)
    }
}

/** Sends [error] to Sentry with [tags] when crash reporting is on; reporting failures are ignored. */
private fun reportError(error: Throwable, tags: Map<String, String>) {
    // Nothing is sent unless Sentry was started; the tags are set on the scope for this capture
    // only.
    if (Crash.sentryStarted) {
        try {
            Sentry.captureException(error, Hint()) { sentryScope ->
                tags.forEach { (key, value) -> sentryScope.setTag(key, value) }
            }
        } catch (_: Throwable) {
        }
    }
}
