package unnamed

import androidx.compose.runtime.mutableStateOf
import java.util.function.IntPredicate
import java.util.function.Supplier
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Takes each new value. */
fun interface StateSink { fun emit(value: Any?) }

/** Told of each value after it is emitted. */
fun interface ErrorCallback { fun onError(value: Any?) }

/** The latest progress callback, swapped as its composable recomposes. */
class CallbackSlot { @JvmField var handler: Function2<Any?, Float, Unit>? = null }

/** An entry whose name is filed as a word. */
class WordEntry(@JvmField val name: String)

/** A word lookup: the index it ran on, and whether it ran in reverse. */
class MatchResult(@JvmField val reverse: Boolean, @JvmField val index: SearchIndex)

/** Words stored as bytes under keys. */
interface SearchIndex {
    fun lookup(key: String): Any?
    fun contains(key: String): Boolean
    fun readBytes(key: String): ByteArray?
    /** Stores [bytes] under [key]; true when stored. */
    fun matches(bytes: ByteArray, key: String): Boolean
    fun keys(): Collection<String>
}

/** A string map; a null value removes the key. */
interface SetWriter { fun put(key: String, value: Any?); fun get(key: String): Any? }

/** Files an entry's name, as each transform gives it, into [writer]. */
class WordCollector(@JvmField val transforms: ArrayList<(String) -> String>, @JvmField val writer: SetWriter) {
    companion object {
        /** The key holding the last (reverse) or first word filed. */
        @JvmStatic fun keyFor(reverse: Boolean) = if (reverse) "last" else "first"
        @JvmStatic fun collectKeys(match: MatchResult) = ArrayList(match.index.keys())
    }
}

/** A stored word: its text, and whether the bytes were text. */
class DecodedEntry(@JvmField val key: String, @JvmField val matched: Boolean) { fun encode(value: String) = value.toByteArray() }

/** Reads stored words. */
object DecoderUtil {
    @JvmStatic fun decode(bytes: ByteArray) = String(bytes).let { DecodedEntry(it, it.toByteArray().contentEquals(bytes)) }
}

/** A stored word changed from [oldValue] to [newValue] under [key]. */
class SuggestionEntry(@JvmField val key: String, @JvmField val oldValue: String, @JvmField val newValue: String)

/** Shows a range of text. */
interface ScopeHolder { suspend fun show(range: TextRange) }

/** A text field's text state. */
class TextFieldState { @JvmField val textState = mutableStateOf("") }

/** A callback that an AnnotationController holds as its closeCallback. */
interface ProxyTarget : () -> Unit

/** A drag and drop in progress: its tracker. */
class DragSession(@JvmField val tracker: DragTracker)

/** Hands each point of a drag to a drop target. */
fun interface DragTracker { fun dispatch(point: DragPoint, target: DragTarget) }

/** A point of a drag: its packed Offset. */
class DragPoint(@JvmField val packed: Long)

/** Supplies a color holder. */
class ProviderHolder(@JvmField val provider: Supplier<Any?>)

/** A packed color. */
class ColorHolder(@JvmField val config: Long)

/** A span of laid-out text: its style source and character range. */
class TextLayoutInput(@JvmField val styleSource: Any?, @JvmField val start: Int, @JvmField val end: Int)

/** A modifier's side flags (1 end, 2 top, 4 bottom). */
class ModifierOwner(@JvmField val state: IntState)

/** A value made by [loader] and kept. */
class LazyHolder(@JvmField val loader: ValueLoader) { @JvmField var value: Any? = null }

/** Makes a value from a block. */
fun interface ValueLoader { fun create(block: Any): Any? }

/** A source of side sizes. */
fun interface TextStyleSource { fun bundle(): SpanStyleBundle? }

/** Sizes of the four sides. */
class SpanStyleBundle(@JvmField val start: TextUnit?, @JvmField val end: TextUnit?, @JvmField val top: TextUnit?, @JvmField val bottom: TextUnit?)

/** A size that adds to another. */
fun interface TextUnit { fun plus(other: TextUnit?): TextUnit }

/** A value set later. */
class Deferred { @JvmField var value: Any? = null }

/** What a LazyHolder's loader makes its value from: the span, the summed side size and a later value. */
class InsetBlock(@JvmField val closed: Deferred, @JvmField val input: TextLayoutInput, @JvmField val size: TextUnit?, val kind: Int)

