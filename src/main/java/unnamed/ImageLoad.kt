package unnamed

import kotlin.coroutines.Continuation

/**
 * What an image load runs with (body 3 of [StickyNoteCoroutine]): its [source], its [options] and
 * the [loader] of its extras, or null when it has none.
 */
class Companion(@JvmField val source: Any?, @JvmField val options: Any?, @JvmField val loader: ExtrasLoader?)

/** Where an image load takes its data from. */
interface Provider

/** The transform an image is drawn with. */
interface MatrixConstants

/** Loads the extras of an image load; COROUTINE_SUSPENDED when it suspends. */
fun interface ExtrasLoader {
    fun fetch(provider: Provider, matrix: MatrixConstants, completion: Continuation<Any?>): Any?
}

/** Extra values an image load carries, by key. */
class Extras(@JvmField val values: Map<String, Any?>) {
    companion object {
        /** No extras. */
        @JvmField
        val EMPTY = Extras(emptyMap())
    }
}

/** The result of an image load: what it was loaded from and with. */
class LoadedContent(
    @JvmField val provider: Provider,
    @JvmField val source: Any?,
    @JvmField val items: List<*>,
    @JvmField val options: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val matrix: MatrixConstants,
    @JvmField val extras: Extras,
)

/** Puts an image load's result together. */
object ContentBuilder {
    @JvmStatic
    fun build(provider: Provider, source: Any?, items: List<*>, options: Any?, enabled: Boolean, matrix: MatrixConstants, extras: Extras): LoadedContent =
        LoadedContent(provider, source, items, options, enabled, matrix, extras)
}
