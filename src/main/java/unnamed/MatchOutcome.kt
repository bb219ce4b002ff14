package unnamed

/** What MendeleyHelpers.findStructureMatch found for a title among the folders. */
sealed interface MatchOutcome

/** The folder with [id] matched. */
data class MatchedCategory(@JvmField val id: String) : MatchOutcome

/** No folder matched. */
object Unmatched : MatchOutcome
