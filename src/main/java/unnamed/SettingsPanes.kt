package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R

/** The settings screen's title row: a back button that runs [onBack], then [title]. */
@Composable
fun SettingsHeader(title: String, onBack: () -> Any?) {
    Row(Modifier.fillMaxWidth().padding(end = 16.dp, top = 4.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onBack() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.common_back))
        }
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}

/**
 * One page in the settings screen's list: its title, on the selected colour when [selected], and
 * an arrow when [opensPage] (the narrow list, where a tap opens the page). A tap runs [onClick].
 */
@Composable
fun SettingsTabItem(tab: SettingsTab, selected: Boolean, opensPage: Boolean, onClick: () -> Any?) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(tab.titleRes), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        if (opensPage) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
        }
    }
}

/**
 * The page of [tab] in [modifier]: its title, with a back button that runs [onBack] when there is
 * one, then the page's body.
 */
@Composable
fun SettingsPage(tab: SettingsTab, account: AccountStore, onEvent: DrawFunction, onBack: (() -> Any?)?, modifier: Modifier, compact: Boolean) {
    Column(UiModifier.unwrap(modifier)) {
        val title = stringResource(tab.titleRes)
        if (onBack != null) {
            SettingsHeader(title, onBack)
        } else {
            Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        }
        tab.content(account, onEvent, compact)
    }
}
