/*
 * Loads one source's document into observable state cells and keeps them in step with the file on
 * disk. reload runs loadDocument under the lock. loadDocument finds the current file in the
 * background and skips parsing when that file is already shown or has already failed. Otherwise it
 * parses with the stored password, then either publishes the document or records the file as
 * protected or unreadable. submitPassword clears the remembered files and reloads, and raises
 * unlocking while it does. The companion load parses a path directly and uses none of this state.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.bradania.mendeley.companion.PasswordRequiredException
import com.bradania.mendeley.companion.UnreadableDocumentException
import java.io.File

class DocumentLoader(val source: DocumentSource) {
    @Volatile
    var password: String? = null
    var loadAttempts = 0
    var loadGeneration = 0
    // File whose contents are currently shown.
    var currentFile: DocumentFile? = null
    // File that last failed to open (protected or unreadable); not retried until the password changes.
    var failedFile: DocumentFile? = null
    val format: DocumentFormat
    val document: StateCell
    val state: StateCell
    val fileTimestamp: StateCell
    val loadCount: StateCell
    val wrongPassword: StateCell
    val unlocking: StateCell
    val lock: SyncLock

    init {
        // An unrecognised format name falls back to DOCX.
        format = DocumentFormat.fromName(source.formatName()) ?: DocumentFormat.DOCX
        document = StateFactory.create(null)
        state = StateFactory.create(LoadState.LOADING)
        fileTimestamp = StateFactory.create(null)
        loadCount = StateFactory.create(0)
        val no = false
        wrongPassword = StateFactory.create(no)
        unlocking = StateFactory.create(no)
        lock = SyncLock()
    }

    val displayState: DisplayStatus
        get() {
            val loadState = state.getValue() as LoadState
            // The missing and unreadable states show their own status only while an earlier
            // document is still held; with nothing loaded yet they become CANT_SHOW, and the other
            // states (loading, protected) show NONE.
            return if (loadState == LoadState.CURRENT) DisplayStatus.CURRENT else if (loadState == LoadState.MISSING) {
                if (document.getValue() != null) DisplayStatus.MISSING else DisplayStatus.CANT_SHOW
            } else if (loadState != LoadState.UNREADABLE) {
                DisplayStatus.NONE
            } else if (document.getValue() != null) {
                DisplayStatus.UNREADABLE
            } else {
                DisplayStatus.CANT_SHOW
            }
        }

    suspend fun reload() {
        lock.lock()
        try {
            loadDocument()
        } finally {
            lock.unlock(null)
        }
    }

    suspend fun loadDocument() {
        val file = CoroutineSupport.runOn(az0.j, BackgroundTask2(this, null, 26)) as DocumentFile?
        if (file == null) {
            // The document cell keeps the last parsed document, so displayState can still show it
            // as missing.
            state.setValue(LoadState.MISSING)
            return
        }
        // If the file is unchanged since the last success, it is marked current without parsing it
        // again.
        if (file == currentFile) {
            state.setValue(LoadState.CURRENT)
            return
        }
        // The password is captured before parsing, so a failure clears only the password that was
        // tried and not one set in the meantime.
        val usedPassword = password
        if (file == failedFile) {
            // A file that already failed is skipped and the existing PROTECTED or UNREADABLE state
            // stays, until submitPassword clears failedFile.
            return
        }
        val result = (CoroutineSupport.runOn(az0.j, BackgroundLoad(file, this, usedPassword, null, 11)) as ResultUtils).value
        if (result !is Failure) {
            val pair = result as ValuePair
            val loaded = pair.first as ParsedDocument
            val loadedFile = pair.second as DocumentFile
            document.setValue(loaded)
            // If the loader reports a different file than the one it was given, currentFile stays
            // null so the next load parses again.
            currentFile = if (loadedFile == file) file else null
            failedFile = null
            fileTimestamp.setValue(file.lastModified)
            loadCount.setValue((loadCount.getValue() as Number).toInt() + 1)
            wrongPassword.setValue(false)
            state.setValue(LoadState.CURRENT)
        }
        // A successful result yields no exception here, so the error branch below runs only on
        // failure.
        val error = ResultUtils.exceptionOrNull(result)
        if (error != null) {
            if (error is PasswordRequiredException) {
                if (password == usedPassword) {
                    password = null
                }
                wrongPassword.setValue(error.wrongPassword)
                failedFile = file
                state.setValue(LoadState.PROTECTED)
                return
            }
            if (error is UnreadableDocumentException) {
                // Other errors leave failedFile unset, so they are retried on the next load even
                // though the state is UNREADABLE.
                failedFile = file
            }
            state.setValue(LoadState.UNREADABLE)
        }
    }

    suspend fun submitPassword(password: String?) {
        // The lock covers only the field reset and is released before reload, which takes the lock
        // itself.
        lock.lock()
        try {
            this.password = password
            currentFile = null
            failedFile = null
            unlocking.setValue(true)
        } finally {
            lock.unlock(null)
        }
        try {
            reload()
        } finally {
            // Unlocking is cleared even if reload throws.
            unlocking.setValue(false)
        }
    }

    companion object {
        /**
         * The manuscript at [path], a file path or a content URI read through [context], parsed
         * without a password in the format its name gives.
         */
        @JvmStatic
        fun load(context: Context, path: String): ParsedDocument {
            val format = DocumentFormat.fromName(path) ?: throw UnreadableDocumentException("not a manuscript: $path", null)
            val bytes = if (path.startsWith("content:")) {
                context.contentResolver.openInputStream(Uri.parse(path))?.use { it.readBytes() }
                    ?: throw UnreadableDocumentException("cannot open $path", null)
            } else {
                // Read errors from a plain path propagate from readBytes instead of becoming
                // UnreadableDocumentException.
                File(path).readBytes()
            }
            return format.parse(bytes, null)
        }
    }
}
