/*
 * Checks a remote endpoint for a newer app release, keeping the reply body and the time of the
 * last check in SharedPreferences and exposing the result as Compose state. At construction the
 * stored body is parsed to seed update and updateState. checkForUpdate runs checks one at a time
 * under a mutex and fetches only when the last check is six hours old or more, or the clock went
 * backwards. fetchRemoteUpdate records the check time even when the reply is missing or
 * unparsable, and replaces the stored body only when the new one parses. dismissLatest stores the
 * version the user put off.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class UpdateChecker(context: Context) {
    private val appId = "mendeley-android"
    private val versionName = "3.6.0"
    private val versionCode = 40

    /** The client of the check and of the APK's download. */
    val client = HttpClient(
        HttpClientBuilder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout = TimeoutUtils.checkDuration(15, TimeUnit.SECONDS)
        }
    )
    private val prefs = PreferenceFile(
        context.applicationContext.getSharedPreferences("app_update", Context.MODE_PRIVATE)
    )

    private val urlClient = UpdateCheck(client, UPDATE_URL, "$appId/$versionName ($versionCode)")

    /**
     * This is volatile because it is written in fetchRemoteUpdate but read by getUpdate from any
     * thread. A stored body that fails to parse gives EMPTY instead of failing the constructor.
     */
    @Volatile
    private var update: UpdateInfo = prefs.sharedPreferences.getString(KEY_BODY, null)?.let { body ->
        runCatching { parse(body, appId) }.getOrNull() ?: UpdateInfo.EMPTY
    } ?: UpdateInfo.EMPTY

    private val updateState = mutableStateOf(
        UpdateStates.compute(versionName, versionCode, update)
    )
    private val dismissedState = mutableStateOf(prefs.sharedPreferences.getString(KEY_DISMISSED_LATEST, null))

    private val lock = Mutex()
    private val clock: () -> Long = { System.currentTimeMillis() }

    suspend fun checkForUpdate(): UpdateState {
        lock.withLock {
            val lastChecked = prefs.sharedPreferences.getLong(KEY_CHECKED_AT, 0L)
            val now = clock()
            // Reuse the cached state while the last check is recent enough.
            if (lastChecked > 0 && now - lastChecked < CHECK_INTERVAL_MS && now >= lastChecked) {
                return getUpdateState()
            }
            return fetchRemoteUpdate()
        }
    }

    fun getUpdateState(): UpdateState = updateState.value

    /** The newest release the server described, [UpdateInfo.EMPTY] while none is known. */
    fun getUpdate(): UpdateInfo = update

    /** The version the user put off with [dismissLatest], or null. */
    fun getDismissedLatest(): String? = dismissedState.value

    fun dismissLatest() {
        // This stores the version of the current state, which getDismissedLatest then reports.
        val version = getUpdateState().version
        prefs.sharedPreferences.edit().putString(KEY_DISMISSED_LATEST, version).apply()
        dismissedState.value = version
    }

    private suspend fun fetchRemoteUpdate(): UpdateState {
        val body = withContext(Dispatchers.IO, BackgroundTask2(urlClient, null, 4) as suspend CoroutineScope.() -> String?)

        val now = clock()
        // The check time is saved before parsing, so a failed or unparsable reply still delays the
        // next fetch by the full interval.
        prefs.sharedPreferences.edit().putLong(KEY_CHECKED_AT, now).apply()

        val newUpdate = body?.let { runCatching { parse(it, appId) }.getOrNull() }
        if (newUpdate != null) {
            prefs.sharedPreferences.edit().putString(KEY_BODY, body).apply()
            prefs.sharedPreferences.edit().putLong(KEY_BODY_AT, clock()).apply()
            update = newUpdate
        }

        // State is recomputed even when nothing new parsed, from the update kept before.
        updateState.value = UpdateStates.compute(versionName, versionCode, update)
        return getUpdateState()
    }

    companion object {
        val UPDATE_URL = AppSettings.updateServerUrl().trimEnd('/') + "/api/app-update"

        private const val KEY_BODY = "body"
        private const val KEY_BODY_AT = "bodyAt"
        private const val KEY_CHECKED_AT = "checkedAt"
        private const val KEY_DISMISSED_LATEST = "dismissedLatest"
        private const val CHECK_INTERVAL_MS = 21_600_000L
    }
}
