/*
 * Lays out a full-width Material 3 card, with 16 dp padding outside and inside, holding in a
 * column the target's name in the accent colour, the data's title and summary, then the caller's
 * content.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The preview of a submission before it is sent: where it goes, its title and summary, in the
 * theme's colours, with content (the card's buttons) below.
 */
@Composable
fun SubmitPreviewCard(target: PreviewTarget, data: PreviewData, theme: ThemeConfig, content: LambdaContent) {
    // The same two colours swap roles between dark and light themes, so the text keeps its
    // contrast with the card in both.
    val container = if (theme.dark) Color(0xFF202124) else Color.White
    val onContainer = if (theme.dark) Color.White else Color(0xFF202124)
    Card(
        Modifier.fillMaxWidth().padding(16.dp),
        colors = CardDefaults.cardColors(containerColor = container, contentColor = onContainer),
    ) {
        Column(Modifier.padding(16.dp)) {
            // Only the target name takes the accent; title and summary use the card's content
            // colour.
            Text(target.name, color = Color(theme.accentColor), style = MaterialTheme.typography.labelMedium)
            Text(data.title, style = MaterialTheme.typography.titleMedium)
            Text(data.summary, style = MaterialTheme.typography.bodyMedium)
            // Called inside the Column, so whatever it draws stacks below the summary.
            content.invoke(ComposeScope.of(currentComposer), 0)
        }
    }
}
