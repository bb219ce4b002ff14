package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.bradania.mendeley.R

// The labels of the buttons that ComposeLambda's bodies emit: each is a button's content, a
// composable lambda on the button's RowScope, held in a static field for the Java callers.

/** The two buttons of the reaction row. */
object ReactionButtonContents {
    @JvmField
    val primaryContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.reaction_react)) }

    @JvmField
    val secondaryContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.reaction_withdraw)) }
}

/** The confirm button of an uploaded PDF's form: LambdaDispatch's Add (10). */
object ConfirmButtonContents {
    private val label = um0(LambdaDispatch(10), false, 0x41444400)

    @JvmField
    val content: @Composable RowScope.() -> Unit = { label.invoke(this, currentComposer, 0) }
}

/** The session button: stop a running session, cancel a pending one, start one. */
object MainContentButtons {
    @JvmField
    val activeContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.session_stop)) }

    @JvmField
    val pendingContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.settings_cancel)) }

    @JvmField
    val idleContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.session_start)) }
}

/** The link of the terms footer. */
object TermsFooterContents {
    @JvmField
    val content: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.terms_footer_link)) }
}

/** The buttons of a form's button row, one per ButtonMode. */
object ButtonContents {
    @JvmField
    val submitContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.form_submit)) }

    @JvmField
    val toggleContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.update_pause)) }

    @JvmField
    val dismissContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_close)) }
}
