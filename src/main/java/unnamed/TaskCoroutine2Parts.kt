// The app classes that TaskCoroutine2's kinds 2 (tags), 4 (theme organizing) and 7 (reminders) take,
// and the share sheet its diagnostics kind offers the zip to.
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow

/** Tags or files papers under a theme's name. */
fun interface LibraryOrganizer {
    /** Organizes [papers] under [themeName]; [onProgress] hears each paper done, [isStopped] ends the run early. */
    suspend fun organize(papers: List<Any?>, themeName: String, options: OrganizeOptions, onProgress: (Any?) -> Any?, isStopped: () -> Boolean): OrganizeResult
}

/** Whether a theme's papers are tagged with its name, filed in a collection of that name, or both. */
class OrganizeOptions(@JvmField val tag: Boolean, @JvmField val collection: Boolean)

/** What an organize run did: counts, papers refused by library and reason, and whether it was stopped. */
class OrganizeResult(
    @JvmField val tagRequested: Boolean,
    @JvmField val fileRequested: Boolean,
    @JvmField val taggedCount: Int,
    @JvmField val filedCount: Int,
    @JvmField val refusals: Map<LibraryScope, Map<RefusalReason, List<Any?>>>,
    @JvmField val stopped: Boolean,
) {
    fun refusedCount(): Int = refusals.values.sumOf { byReason -> byReason.values.sumOf { it.size } }
}

/** Runs of organizing that changed at least one paper. */
object OrganizeStats {
    val successfulRuns = MutableStateFlow(0)
}

/** The library a paper belongs to: the personal one or a group's. */
sealed interface LibraryScope

/** The user's personal library. */
object PersonalScope : LibraryScope

/** A group's library. */
data class GroupScope(val groupId: String) : LibraryScope

/** Why a paper was not organized: no permission, gone, or the change failed. */
enum class RefusalReason { FORBIDDEN, MISSING, FAILED }

/** How many papers of one library were refused for one reason. */
class RefusalGroup(val scope: LibraryScope, val reason: RefusalReason, val count: Int)

/** One line of the run's summary; [problem] marks refusals and the stop. */
class SummaryLine(val text: String, val problem: Boolean)

/** The summary of an organize run. */
class OrganizeSummary(val lines: List<SummaryLine>)

/** Loads group names by group id. */
fun interface GroupNames {
    suspend fun load(): Map<String, String>
}

/** The theme organize screen's state: its papers, group names, progress, stop request and summary. */
class OrganizeViewModel(@JvmField val papers: List<Any?>, @JvmField val groupNames: GroupNames, context: Context) {
    @JvmField val resources = Resources(context)
    @JvmField val summary = mutableStateOf<OrganizeSummary?>(null)
    @JvmField val progress = mutableStateOf(0)
    @JvmField val stopRequested = mutableStateOf(false)

    /** Where the summary's strings come from. */
    class Resources(@JvmField val context: Context)
}

/** Opens a tag's papers: its details are loaded off the main thread, then shown. */
interface TagOpener {
    fun load(tagName: String): Any?
    fun open(details: Any?, origin: OpenOrigin, navigator: TagNavigator, host: TagHost)
}

/** Moves to the screen of an opened tag. */
interface TagNavigator

/** The screen a tag is opened from. */
interface TagHost

/** Where an opening was asked for. */
enum class OpenOrigin { MENU }

/** A scheduled reminder: its type and the moment (epoch milliseconds) it is due. */
class ScheduledEntry(@JvmField val type: ReminderType, @JvmField val slot: Long)

/** A reminder's type, by the kind analytics reports. */
fun interface ReminderType {
    fun key(): ReminderKind
}

/** The clock read once for a batch of schedules. */
class TimeSnapshot(@JvmField val epochMillis: Long)

/** The reminder entries stored as still due. */
object ActiveItems {
    fun load(context: Context): List<String> =
        ScholarReminders.prefs(context).all.keys.filter { it.startsWith("reminder.") }
}

/** Offers files to the share sheet through the app's FileProvider. */
object ShareIntents {
    fun share(context: Context, files: List<java.io.File>, mimeType: String) {
        val uris = ArrayList(files.map { androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".updates", it) })
        val send = if (uris.size == 1) {
            android.content.Intent(android.content.Intent.ACTION_SEND).putExtra(android.content.Intent.EXTRA_STREAM, uris[0])
        } else {
            android.content.Intent(android.content.Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris)
        }
        send.setType(mimeType).addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(android.content.Intent.createChooser(send, null))
    }
}
