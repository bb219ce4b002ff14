/*
 * Shows the FAQ as a column: each group's heading, then its questions as tappable rows. At most
 * one answer is open at a time, and the page tracks it by the open entry's id.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Settings' FAQ page: [FaqCatalog.faqGroups], each group's title over its questions; a question
 * opens its answer and, for [FaqAction.SEND_DESKTOP_LINK], the desktop link's copy
 * (DispatchedAction kind 6).
 */
@Composable
fun FaqPage() {
    val context = LocalContext.current
    // Holds the id of the one expanded entry, or null when every answer is closed. It is
    // remembered so the choice survives recomposition.
    val open = remember { mutableStateOf<String?>(null) }
    // The flag handed to DispatchedAction is remembered, so the same state object persists across
    // recompositions of the page.
    val sent = remember { StateFactory.newState(false) }
    Column {
        // The catalog's lists are untyped, so they are cast to their element types here. An
        // element of another type would throw as it is read.
        for (group in FaqCatalog.faqGroups as List<FaqGroup>) {
            Text(stringResource(group.titleRes), Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.titleSmall)
            for (entry in group.entries as List<FaqEntry>) {
                // A tap on the open entry closes it, and a tap on another entry switches to that
                // one. For example, with "a" open, a tap on "a" sets null and a tap on "b" sets
                // "b".
                Row(Modifier.fillMaxWidth().clickable { open.value = if (open.value == entry.id) null else entry.id }.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(entry.icon.vector, null, Modifier.padding(end = 8.dp))
                    Text(stringResource(entry.titleRes))
                }
                if (open.value == entry.id) {
                    Text(stringResource(entry.bodyRes), Modifier.padding(horizontal = 16.dp))
                    if (entry.action == FaqAction.SEND_DESKTOP_LINK) {
                        // The lock state and the default locale are read inside the lambda, so
                        // they are the values at tap time, not at composition.
                        TextButton({ DispatchedAction(context, sent, LockStore.stateHolder.value, Locale.getDefault(), 6).invoke() }, content = WhatsNewParts.desktopLinkLabel)
                    }
                }
            }
        }
    }
}
