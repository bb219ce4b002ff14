package unnamed

import com.bradania.mendeley.websnapshot.WebSnapshotPdf
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Saves the downloaded bundle [archive] of [entry], a saved web page's HTML, into the "files"
 * folder of [workDir] under the attachment's file name, and returns where it went. A snapshot that
 * can't be saved is logged with the attachment's id and reason code and tracked before it is
 * rethrown. This repeats LibraryWorkTask label 22 (unpackSnapshot), which the first commit calls
 * here, until that file builds. A suspend lambda is written as a class here because callers pass it
 * to withContext by constructor; [completion] is not used and [kind] is the variant number the
 * caller passes.
 */
class BundleUnpackTask(
    private val archive: File,
    private val entry: RemoteAttachment,
    private val workDir: File,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> SavedSnapshot {
    override suspend fun invoke(scope: CoroutineScope): SavedSnapshot {
        try {
            return HtmlSnapshots.saveSnapshotHtml(archive, File(workDir, "files"), entry.fileName)
        } catch (failed: WebSnapshotPdf.Failed) {
            AppLog.log("web-snapshot", "not made key=" + entry.id + " reason=" + failed.reason.code + " (unpack)", "")
            Analytics.INSTANCE.trackWebSnapshotFailed(failed.reason.code)
            throw failed
        }
    }
}
