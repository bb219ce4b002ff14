/*
 * Runs one sync through the store and then reports its outcome, paired with the summary, over the
 * channel.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel

/** Syncs through [source] and sends the outcome, paired with [summary], to [segmentLabel]. */
suspend fun InkSyncCoroutine(
    source: InkStore,
    summary: ContentHashSummary,
    mutate: Function1<*, *>,
    dryRun: Boolean,
    hashTemp: ConnectionRoute,
    createsRun: String,
    signalTopLevel: String,
    assignsRecord: SyncGate,
    segmentLabel: SendChannel<SyncUpdate>
) {
    // The sixth argument is always true here; every other argument is passed through unchanged.
    val outcome: SyncOutcome = source.sync(
        summary,
        mutate,
        dryRun,
        hashTemp,
        createsRun,
        true,
        signalTopLevel,
        assignsRecord
    )
    segmentLabel.send(SyncUpdate(summary, outcome))
}
