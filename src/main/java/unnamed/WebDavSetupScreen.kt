package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R
import com.bradania.mendeley.webdav.WebDavClient
import kotlinx.coroutines.launch

/** A folder of the WebDAV server chosen as a source of the library. */
data class SourceChoice(val url: WebDavUrl, val name: String)

/** The WebDAV server's setup form as the main window shows it, and its source step. */
object WebDavSetupScreen {
    /** Whether the main window shows the setup form in place of the library. */
    @JvmField val open: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Lists the chosen source folder (state holds the SourceChoice) in [listing], the browser of
     * [client]'s server, in [scope]: [message] is cleared and [busy] set while it loads; a failure
     * shows in the listing. url, username, verifying and enabled are the form's fields, left as
     * they are.
     */
    @JvmStatic
    fun loadSource(
        scope: yv0,
        url: po3<*>,
        username: po3<*>,
        client: WebDavClient,
        listing: WebDavBrowser,
        state: po3<*>,
        busy: po3<Any?>,
        verifying: po3<*>,
        message: po3<Any?>,
        enabled: po3<*>,
    ) {
        val choice = state.value as? SourceChoice ?: return
        message.value = null
        busy.value = true
        scope.launch {
            try {
                listing.navigateTo(choice.url)
            } finally {
                busy.value = false
            }
        }
    }
}

/**
 * The setup form in place of the library while [WebDavSetupScreen.open] is set, for the active
 * account; returns whether it is shown. Done and back close it.
 */
@Composable
fun WebDavSetupShown(): Boolean {
    val accountId = Accounts.activeId()
    if (!WebDavSetupScreen.open.value || accountId == null) return false
    val context = LocalContext.current
    val credentials = remember(accountId) { WebDavCredentials.of(context, accountId) }
    BackHandler { WebDavSetupScreen.open.value = false }
    WebDavSetupForm(credentials) { WebDavSetupScreen.open.value = false }
    return true
}

/**
 * The form of the account's WebDAV server: scheme, address, user name and password. Save runs
 * WebDavSetupAction, which checks the address, saves the server and verifies it; its message
 * shows below. Done runs [onDone].
 */
@Composable
fun WebDavSetupForm(credentials: WebDavCredentials, onDone: () -> Unit) {
    val resources = LocalContext.current.resources
    val composeScope = rememberCoroutineScope()
    val scope = remember(composeScope) { object : CoroutineScope2 { override val coroutineContext = composeScope.coroutineContext } }
    val prefs = credentials.preferences
    val scheme = remember { StateFactory.newState(if (prefs.getString("scheme", null) == "http") WebDavScheme.HTTP else WebDavScheme.HTTPS) }
    val url = remember { StateFactory.newState(credentials.load() ?: "") }
    val login = remember { StateFactory.newState(credentials.user()) }
    val password = remember { StateFactory.newState(credentials.password()) }
    val saved = remember { StateFactory.newState(false) }
    val verifying = remember { StateFactory.newState(false) }
    val message = remember { StateFactory.newState(null) }
    val error = remember { StateFactory.newState(false) }
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(20.dp)) {
            Text(stringResource(R.string.webdav_setup_title), style = MaterialTheme.typography.titleLarge)
            Row {
                for (option in WebDavScheme.entries) {
                    FilterChip(
                        selected = scheme.value == option,
                        onClick = { scheme.value = option },
                        label = { Text(option.label) },
                        modifier = Modifier.padding(end = 8.dp),
                    )
                }
            }
            OutlinedTextField(url.value as String, { url.value = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.webdav_url_label)) }, singleLine = true)
            OutlinedTextField(login.value as String, { login.value = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.webdav_user_label)) }, singleLine = true)
            OutlinedTextField(password.value as String, { password.value = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.webdav_password_label)) }, singleLine = true,
                visualTransformation = PasswordVisualTransformation())
            val text = message.value as String?
            if (text != null) {
                Text(text, Modifier.padding(vertical = 8.dp),
                    color = if (error.value == true) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
            }
            Row(Modifier.padding(top = 8.dp)) {
                Button(
                    enabled = verifying.value != true,
                    onClick = {
                        WebDavSetupAction(credentials, resources, scope, scheme, url, login, password, saved, verifying, message, error).invoke()
                    },
                ) { Text(stringResource(R.string.webdav_save)) }
                TextButton(onClick = onDone) { Text(stringResource(R.string.account_done)) }
            }
        }
    }
}
