package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradania.mendeley.R

/** The what's-new sheet's button labels and the icon of its translation cards. */
object WhatsNewParts {
    /** The label of every card's button that opens its guide article. */
    @JvmField
    val openLabel: @Composable RowScope.() -> Unit = { Text("Open") }

    /** The label of the desktop card's button that asks for the desktop link. */
    @JvmField
    val desktopLinkLabel: @Composable RowScope.() -> Unit = { Text("Send me the link") }

    /** The label of the card's button that runs the action across papers. */
    @JvmField
    val acrossPapersLabel: @Composable RowScope.() -> Unit = { Text("Try it") }

    /** The label of the footer button that closes the sheet. */
    @JvmField
    val footerLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_close)) }

    /** The icon of the translation cards. */
    @JvmStatic
    fun translateIcon(): BoxHost = TranslateIcon.get()
}
