package unnamed

/** Runs one sync of ink for [InkSyncCoroutine]. */
interface InkStore {
    /** Syncs [summary] and gives the outcome. */
    suspend fun sync(
        summary: ContentHashSummary,
        mutate: Function1<*, *>,
        dryRun: Boolean,
        route: ConnectionRoute,
        createsRun: String,
        flag: Boolean,
        signalTopLevel: String,
        gate: SyncGate,
    ): SyncOutcome
}

/** What one ink sync covers. */
interface ContentHashSummary

/** The route a sync takes to its peer. */
interface ConnectionRoute

/** Lets a sync go ahead. */
interface SyncGate

/** How one ink sync ended. */
interface SyncOutcome

/** The outcome of syncing [summary]. */
data class SyncUpdate(val summary: ContentHashSummary, val outcome: SyncOutcome)
