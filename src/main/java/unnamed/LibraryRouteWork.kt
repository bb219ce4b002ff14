package unnamed

import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Suspending work of the library route, called by its Java effect classes with their
// continuation.

/** Focuses the search field once it is attached, trying for a few frames. */
suspend fun focusSearchField(handle: FocusHandle) {
    repeat(10) {
        if (handle.requestFocus()) return
        delay(16L)
    }
}

/** Clears the cancelled-sign-in flag after the given seconds, so the offer to resume ends. */
suspend fun expireCancelledSignIn(seconds: Int) {
    delay(seconds * 1000L)
    SignInFlags.cancelled.value = false
}

/**
 * Downloads the files of the documents in the source folder into dir, skipping names already
 * there; returns how many files were fetched. A null folder (no source) fetches nothing.
 */
suspend fun syncSourceFiles(api: AccountStore, folderId: String?, dir: File): Int {
    if (folderId == null) return 0
    dir.mkdirs()
    var fetched = 0
    for (documentId in api.getFolderDocumentIds(folderId)) {
        for (file in api.getFiles(documentId)) {
            val name = File(file.fileName).name.takeUnless { it == "." || it == ".." }.orEmpty()
            val target = File(dir, name.ifEmpty { file.id + ".pdf" })
            if (!target.exists()) {
                api.downloadFile(file.id, target)
                fetched++
            }
        }
    }
    return fetched
}

/**
 * Exchanges a web sign-in's authorization code in scope while signingIn is true, then reports the
 * error kind (null on success) and the milliseconds it took to onDone.
 */
fun authorizeInScope(scope: CoroutineScope, api: AccountStore, code: String, signingIn: MutableValue<Any?>,
        onDone: BiCallback) {
    val startedAt = System.currentTimeMillis()
    signingIn.value = true
    scope.launch {
        val error = try {
            api.authorize(code)
            null
        } catch (e: CancellationException) {
            signingIn.value = false
            throw e
        } catch (e: Throwable) {
            ErrorKind.classify(e)
        }
        signingIn.value = false
        onDone.invoke(error, System.currentTimeMillis() - startedAt)
    }
}
