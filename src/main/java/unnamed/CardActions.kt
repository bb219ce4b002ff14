/*
 * Lays out a single full-width action row for a card, with the icon, a 12 dp gap and the label,
 * all centred vertically, and the whole row as the click target.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** One action of the try-it cards: its icon and label in a row that runs onClick when tapped. */
@Composable
fun CardAction(icon: ImageVector, label: String, onClick: () -> Any?) {
    // Because clickable comes before padding, the 16 by 12 dp padding lies inside the tap area;
    // whatever onClick returns is dropped.
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(12.dp))
        Text(label)
    }
}
