// Stand-ins for shaded Flogger (not served) under minified names, as KeyedRepeatAppender calls
// them: hx7 is a MetadataKey, vx7 its KeyValueHandler, mz7 the per-thread logging recursion depth.
package unnamed

/** A metadata key labelled [a]; [c] whether it may repeat, [d] whether it is a custom key. */
open class hx7(@JvmField val a: String, @JvmField val c: Boolean, @JvmField val d: Boolean) {
    /** Emits each value of [values] under the label. */
    open fun a(values: Iterator<*>, out: vx7) = values.forEach { out.a(it, a) }
}

/** Receives each key value with its label. */
fun interface vx7 {
    fun a(value: Any?, label: String)
}

/** How deep logging has recursed on this thread ([h]). */
class mz7 {
    @JvmField var h = 0

    companion object {
        @JvmField val i: ThreadLocal<mz7> = ThreadLocal.withInitial { mz7() }
    }
}
