package unnamed

/** Loads texts by their label through [read]. */
class TextLoader(private val read: suspend (String) -> String?) {
    /** The text stored under [label], or the label itself when none is. */
    suspend fun loadText(label: String): String = read(label) ?: label
}
