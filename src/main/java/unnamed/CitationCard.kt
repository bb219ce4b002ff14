package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.bradania.mendeley.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The card of a search for a cited reference: [lookup] runs its search when the card shows; a
 * reference found online is shown with Add, which puts it into the library, one already in the
 * library with the library's title, a failed search with its reason. An added item goes to
 * [onAdded]; Close runs [onClose].
 */
@Composable
fun StatsCard(lookup: CitationLookup, onAdded: (CatalogItem) -> Unit = {}, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current
    LaunchedEffect(lookup) { lookup.searchBest() }
    val state = lookup.getState()
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            if (state is LookupFound) {
                TextButton(onClick = {
                    scope.launch { (lookup.resolve() as CatalogItem?)?.let { lookup.setState(Exists(it)); onAdded(it) } }
                }) { Text(stringResource(R.string.library_add_confirm_action)) }
            }
        },
        dismissButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.common_close)) } },
        title = { Text(stringResource(R.string.reader_citation_search)) },
        text = {
            Column {
                val shown = lookup.getDisplayResult()
                if (shown != null) {
                    Text(shown.title, style = MaterialTheme.typography.titleSmall)
                    Text(listOfNotNull(shown.authors.joinToString(", ") { it.fullName() }, shown.year?.toString(), shown.venue)
                        .filter { it.isNotEmpty() }.joinToString(" · "))
                }
                when {
                    state is Exists -> {
                        Text(stringResource(R.string.library_scope_personal))
                        // The item's web page, or else its DOI's, opens in the browser.
                        IdentifierParser.parseIdentifier(state.row)?.let { link ->
                            TextButton(onClick = { uriHandler.openUri(link.url) }) { Text(link.url) }
                        }
                    }
                    state is LookupFailed -> LookupFailure(state.error, lookup.request.text)
                    state is LookupIdle || state is LookupRetrieving -> LinearProgressIndicator()
                }
                (lookup.lastError.value as LookupStatus?)?.let { LookupFailure(it, lookup.request.text) }
            }
        },
    )
}

/**
 * The card in the form ComposeLambda kind 21 calls: [onClose] closes it. The card adds the
 * reference and opens its link itself, so [onOpen] and [onSecondary] are not called.
 */
@Composable
fun StatsCard(lookup: CitationLookup, onClose: () -> Any?, onOpen: (Any?) -> Any?, onSecondary: () -> Any?) {
    StatsCard(lookup) { onClose() }
}

/** Why the lookup of [doi] gave nothing: signed out, offline, or not found. */
@Composable
private fun LookupFailure(status: LookupStatus, doi: String) {
    Text(
        when (status) {
            LookupStatus.SIGNED_OUT -> stringResource(R.string.library_sign_in_error_title)
            LookupStatus.OFFLINE -> stringResource(R.string.purchase_error_offline)
            else -> stringResource(R.string.check_trail_detail_notFound, doi)
        },
    )
}

/** The DOI written on [selection]'s page of [controller]'s document where the selection stands; null when there is none. */
suspend fun citedDoi(controller: AnnotationController, selection: SelectionBounds): String? {
    val text = controller.pdfCache?.getPageText(selection.pageIndex) ?: return null
    val range = selection.selectedRange
    return PaperTypeClassifier.DOI_PATTERN.findAll(text)
        .firstOrNull { it.range.first <= range.last && it.range.last >= range.first }?.value?.let { IdentifierExtractor.cleanDoi(it) }
}

/**
 * Loads the documents of the active account's saved personal library off the main thread, as a
 * suspend function called with its continuation: kind 13's fetch.
 */
fun DefaultAuthSettings.fetchSavedItems(context: Context, completion: Continuation<*>): Any? {
    @Suppress("UNCHECKED_CAST")
    return suspend { withContext(Dispatchers.IO) { PreloadBlock(context).items } }
        .startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}
