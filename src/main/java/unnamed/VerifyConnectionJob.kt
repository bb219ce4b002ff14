package unnamed

import android.content.res.Resources
import androidx.core.content.edit
import com.bradania.mendeley.R
import com.bradania.mendeley.webdav.WebDavClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the server the setup form saved: a PROPFIND of its base folder with the saved user name
 * and password. On success the server is marked verified ("verifiedAt") and [message] names the
 * provider found; otherwise [message] tells the failure that DefaultAuthSettings.checkWebDavRoot
 * finds (as ErrorMapper classifies it) and [error] is set. [verifying] is cleared at the end.
 * [login] and [password] are the form's fields, which the settings already hold.
 */
class VerifyConnectionJob(
    val server: ServerUrl,
    val settings: WebDavCredentials,
    val resources: Resources,
    val login: po3<*>,
    val password: po3<*>,
    val message: po3<Any?>,
    val error: po3<Any?>,
    val verifying: po3<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val failure = DefaultAuthSettings(0).checkWebDavRoot(WebDavClient(server, settings))
            if (failure == null) {
                settings.preferences.edit { putLong("verifiedAt", System.currentTimeMillis()) }
                message.value = resources.getString(R.string.webdav_connected, server.provider.label)
                error.value = false
            } else {
                message.value = WebDavViews.g(resources, failure, server, server.url)
                error.value = true
            }
        } finally {
            verifying.value = false
        }
    }
}
