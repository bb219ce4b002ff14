package unnamed

/** The result of a catalog or online reference step: a value, or the [LookupStatus] it failed with. */
sealed interface FetchOutcome<out T>

/** The step gave [value]. */
data class FetchSuccess<out T>(val value: T) : FetchOutcome<T>

/** The step failed for the reason in [error]. */
data class FetchFailure(val error: LookupStatus) : FetchOutcome<Nothing>
