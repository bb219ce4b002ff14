package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.bradania.mendeley.MainActivity

/**
 * The what's-new check of the main window, run once it shows: a first start marks the latest
 * release seen; after an update it takes up to five cards of the releases not seen yet into
 * [WhatsNewCheck.cards] for the what's-new sheet (WhatsNewContent).
 */
@Composable
fun WhatsNewCheck(activity: MainActivity) {
    @Suppress("UNCHECKED_CAST")
    val loading = remember { StateFactory.newState(false) as MutableValue<Boolean> }
    LaunchedEffect(Unit) { whatsNewCoroutine(activity, loading, WhatsNewCheck.cards) }
}

object WhatsNewCheck {
    /** The cards the last check found to show; empty while there are none. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val cards: MutableValue<List<CardSpec>> = StateFactory.newState(emptyList<CardSpec>()) as MutableValue<List<CardSpec>>
}
