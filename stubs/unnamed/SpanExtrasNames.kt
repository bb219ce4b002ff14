// Stand-ins for the pieces of Google's internal tracing SpanExtras (in no served artifact) under
// their minified or made-up names: its key, its small binding map, the root kind with EMPTY, and
// the shaded Guava helpers it calls (rn9: Preconditions; SetBuilder: ImmutableSet; Failures), each
// handing on to the served Guava.
package unnamed

import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableSet

/** A key of a span extra. */
open class ExtraKey

/** Keys bound to values in insertion order; [size] pairs. */
class BindingMap(capacity: Int) {
    private val keys = ArrayList<Any?>(capacity)
    private val values = ArrayList<Any?>(capacity)
    @JvmField var size = 0

    fun keyAt(index: Int) = keys[index]
    fun valueAt(index: Int) = values[index]
    fun isEmpty() = size == 0
    fun containsKey(key: Any?) = key in keys

    /** Binds [key]; the value it had, or null. */
    fun put(key: Any?, value: Any?): Any? {
        val i = keys.indexOf(key)
        if (i >= 0) return values.set(i, value)
        keys += key; values += value; size++
        return null
    }
}

/** SpanExtras of one level; EMPTY holds nothing. */
class RootSpanExtras(parent: SpanExtras?, bindings: BindingMap) : SpanExtras(parent, bindings) {
    companion object {
        @JvmField val EMPTY: SpanExtras = RootSpanExtras(null, BindingMap(0)).freeze()
    }
}

/** Guava's Preconditions. */
object rn9 {
    @JvmStatic fun d(state: Boolean) = Preconditions.checkState(state)
    @JvmStatic fun e(ok: Boolean, message: String, arg: Any?) = Preconditions.checkArgument(ok, message, arg)
}

/** Guava's ImmutableSet built from the first [n] of [items]. */
object SetBuilder {
    @JvmStatic fun of(n: Int, vararg items: Any?): Set<Any?> = ImmutableSet.copyOf(items.copyOf(n))
}

/** Throws the failures a broken state calls for. */
object Failures {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
