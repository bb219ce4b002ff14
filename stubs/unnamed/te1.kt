// Stand-in for kotlin.collections.EmptyMap under a minified name: the alignment lines of a layout
// that gives none.
package unnamed

/** Empty maps. */
object te1 {
    /** The empty map. */
    @JvmField
    val h: Map<Any, Any> = emptyMap()
}
