package unnamed

/**
 * Where a [CitationLookup] stands: idle, found online ([LookupFound]), being added to the catalog
 * ([LookupRetrieving]), failed ([LookupFailed]), or already in the catalog (`Exists`).
 */
interface LookupState

/** No lookup has run yet. */
object LookupIdle : LookupState

/** The reference was found online and is not in the catalog yet. */
data class LookupFound(val entry: ReferenceMetadata?) : LookupState

/** The found [entry] is being added to the catalog. */
data class LookupRetrieving(val entry: ReferenceMetadata) : LookupState, ActivePhase

/** The lookup ended without a result, for the reason in [error]. */
data class LookupFailed(val error: LookupStatus) : LookupState
