/*
 * Shows a card at the foot of the screen that offers a newer release and takes its APK through
 * download and install. The checker is remembered once, and its check runs when the prompt enters
 * composition. Each recomposition reads the checker's state and draws nothing until a version and
 * link are known and the version differs from the dismissed one. A local download state goes from
 * null (the offer) to Running, then to Done or Failed, and each phase picks the text and buttons
 * shown.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R
import com.bradania.mendeley.update.ApkUpdateDownload
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Where the download of the offered release stands. */
private sealed interface ApkDownloadState {
    /** Bytes done of total (-1 while unknown). */
    data class Running(val done: Long, val total: Long) : ApkDownloadState
    /**
     * Keeps the error so the failed phase can offer a retry or the website.
     */
    data class Failed(val error: IOException) : ApkDownloadState
    /**
     * The downloaded file that the Install button hands to the installer.
     */
    data class Done(val apk: File) : ApkDownloadState
}

/**
 * The update prompt at the foot of the main window: checks for a newer release once the window
 * shows, offers it until put off, downloads its APK on Update and hands it to the installer, or
 * first to the setting that allows installs.
 */
@Composable
fun UpdatePrompt() {
    val context = LocalContext.current
    // remember keeps one checker across recompositions, so the LaunchedEffect keyed on it runs the
    // check once while the prompt stays in composition.
    val checker = remember { UpdateChecker(context) }
    val download = remember { mutableStateOf<ApkDownloadState?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(checker) { checker.checkForUpdate() }
    val state = checker.getUpdateState()
    // Both early returns leave the screen empty until the check found a newer release with a
    // download link.
    val version = state.version ?: return
    val link = state.link ?: return
    // A version equal to the dismissed one stays hidden even though it is newer.
    if (version == checker.getDismissedLatest()) return
    // Setting Running(0, -1) before the coroutine starts shows the progress bar at once, before
    // any bytes arrive.
    val start: () -> Unit = {
        download.value = ApkDownloadState.Running(0, -1)
        scope.launch {
            // The try yields the final state: Done with the file, or Failed when the download
            // throws an IOException. Only IOException is turned into a state.
            download.value = try {
                val apk = withContext(Dispatchers.IO) {
                    // The progress callback runs on the IO thread and writes the state there, and
                    // the bar follows it.
                    ApkUpdateDownload.download(checker.client, link, ApkUpdateDownload.apkFile(context, version)) { done, total ->
                        download.value = ApkDownloadState.Running(done, total)
                    }
                }
                ApkDownloadState.Done(apk)
            } catch (e: IOException) {
                ApkDownloadState.Failed(e)
            }
        }
    }
    // The box fills the screen only to pin the card to its bottom centre.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Surface(Modifier.fillMaxWidth().padding(8.dp), tonalElevation = 6.dp, shadowElevation = 6.dp) {
            Column(Modifier.padding(16.dp)) {
                // Binding the state to phase lets each branch use that phase's fields after the
                // type check.
                when (val phase = download.value) {
                    null -> {
                        Text(stringResource(R.string.update_available, version))
                        Row {
                            TextButton(onClick = { DispatchTask(7, checker).invoke() }) { Text(stringResource(R.string.update_later)) }
                            // Records the prompt as recommended and accepted before the download
                            // begins.
                            TextButton(onClick = {
                                Analytics.instance.trackUpdatePrompted(UpdateLevel.RECOMMENDED, UpdateAction.UPDATE)
                                start()
                            }) { Text(stringResource(R.string.update_action)) }
                        }
                    }
                    is ApkDownloadState.Running -> {
                        Text(stringResource(R.string.update_downloading, version))
                        // With the total unknown (-1) or zero the bar stays at 0 instead of
                        // dividing. For example, 512 of 2048 bytes gives 0.25.
                        LinearProgressIndicator(
                            progress = { if (phase.total > 0) phase.done.toFloat() / phase.total else 0f },
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        )
                    }
                    is ApkDownloadState.Failed -> {
                        Text(stringResource(R.string.update_failed, version))
                        Row {
                            // Retry reuses start, so it begins again from Running(0, -1) into the
                            // same file for this version.
                            TextButton(onClick = start) { Text(stringResource(R.string.update_retry)) }
                            TextButton(onClick = { LambdaDispatcher(checker, context, checker.getUpdate(), 3).invoke() }) {
                                Text(stringResource(R.string.update_website))
                            }
                        }
                    }
                    is ApkDownloadState.Done -> {
                        Text(stringResource(R.string.update_downloaded, version))
                        // Read on each resume, so a return from the setting shows Install.
                        AppForeground.state.value
                        // Offers Install only when the app may request package installs; otherwise
                        // the button leads to the setting that allows them.
                        if (context.packageManager.canRequestPackageInstalls()) {
                            TextButton(onClick = { ApkUpdateDownload.install(context, phase.apk) }) { Text(stringResource(R.string.update_install)) }
                        } else {
                            TextButton(onClick = { ApkUpdateDownload.allowInstalls(context) }) { Text(stringResource(R.string.update_allow_install)) }
                        }
                    }
                }
            }
        }
    }
}
