package unnamed

/** Where a [SyncController2] stands: idle, unable to run, running a lookup, or holding the lookup it ran. */
interface SyncState

/** Nothing runs; the next event is processed at once. */
object SyncIdle : SyncState

/** A lookup was launched and has not given its result yet. */
object SyncRunning : SyncState

/** The controller may not run lookups now (its canRun answered false). */
object SyncUnavailable : SyncState

/** The lookup that ran, as [task]; while its phase is an [ActivePhase] it still works. */
class SyncTaskState(@JvmField val task: CitationLookup) : SyncState

/** A phase of a lookup in which it still works, so a pending event waits. */
interface ActivePhase
