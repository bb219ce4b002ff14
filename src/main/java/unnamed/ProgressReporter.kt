package unnamed

import com.bradania.mendeley.R

/**
 * A callback that reports a step of a running fetch; [kind] chooses the report and how [owner] is
 * read. Kind 17: a web snapshot of a [DocumentSync] item is downloaded and is being saved as a PDF.
 */
class ProgressReporter(private val kind: Int, private val owner: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> {
                val repository = (owner as DocumentSync).repository
                repository.showMessage(repository.appContext.getString(R.string.web_snapshot_converting))
            }
            else -> throw IllegalStateException("unknown progress report $kind")
        }
    }
}
