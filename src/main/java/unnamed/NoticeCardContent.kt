package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * The inside of a family notice's card: the family icon, the app's name and line in the page's
 * language, the button that opens the app (or its store or web page, after launchType) and the
 * close button.
 */
class NoticeCardContent(
    private val entry: NoticeEntry,
    private val context: Context,
    private val locale: Locale,
    private val launchType: LaunchType,
) : Function2<Any?, Any?, Any?> {
    private val body: @Composable () -> Unit = { NoticeCard(entry, context, locale, launchType) }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke((composer as cx1).composer, 1)
        return Unit
    }
}

@Composable
private fun NoticeCard(entry: NoticeEntry, context: Context, locale: Locale, launchType: LaunchType) {
    Row(Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        NoticeBannerKt.providerLambda14.invoke(currentComposer, 0)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(StoreLauncher.resolveLocalizedValue(context, entry, ProductField.NAME, locale), style = MaterialTheme.typography.titleSmall)
            val line = StoreLauncher.resolveLocalizedValue(context, entry, ProductField.LINE, locale)
            if (line.isNotEmpty()) Text(line, style = MaterialTheme.typography.bodySmall)
        }
        TextButton(onClick = { LambdaDispatcher(entry, context, locale, 9).invoke() }) {
            Text(stringResource(StoreLauncher.getFamilyLabelRes(launchType)))
        }
        IconButton(onClick = { DispatchTask(26, entry).invoke() }) {
            NoticeBannerKt.providerLambda15.invoke(currentComposer, 0)
        }
    }
}
