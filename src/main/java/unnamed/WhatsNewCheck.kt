package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.window.Dialog
import com.bradania.mendeley.MainActivity
import java.util.Locale

/**
 * The what's-new check of the main window, run once it shows: a first start marks the latest
 * release seen; after an update it takes up to five cards of the releases not seen yet into
 * [WhatsNewCheck.cards] and shows them in the what's-new sheet (WhatsNewContent) over the library.
 */
@Composable
fun WhatsNewCheck(activity: MainActivity) {
    @Suppress("UNCHECKED_CAST")
    val loading = remember { StateFactory.newState(false) as MutableValue<Boolean> }
    LaunchedEffect(Unit) { whatsNewCoroutine(activity, loading, WhatsNewCheck.cards) }
    val cards = WhatsNewCheck.cards.value
    if (cards.isNotEmpty()) {
        // Closing the sheet marks every release seen, so its cards show once.
        val close: () -> Unit = {
            WhatsNewCheck.cards.value = emptyList()
            WhatsNewStore.prefs?.saveLastSeen(FeatureCatalog.cardGroups.latestVersion)
        }
        val desktopLink = remember { StateFactory.newState(false) }
        val uriHandler = LocalUriHandler.current
        val context = LocalContext.current
        // A card's "Send me the link" sets desktopLink: the desktop link is copied as the FAQ's
        // is (DispatchedAction kind 6), and the button can be used again.
        LaunchedEffect(desktopLink.value) {
            if (desktopLink.value == true) {
                DispatchedAction(context, desktopLink, LockStore.stateHolder.value, Locale.getDefault(), 6).invoke()
                desktopLink.value = false
            }
        }
        Dialog(onDismissRequest = close) {
            val scope = ComposeScope.of(currentComposer)
            WhatsNewContent(cards, desktopLink, null, uriHandler, LocaleKit.currentLocale(scope), close, 0).invoke(scope, 0)
        }
    }
}

object WhatsNewCheck {
    /** The cards the last check found to show; empty while there are none. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val cards: MutableValue<List<CardSpec>> = StateFactory.newState(emptyList<CardSpec>()) as MutableValue<List<CardSpec>>
}
