package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The parts of the batch screen (Composables.CardList): its frame, bar contents, body and task
// dialog, and the work its callbacks start. The Java lambdas of Composables hand on to these.

/** Title of the batch screen of [kind]. */
fun batchTitleRes(kind: BatchKind): Int = when (kind) {
    BatchKind.FIGURES -> R.string.extract_index_title
    BatchKind.SECTIONS -> R.string.extract_sections_index_title
    BatchKind.CARDS -> R.string.whatsnew_paper_cards_title
}

/** Where the stored cards of a batch are collected for export. */
private fun cardExportFile(context: Context): File = File(File(context.cacheDir, "export"), "paper-cards.zip")

/**
 * Frame of the batch screen: a top app bar with a close button, [title] and [actions], the
 * [bottomBar] and the [content]. Back closes the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BatchScreenFrame(
    onClose: () -> Unit,
    actions: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    BackHandler(onBack = onClose)
    androidx.compose.material3.Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = { TextButton(onClick = onClose) { Text(stringResource(R.string.common_close)) } },
                actions = { actions() },
            )
        },
        bottomBar = bottomBar,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) { content() }
    }
}

/** The title of the batch screen of [kind]. */
@Composable
fun BatchTitle(kind: BatchKind) {
    Text(stringResource(batchTitleRes(kind)))
}

/**
 * The top bar's action: while a job runs, cancel it (disabled while the cancel is under way);
 * otherwise start the job over [papers], the papers in scope that have a file.
 */
@Composable
fun BatchTopActions(
    pending: ImportStatus?,
    kind: BatchKind,
    onCancel: () -> Unit,
    context: Context,
    papers: List<*>,
    cancelling: MutableState<Any?>,
    scopeState: MutableState2,
) {
    if (pending != null) {
        TextButton(onClick = onCancel, enabled = cancelling.value != true) {
            Text(stringResource(R.string.settings_cancel))
        }
    } else {
        TextButton(
            onClick = { DispatchedAction(context, scopeState, kind, papers, 14).invoke() },
            enabled = papers.isNotEmpty(),
        ) {
            Text(stringResource(batchTitleRes(kind)))
        }
    }
}

/**
 * The bottom bar: the running job's progress, or after a job the file it wrote with a button
 * that clears it and closes the screen; nothing before any job.
 */
@Composable
fun BatchBottomBar(pending: ImportStatus?, registry: ImportRegistries.Registry, result: File?, onClose: () -> Unit) {
    if (pending != null) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            LinearProgressIndicator(
                progress = { if (pending.total > 0) pending.done.toFloat() / pending.total else 0f },
                modifier = Modifier.fillMaxWidth(),
            )
            Text("${pending.done} / ${pending.total}", style = MaterialTheme.typography.labelSmall)
        }
    } else if (result != null) {
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.translation_export_md_exported, result.name), Modifier.weight(1f))
            TextButton(onClick = {
                registry.resultFlow.value = null
                onClose()
            }) {
                Text(stringResource(R.string.common_close))
            }
        }
    }
}

/**
 * The body of the batch screen: the scope choice (the whole library, the selection when there is
 * one, the focused folder when there is one), how many papers in scope have a file, and in cards
 * mode how many of them already have a card, with a button that exports the stored cards.
 */
@Composable
fun BatchContent(
    pending: ImportStatus?,
    viewModel: LibraryViewModel,
    context: Context,
    hasSelection: Boolean,
    hasFocusedFolder: Boolean,
    cardsOnly: Boolean,
    dialogTaskState: MutableState2,
    scopeState: MutableState2,
    papers: List<*>,
    storedCards: MutableState<*>,
    cardItems: List<*>,
) {
    val composer = ComposeScope.of(currentComposer)
    val scope = scopeState.value as ItemScope
    // The scope stays fixed while a job runs.
    fun choose(choice: ItemScope): () -> Unit = { if (pending == null) scopeState.value = choice }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
        Composables.ShowLabel(
            stringResource(R.string.library_scope_personal), scope == ItemScope.ALL, choose(ItemScope.ALL), composer, 0,
        )
        if (hasSelection) {
            Composables.ShowLabel(
                stringResource(R.string.library_selected_count, viewModel.selectedIds.size),
                scope == ItemScope.SELECTION, choose(ItemScope.SELECTION), composer, 0,
            )
        }
        if (hasFocusedFolder) {
            Composables.ShowLabel(
                viewModel.selectedFolder?.name ?: stringResource(R.string.extract_batch_index_folder),
                scope == ItemScope.COLLECTION, choose(ItemScope.COLLECTION), composer, 0,
            )
        }
        Text(
            "${stringResource(R.string.extract_batch_index_paper)}: ${papers.size}",
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        if (cardsOnly) {
            Composables.ShowHint("${storedCards.value ?: 0} / ${cardItems.size}", composer, 0)
            TextButton(
                onClick = { dialogTaskState.value = CardExportLambda(viewModel, cardItems, context, null, 0) },
                enabled = pending == null && cardItems.isNotEmpty(),
                modifier = Modifier.padding(horizontal = 8.dp),
            ) {
                Text(stringResource(R.string.library_try_card_export))
            }
        }
    }
}

