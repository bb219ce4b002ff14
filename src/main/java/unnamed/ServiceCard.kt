package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The card of one service: its name and description, then a row for each of the other services.
 * A row's switch links the two services (onLink gets the service, the other one and the new
 * value); tapping the row's name opens that service (onOpen).
 */
@Composable
fun ServiceCard(services: List<ServiceInfo>, service: ServiceInfo, onLink: TriFunction, onOpen: (Any?) -> Any?) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(service.name, style = MaterialTheme.typography.titleMedium)
            Text(service.description, style = MaterialTheme.typography.bodyMedium)
            for (other in services) {
                if (other.id == service.id) {
                    continue
                }
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(other.name, Modifier.weight(1f).clickable { onOpen(other) }.padding(vertical = 8.dp))
                    Switch(checked = false, onCheckedChange = { onLink.apply(service, other, it) })
                }
            }
        }
    }
}
