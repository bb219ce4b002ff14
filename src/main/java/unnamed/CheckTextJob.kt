package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.net.HttpURLConnection
import java.net.URL

/**
 * Checks text with the check-text service of the setting "checkTextServerUrl": `POST /v1/check`
 * with the request items; its answer becomes the check-text list's result.
 */
object CheckTextJob {
    /** The check-text list of texts; its result comes in when the service answers (no result when the check fails). */
    @JvmStatic
    fun screen(context: Context, texts: List<String>, scope: CoroutineScope): CheckTextScreenContent {
        val state = mutableStateOf<Any?>(null)
        scope.launch { state.value = TranslationState(runCatching { check(texts) }.getOrNull()) }
        val tap = object : DrawFunction { override fun invoke(p1: Any?): Any? = Unit }
        return CheckTextScreenContent(context, null, null, tap, null, ExportRequest(null, false), mutableStateOf<Any?>(texts), tap, state, null, null, null, null)
    }

    /** Sends texts as request items; the answer's papers are the result's passages, its edition and time its fields. */
    suspend fun check(texts: List<String>): CheckResult = withContext(Dispatchers.IO) {
        val url = AppSettings.checkTextServerUrl()
        val http = URL("$url/v1/check").openConnection() as HttpURLConnection
        try {
            http.requestMethod = "POST"
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            val body = Json.encodeToString(ListSerializer(CheckTextRequestItemSerializer.INSTANCE), texts.map { CheckTextRequestItem(null, it) })
            http.outputStream.use { it.write(body.toByteArray()) }
            val answer = Json.decodeFromString(CheckTextAnswerSerializer.INSTANCE, http.inputStream.bufferedReader().readText()) as CheckTextAnswer
            CheckResult(answer.request, url, ProvenanceInfo(mapOf("edition" to answer.edition, "updatedAt" to answer.updatedAt.toString()), answer.papers))
        } finally {
            http.disconnect()
        }
    }
}

/** The check-text list in a dialog; [onDismiss] closes it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun CheckTextDialog(screen: CheckTextScreenContent, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) { Surface { LazyColumn(content = screen as LazyListScope.() -> Unit) } }
}
