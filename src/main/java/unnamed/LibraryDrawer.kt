package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.bradania.mendeley.R
import kotlinx.coroutines.launch

// The rows of the library drawer's list, which TaggedLambda kinds 26 and 27 fill: the item
// lambdas there (CatalogRowLambda, SectionRowLambda, CollectionRowLambda, ...) draw these.

/**
 * The drawer: TaggedLambda 27's list of views, groups, collections and tags; a chosen view, group or
 * collection closes it. Its new-collection row asks for the new collection's name.
 */
@Composable
fun LibraryDrawerSheet(model: LibraryViewModel, onClose: () -> Unit) {
    val creating = remember { StateFactory.newState(false) }
    Dialog(onDismissRequest = onClose) {
        Surface { LazyColumn { TaggedLambda(model, object : nv1 { override fun invoke(): Any? = onClose() }, creating, 27).invoke(LazyItems(this)) } }
    }
    if (creating.value as Boolean) NewCollectionDialog(model) { creating.value = false }
}

/** Names a new collection of the library shown; Create makes it on the server and lists it. */
@Composable
private fun NewCollectionDialog(model: LibraryViewModel, onClose: () -> Unit) {
    var name by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text(stringResource(R.string.library_drawer_new_collection)) },
        text = {
            OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.library_collection_name)) }, singleLine = true)
        },
        confirmButton = {
            TextButton(enabled = name.isNotBlank(), onClick = {
                onClose()
                model.scope.launch {
                    runCatching { model.accountStore.createFolder(name.trim(), model.group?.id) }
                        .onSuccess { model.foldersState.value = model.folders + Folder(it.id, it.name, it.parentId) }
                        .onFailure { model.showError(R.string.library_collection_failed, it) }
                }
            }) { Text(stringResource(R.string.library_collection_create)) }
        },
        dismissButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.settings_cancel)) } },
    )
}

/** A section title of the drawer. */
@Composable
fun DrawerHeader(title: Int) {
    Text(
        stringResource(title),
        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall,
    )
}

/** One row of the drawer: its label, bold while selected; a tap runs onClick. */
@Composable
fun DrawerRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        label,
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A view of the library; a tap shows it and then runs then. */
@Composable
fun ModeRow(model: LibraryViewModel, mode: LibraryFilter, then: nv1) {
    val selected = model.selectedFolder == null && model.libraryFilter == mode
    DrawerRow(stringResource(LibraryViewModel.titleRes(mode)), selected) {
        LambdaDispatcher(model, mode, then, 25).invoke()
    }
}

/** A row of a drawer section that hands its item to toggle on a tap. */
@Composable
fun ToggleRow(item: Any?, toggle: DrawFunction) {
    DrawerRow(item.toString(), false) { toggle.invoke(item) }
}

/** A library to show: a group, or the personal library when entry is null. */
@Composable
fun GroupRow(model: LibraryViewModel, entry: GroupEntry?, then: nv1) {
    val label = entry?.name ?: stringResource(R.string.library_drawer_personal)
    DrawerRow(label, model.group?.id == entry?.id) {
        LambdaDispatcher(model, entry?.let { Group(it.id) }, then, 24).invoke()
    }
}

/** A tag and how many documents carry it; a tap adds it to the tag filter or takes it out. */
@Composable
fun TagRow(model: LibraryViewModel, tag: String, count: Int) {
    Row(
        Modifier.fillMaxWidth()
            .clickable { FilterToggleAction(model, tag, 2).invoke() }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            tag,
            Modifier.weight(1f),
            fontWeight = if (tag in model.tagFilters) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(count.toString(), style = MaterialTheme.typography.labelMedium)
    }
}

/** The row that clears the tag filter. */
@Composable
fun ClearTagsRow(model: LibraryViewModel) {
    DrawerRow(stringResource(R.string.library_drawer_clear_tags), false) {
        model.tagFiltersState.value = emptySet()
    }
}

/** The text field that filters the collection list by name. */
@Composable
fun CollectionFilterField(filter: CollectionFilter) {
    OutlinedTextField(
        value = filter.queryState.value as String,
        onValueChange = { filter.queryState.value = it },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        placeholder = { Text(stringResource(R.string.library_drawer_filter_collections)) },
        singleLine = true,
    )
}

/** The row that starts a new collection: a tap runs create. */
@Composable
fun CreateCollectionRow(create: nv1) {
    DrawerRow(stringResource(R.string.library_drawer_new_collection), false) { create.invoke() }
}

/** Shown in place of the collection list when no collection matches the filter. */
@Composable
fun NoCollectionsRow() {
    Text(
        stringResource(R.string.library_drawer_no_collections),
        Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * A collection of the list. A folder with sub-folders has a toggle that folds them; when
 * indented (some folder is unfolded) every row keeps the toggle's width. A tap on the name shows
 * the collection, then runs then and, while filtering, clears the filter text.
 */
@Composable
fun CollectionDrawerRow(
    model: LibraryViewModel,
    collection: Collection2,
    indented: Boolean,
    then: nv1,
    filtering: Boolean,
    filter: CollectionFilter,
) {
    val folder = collection.category
    val store = model.collapseStore
    store.revision.g()
    val hasChildren = model.folderTree().children.containsKey(folder.id)
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (hasChildren || indented) {
            Box(Modifier.width(32.dp), contentAlignment = Alignment.Center) {
                if (hasChildren) {
                    val folded = store.foldedFor(model.collapseScopeKey()).contains(folder.id)
                    Text(
                        if (folded) "\u25B8" else "\u25BE",
                        Modifier.clickable { LambdaDispatcher(store, collection, model, 20).invoke() }.padding(8.dp),
                    )
                }
            }
        }
        Box(Modifier.weight(1f)) {
            CollectionEntry(collection, model.selectedFolder?.id == folder.id,
                    MaterialTheme.colorScheme.primary.value.toLong()) {
                LambdaDispatcher(model, collection, then, 19).invoke()
                if (filtering) filter.queryState.value = ""
            }
        }
    }
}
