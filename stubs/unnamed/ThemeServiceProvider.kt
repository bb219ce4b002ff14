// Stand-in for the research-theme service that the reader sends passages to. No server is called:
// themes and their passages are kept in this process, so a send is filed locally.
package unnamed

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Gives the research-theme service. */
object ThemeServiceProvider {
    private val local = LocalThemeService()

    @JvmStatic
    fun service(): ThemeService = local
}

/** Research themes held in memory: each created theme holds the passage it was made from. */
class LocalThemeService : ThemeService {
    private class Entry(val theme: ResearchTheme, val lookup: ThemeLookup, val payload: Any?)

    private val entries = ConcurrentHashMap<String, Entry>()

    /** The filed passages, by theme id. */
    private val sent = ConcurrentHashMap<String, ThemeLookup>()

    override suspend fun createTheme(lookup: ThemeLookup, payload: Any?): String? {
        // The theme is titled by the start of its passage, or of its note.
        val source = lookup.text?.takeIf { it.isNotBlank() } ?: lookup.note?.takeIf { it.isNotBlank() } ?: return null
        val words = source.trim().split(Regex("\\s+"))
        val title = words.take(6).joinToString(" ") + if (words.size > 6) "…" else ""
        val id = UUID.randomUUID().toString()
        entries[id] = Entry(ResearchTheme(id, title), lookup, payload)
        return id
    }

    override suspend fun sendTheme(themeId: String): ThemeSendResult {
        val entry = entries[themeId] ?: return ThemeSendFailed(SendFailure.NOT_FOUND)
        sent[themeId] = entry.lookup
        return ThemeSent(entry.theme)
    }
}
