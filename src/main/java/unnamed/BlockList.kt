package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse

// The entries of a block list (BlockListLambda) and the bodies of its lazy items. Each body takes
// the item's scope, the app's composer wrapper and the changed flags.

/** One entry of a block list. */
sealed interface ListEntry {
    val id: String
}

/** A block of text. */
class BlockEntry(override val id: String, @JvmField val text: String) : ListEntry

/** A gap between entries. */
class MarkerEntry(override val id: String) : ListEntry

/** A titled group of blocks; it is open while the list's expanded ids hold its id. */
class BlockGroupEntry(override val id: String, @JvmField val title: String, @JvmField val blocks: List<BlockEntry>) : ListEntry

/** The text style of a block list's texts. */
class ListDocument(@JvmField val style: TextStyle)

/** A block list's spacing: the padding around each entry, in dp. */
class LayoutConfig(@JvmField val padding: Float)

/** How a block list's texts are aligned. */
enum class TextAlignment(val align: TextAlign) { START(TextAlign.Start), CENTER(TextAlign.Center), JUSTIFY(TextAlign.Justify) }

/** The fixed items of a block list: the notice of a list without blocks, and a marker's gap. */
object Placeholders {
    @JvmField val EMPTY: @Composable LazyItemScope.() -> Unit = { Text("No blocks yet", Modifier.padding(16.dp)) }
    @JvmField val SPACER: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}

/**
 * A block's text in the list's style, scaled by [fontScale] and aligned, [width] dp wide when
 * positive; a tap hands the block to [onOpen], and while [editable] Remove hands it to [onRemove].
 */
@Composable
private fun Block(
    entry: BlockEntry, editable: Boolean, document: ListDocument, layout: LayoutConfig, fontScale: Float,
    alignment: TextAlignment, selected: Boolean, width: Float, onOpen: DrawFunction, onRemove: DrawFunction,
) {
    val color = if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent
    Row(Modifier.fillMaxWidth().background(color).padding(layout.padding.dp)) {
        Text(
            entry.text, (if (width > 0) Modifier.width(width.dp) else Modifier.weight(1f)).clickable { onOpen.invoke(entry) },
            style = document.style.copy(fontSize = document.style.fontSize.takeOrElse { 16.sp } * fontScale, textAlign = alignment.align),
        )
        if (editable) TextButton({ onRemove.invoke(entry) }) { Text("Remove") }
    }
}

/**
 * Adds a heading: a button opens a field ([open]) for its text ([name]); Add puts the text into
 * [headings], hands it to [onAdd] and closes the field.
 */
@Composable
private fun HeadingAdder(open: MutableStateBox<Any?>, headings: MutableList<Any?>, onAdd: DrawFunction, name: MutableStateBox<Any?>, style: TextStyle) {
    if (open.value != true) {
        TextButton({ open.setValue(true) }) { Text("Add heading") }
        return
    }
    Row {
        OutlinedTextField(name.value as String? ?: "", { name.setValue(it) }, Modifier.weight(1f), textStyle = style)
        TextButton({
            val text = name.value as String? ?: ""
            headings.add(text)
            onAdd.invoke(text)
            name.setValue("")
            open.setValue(false)
        }) { Text("Add") }
    }
}

/** Runs a composable lambda that Java code holds as a Function2 (composer, changed). */
@Suppress("UNCHECKED_CAST")
@Composable
private fun Content(content: Function2<*, *, *>) {
    (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
}

/** A block's item ([Block]), marked while [selection] holds the block's id. */
@Suppress("UNUSED_PARAMETER")
class BlockItemLambda(
    private val entry: BlockEntry, private val editable: Boolean, docId: String?, prefs: ReadingPrefs?,
    private val document: ListDocument, private val layout: LayoutConfig, private val fontScale: Float,
    leading: MutableStateBox<*>?, private val alignment: TextAlignment, highlight: MutableStateBox<*>?,
    private val selection: MutableStateBox<*>, private val width: Float, hover: MutableStateBox<*>?,
    focus: MutableStateBox<*>?, private val onOpen: DrawFunction, private val onRemove: DrawFunction,
    heading: MutableStateBox<*>?, last: MutableStateBox<*>?,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as cx1).emit {
        Block(entry, editable, document, layout, fontScale, alignment, selection.value == entry.id, width, onOpen, onRemove)
    }
}

/**
 * A group's item: its title and block count, a tap on which hands the group to [onToggle]; while
 * [expanded] holds its id, its blocks ([Block]) and [extra] follow.
 */
@Suppress("UNUSED_PARAMETER")
class GroupItemLambda(
    private val entry: BlockGroupEntry, private val editable: Boolean, private val expanded: Set<*>, prefs: ReadingPrefs?,
    heading: String?, private val document: ListDocument, private val layout: LayoutConfig, private val fontScale: Float,
    leading: MutableStateBox<*>?, private val alignment: TextAlignment, highlight: MutableStateBox<*>?,
    private val selection: MutableStateBox<*>, private val width: Float, private val onToggle: DrawFunction,
    private val extra: Function2<*, *, *>?, extraAction: DrawFunction?, count: MutableStateBox<*>?,
    private val onOpen: DrawFunction, private val onRemove: DrawFunction, last: MutableStateBox<*>?,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as cx1).emit {
        Column(Modifier.fillMaxWidth()) {
            Text(
                "${entry.title} (${entry.blocks.size})", Modifier.fillMaxWidth().clickable { onToggle.invoke(entry) }.padding(layout.padding.dp),
                style = document.style.copy(fontWeight = FontWeight.Bold),
            )
            if (entry.id in expanded) {
                for (block in entry.blocks) {
                    Block(block, editable, document, layout, fontScale, alignment, selection.value == block.id, width, onOpen, onRemove)
                }
                extra?.let { Content(it) }
            }
        }
    }
}

/** The heading adder after the last entry ([HeadingAdder]), in the list's style. */
class HeadingAddLambda(
    private val open: MutableStateBox<Any?>, private val headings: MutableList<Any?>, private val onAdd: DrawFunction,
    private val name: MutableStateBox<Any?>, private val document: ListDocument,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as cx1).emit {
        HeadingAdder(open, headings, onAdd, name, document.style)
    }
}

/** The item of a list without entries: a notice over the heading adder ([HeadingAdder]). */
class HeadingEmptyLambda(
    private val open: MutableStateBox<Any?>, private val headings: MutableList<Any?>, private val onAdd: DrawFunction,
    private val name: MutableStateBox<Any?>,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as cx1).emit {
        Column(Modifier.padding(16.dp)) {
            Text("No headings yet", style = MaterialTheme.typography.bodyMedium)
            HeadingAdder(open, headings, onAdd, name, LocalTextStyle.current)
        }
    }
}

/** The suggestions item: a title over [content], the suggestions' composable. [kind] is the list's item kind (27). */
@Suppress("UNUSED_PARAMETER")
class SuggestionsLambda(kind: Int, private val content: Function2<*, *, *>) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as cx1).emit {
        Column(Modifier.padding(16.dp)) {
            Text("Suggestions", style = MaterialTheme.typography.titleSmall)
            Content(content)
        }
    }
}