/**
 * A dialog that runs [task] and hands what it returns to [onResult], then closes with
 * [onDismiss]. With [autoStart] the task starts at once; otherwise the dialog asks first. While it
 * runs, the cancel button stops it, runs [cancelTask] and closes; a failure is shown until closed.
 */
@Composable
fun BatchTaskDialog(
    task: DrawFunction,
    onResult: ActionCallback,
    autoStart: Boolean,
    cancelTask: DrawFunction,
    onDismiss: () -> Unit,
) {
    var started by remember(task) { mutableStateOf(autoStart) }
    var failure by remember(task) { mutableStateOf<Throwable?>(null) }
    var cancelling by remember(task) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val running = started && failure == null && !cancelling
    if (running) {
        LaunchedEffect(task) {
            try {
                val result = task.runSuspending()
                onResult.invoke(result)
                onDismiss()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failure = e
            }
        }
    }
    AlertDialog(
        onDismissRequest = { if (!running) onDismiss() },
        title = { Text(stringResource(R.string.library_try_card_export)) },
        text = {
            val error = failure
            when {
                error != null -> Text(error.message ?: error.toString())
                started -> CircularProgressIndicator()
                else -> Text(stringResource(R.string.whatsnew_paper_cards_body))
            }
        },
        confirmButton = {
            if (!started) {
                TextButton(onClick = { started = true }) { Text(stringResource(R.string.library_try_card_export)) }
            }
        },
        dismissButton = {
            TextButton(
                enabled = !cancelling,
                onClick = {
                    if (running) {
                        // Leaving the composition cancels the task's effect before the clean-up runs.
                        cancelling = true
                        scope.launch {
                            try {
                                cancelTask.runSuspending()
                            } finally {
                                onDismiss()
                            }
                        }
                    } else {
                        onDismiss()
                    }
                },
            ) {
                Text(stringResource(if (running) R.string.settings_cancel else R.string.common_close))
            }
        },
    )
}

/** Runs a suspend function held as a one-argument function of its continuation. */
private suspend fun DrawFunction.runSuspending(): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> invoke(continuation) }

/**
 * Collects the stored cards of [documents] into one zip file for sharing and returns it, or null
 * when none of them has a card.
 */
suspend fun exportCards(documents: List<*>, context: Context): File? = withContext(Dispatchers.IO) {
    val store = CardIndexes.forContext(context).store
    val cards = documents.mapNotNull { item ->
        val id = when (item) {
            is Document -> item.id
            is BatchPaper -> item.documentId
            else -> null
        } ?: return@mapNotNull null
        store.fileFor(id).takeIf { it.isFile }
    }.distinct()
    if (cards.isEmpty()) return@withContext null
    val target = cardExportFile(context)
    target.parentFile?.mkdirs()
    try {
        ZipOutputStream(target.outputStream().buffered()).use { zip ->
            for (card in cards) {
                zip.putNextEntry(ZipEntry(card.name))
                FileInputStream(card).use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    } catch (e: Exception) {
        target.delete()
        throw e
    }
    target
}

/** Removes what a stopped card export left behind. */
suspend fun discardCardExport(context: Context) {
    withContext(Dispatchers.IO) { cardExportFile(context).delete() }
}

/**
 * Asks the running job of [registry] to stop; [cancelling] is true until the job has ended, so
 * the cancel button cannot be pressed twice.
 */
fun cancelBatch(registry: ImportRegistries.Registry, scope: CoroutineScope, cancelling: MutableState<Any?>) {
    if (cancelling.value == true || registry.statusFlow.value == null) return
    cancelling.value = true
    registry.cancelRequested = true
    scope.launch {
        try {
            snapshotFlow { registry.statusFlow.value }.first { it == null }
        } finally {
            cancelling.value = false
        }
    }
}

/**
 * Follows the job shown on the screen: [shown] turns true while a job runs, and when the job has
 * ended it turns false again, with the cancel request of the job cleared.
 */
fun followBatch(pending: ImportStatus?, registry: ImportRegistries.Registry, shown: MutableState<Any?>) {
    if (pending != null) {
        shown.value = true
    } else if (shown.value == true) {
        shown.value = false
        registry.cancelRequested = false
    }
}

/** Shows that the card export wrote [result], then closes the screen. */
fun finishCardExport(result: Any?, viewModel: LibraryViewModel, context: Context, onClose: () -> Unit) {
    if (result is File) {
        viewModel.showMessage(context.getString(R.string.translation_export_md_exported, result.name))
    }
    onClose()
}

/** The continuation [continuation] as a Kotlin continuation, for the Java lambdas. */
@Suppress("UNCHECKED_CAST")
fun <T> continuationOf(continuation: Any?): Continuation<T> = continuation as Continuation<T>
