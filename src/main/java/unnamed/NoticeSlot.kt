package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradania.mendeley.R

/**
 * The fixed parts of the notice card, by kind, as NoticeBannerKt's composable lambdas: 14 the
 * family icon, 15 the close icon. Kinds 16, 1, 2 and 3 are parts the card does not show; they draw
 * nothing.
 */
class NoticeSlot(private val kind: Int) : Function2<Any?, Any?, Any?> {
    private val body: @Composable () -> Unit = {
        when (kind) {
            14 -> Icon(NoticeBannerKt.outlinedStyleIcon().vector, null, tint = MaterialTheme.colorScheme.primary)
            15 -> Icon(Icons.Outlined.Close, stringResource(R.string.common_close))
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke((composer as cx1).composer, 1)
        return Unit
    }
}
