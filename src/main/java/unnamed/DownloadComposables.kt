package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradania.mendeley.R

/** The labels of the two buttons of DownloadResumeContent's button row (its mode 0). */
object DownloadComposables {
    /** The first button's label: retry. */
    @JvmField val firstLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.update_retry)) }

    /** The second button's label: cancel. */
    @JvmField val secondLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.settings_cancel)) }
}
