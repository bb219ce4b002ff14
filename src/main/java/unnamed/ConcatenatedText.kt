package unnamed

/** Element texts joined into one [text], with the [spans] that say where each piece came from. */
class ConcatenatedText(@JvmField val text: String, @JvmField val spans: List<SourceSpan>)