/** A text field's selection and its last layout. */
class TextFieldController(@JvmField val selection: TextRange?, @JvmField val state: MutableState2) {
    companion object {
        /** [input] cut to the laid-out text; null when nothing of it is left. */
        @JvmStatic fun resolveInput(input: TextLayoutInput, result: TextLayoutResult): TextLayoutInput? {
            val end = minOf(input.end, result.result.layoutInput.text.length)
            return if (input.start < end) TextLayoutInput(input.styleSource, input.start, end) else null
        }
    }
}

/** Sends messages from [scope]. */
abstract class SubmitController(@JvmField val scope: CoroutineScope) { abstract suspend fun submit(message: String): Any? }

/** Kind 14: submits [message] and hands the result to [onResult]. */
class SubmitTask(
    private val controller: SubmitController, private val message: String, private val onResult: Function1<Any?, Any?>,
    completion: Continuation<*>?, val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { onResult.invoke(controller.submit(message)) }
}

/** A submit's result handler; kind 19 keeps nothing of it. */
class ResultHandler(val kind: Int) : (Any?) -> Unit { override fun invoke(result: Any?) {} }

/** A quote block of a note: its characters [from]..[to], its lines and a line kept with it (-1 none). */
class QuoteBlock(@JvmField val from: Int, @JvmField val to: Int, @JvmField val range: LineRange, @JvmField val anchorLine: Int)

/** Which quote blocks (by character range) are to be refreshed. */
fun interface QuoteFilter { fun accepts(from: Int, to: Int): Boolean }

/** Quote blocks ("> " lines) of a note. */
object QuoteParser {
    private fun quoted(line: String) = line.trimStart(' ', '\t').startsWith(">")

    @JvmStatic fun parseBlocks(source: String): List<QuoteBlock> {
        val blocks = ArrayList<QuoteBlock>()
        val lines = source.split('\n')
        var offset = 0
        var i = 0
        while (i < lines.size) {
            if (!quoted(lines[i])) { offset += lines[i].length + 1; i++; continue }
            val first = i
            val from = offset
            while (i < lines.size && quoted(lines[i])) { offset += lines[i].length + 1; i++ }
            blocks.add(QuoteBlock(from, offset - 1, LineProgression(first, i - 1, 1), -1))
        }
        return blocks
    }

    /** The quoted lines of [block] in [lines]; null when none is left. */
    @JvmStatic fun findLines(block: QuoteBlock, lines: List<String>): LineRange? {
        var first = block.range.first
        val last = minOf(block.range.last, lines.size - 1)
        while (first <= last && !quoted(lines[first])) first++
        if (first > last) return null
        var end = first
        while (end < last && quoted(lines[end + 1])) end++
        return LineProgression(first, end, 1)
    }

    /** The quoted text's lines without their "> " marks, and an attribution (" — ...") ending the last. */
    @JvmStatic fun splitTrailer(quoted: List<String>): CacheEntry<*, *> {
        val body = quoted.map { it.trimStart(' ', '\t').removePrefix(">").removePrefix(" ") }.toMutableList()
        val cut = body.last().lastIndexOf(" — ")
        if (cut < 0) return CacheEntry(body, null)
        val last = body.last()
        body[body.size - 1] = last.substring(0, cut)
        return CacheEntry(body, last.substring(cut + 1))
    }
}

/** The new text of a quote: the source (a CacheEntry of old and new text) whose old text it is; else null. */
object QuoteFormatter {
    @JvmStatic fun format(sources: ArrayList<*>, text: String): String? =
        sources.firstNotNullOfOrNull { (it as CacheEntry<*, *>).takeIf { e -> e.first == text }?.second as String? }
}

/** Orders quote blocks last first, so each replacement leaves the lines of earlier ones in place. */
class BlockComparator(val kind: Int) : Comparator<QuoteBlock> {
    override fun compare(a: QuoteBlock, b: QuoteBlock) = b.from.compareTo(a.from)
}

/** Tests a code point: kind 9 letters and digits. */
class CodePointTest(val kind: Int) : IntPredicate { override fun test(codePoint: Int) = Character.isLetterOrDigit(codePoint) }

/** A section of a note: its id, lines, a trailing line kept on rewrite, and whether it may be rewritten. */
class DocSection(@JvmField val id: String, @JvmField val range: LineRange, @JvmField val trailerIndex: Int?, val isReplaceable: Boolean)

/** A note's lines and its sections. */
abstract class DocLines(@JvmField val lines: List<String>) {
    abstract fun section(id: String): DocSection?
    /** The note with section [id] rewritten to [text] of [count] items; null when there is none. */
    abstract fun rewriteSection(id: String, count: Int, text: String): String?
}

/** A draft of a section: its text and its items. */
class SectionDraft(@JvmField val text: String, @JvmField val items: List<Any?>)
