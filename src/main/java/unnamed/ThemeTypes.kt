package unnamed

/** Where a passage sent to a research theme came from, sent as "surface". */
enum class ThemeSource(val surfaceName: String) {
    PDF_SELECTION("pdf_selection"),
    PDF_ANNOTATION("pdf_annotation")
}

/** The view a theme passage is shown in: the PDF pages or the reading view. */
enum class ThemeType {
    PDF,
    READING
}

/** A request from the themes column to show one of its passages on [pageIndex] of the document. */
class ThemeRequest(@JvmField val type: ThemeType, @JvmField val pageIndex: Int)

/** A theme request waiting for the reading view to pick it up. */
class QueuedTheme(@JvmField val request: ThemeRequest)

/** A passage to file in a research theme: its text, the pages it stands on, and a note. */
class ThemeLookup(@JvmField val text: String?, @JvmField val pages: List<Int>, @JvmField val note: String? = null)

/** A research theme. */
class ResearchTheme(@JvmField val id: String, private val title: String) {
    fun title(): String = title
}

/** Why a passage could not be sent to its theme. */
enum class SendFailure {
    NOT_CONNECTED,
    NOT_FOUND
}

/** The outcome of sending a passage to its theme. */
sealed class ThemeSendResult

/** The passage was filed in [theme]. */
class ThemeSent(@JvmField val theme: ResearchTheme) : ThemeSendResult()

/** The passage was not sent, for [reason]. */
class ThemeSendFailed(@JvmField val reason: SendFailure) : ThemeSendResult()

/** The research-theme service that passages are sent to. */
interface ThemeService {
    /** Creates a theme entry for [lookup] with the caller's [payload]; its id, or null if none was made. */
    suspend fun createTheme(lookup: ThemeLookup, payload: Any?): String?

    /** Sends the entry [themeId] to its theme. */
    suspend fun sendTheme(themeId: String): ThemeSendResult
}

/** Hands the result of a theme request to the callback that asked for it. */
class ResultCallbacks(@JvmField val kind: Int) {
    fun deliver(result: Boolean, callback: (Boolean) -> Unit) {
        callback(result)
    }
}

/** Looks annotations up by id. */
object AnnotationIndex {
    @JvmStatic
    fun byId(items: List<StoredHighlight>): Map<String, StoredHighlight> = items.associateBy { it.id }
}
